/*
 * Abstract indexed list whose items are c_ArrayList13 lists, adding indexed get and a bounds check
 * that reports out-of-range indexes.
 */
package com.valritor.category;

abstract class c_IList14 extends c_ICollection14{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	public final c_IList14 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_ArrayList13 p_Get2(int t_index);
	/**
	 * The message carries both the index and the current size, for example "2 is not 0<=index<2".
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
}
