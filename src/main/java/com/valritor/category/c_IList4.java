/*
 * Abstract indexed list of c_Action items over c_ICollection4, adding indexed get, remove-at and a
 * bounds check that reports out-of-range indexes.
 */
package com.valritor.category;

abstract class c_IList4 extends c_ICollection4{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	/**
	 * Both ends are checked: index -1, or any index at or beyond the size, triggers the assert
	 * message with the index and size.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
	public final c_IList4 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_Action p_Get2(int t_key);
	public abstract c_Action p_RemoveAt(int t_index);
}
