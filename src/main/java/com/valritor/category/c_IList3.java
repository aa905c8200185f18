/*
 * Abstract indexed list of c_IUserInputReceiver objects over c_ICollection3. It adds last-item
 * access, indexed get and remove-at, plus a bounds check that reports bad indexes.
 */
package com.valritor.category;

abstract class c_IList3 extends c_ICollection3{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	public final c_IList3 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_IUserInputReceiver p_GetLast();
	public abstract c_IUserInputReceiver p_Get2(int t_key);
	public abstract c_IUserInputReceiver p_RemoveAt(int t_index);
	/**
	 * The check compares against the live size, so an index valid before a removal can fail after
	 * it, for example index 2 once the size drops to 2.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
}
