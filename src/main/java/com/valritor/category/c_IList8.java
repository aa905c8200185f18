/*
 * Abstract indexed list of c_JSONObject items over c_ICollection8, adding indexed get and a bounds
 * check that reports out-of-range indexes.
 */
package com.valritor.category;

abstract class c_IList8 extends c_ICollection8{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	/**
	 * The size comes from the abstract p_Size, so an empty list rejects every index, including 0.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
	public final c_IList8 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_JSONObject p_Get2(int t_key);
}
