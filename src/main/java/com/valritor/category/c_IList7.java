/*
 * Abstract indexed list of c_SimpleButton items over c_ICollection7, adding indexed get and a
 * bounds check that reports out-of-range indexes.
 */
package com.valritor.category;

abstract class c_IList7 extends c_ICollection7{
	int m_modCount=0;
	boolean m_rangeChecking=false;
	public final c_IList7 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_SimpleButton p_Get2(int t_key);
	/**
	 * Index equal to the size is already out of range: with 3 buttons, index 3 reports "3 is not
	 * 0<=index<3".
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
}
