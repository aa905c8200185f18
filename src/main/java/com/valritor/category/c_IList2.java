/*
 * Abstract indexed list of c_Scene items over c_ICollection2, with a bounds check and indexed get;
 * unlike its siblings it has no m_modCount field.
 */
package com.valritor.category;

abstract class c_IList2 extends c_ICollection2{
	boolean m_rangeChecking=false;
	public final c_IList2 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	/**
	 * Index 0 fails on an empty list; on a list of 2 items, indexes 0 and 1 pass and 2 is
	 * reported.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
	public abstract c_Scene p_Get2(int t_key);
}
