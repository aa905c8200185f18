/*
 * Abstract indexed list of c_WordBlock items over c_ICollection15, adding indexed get and a bounds
 * check that reports out-of-range indexes.
 */
package com.valritor.category;

abstract class c_IList15 extends c_ICollection15{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	public final c_IList15 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_WordBlock p_Get2(int t_index);
	/**
	 * The size is fetched through abstract p_Size on every call, so the bound tracks additions and
	 * removals.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
}
