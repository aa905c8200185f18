/*
 * Abstract indexed list of c_Sprite items over c_ICollection10, adding indexed get and a bounds
 * check that reports out-of-range indexes.
 */
package com.valritor.category;

abstract class c_IList10 extends c_ICollection10{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	public final c_IList10 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_Sprite p_Get2(int t_key);
	/**
	 * Size is read on each call, so the bound follows the list's current length rather than a
	 * stored value.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
}
