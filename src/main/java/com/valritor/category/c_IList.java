/*
 * Abstract indexed list of c_WordData built on c_ICollection. It adds get and remove-at, plus a
 * bounds check that passes out-of-range indexes to bb_assert.g_AssertError.
 */
package com.valritor.category;

abstract class c_IList extends c_ICollection{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	public final c_IList m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_WordData p_Get2(int t_key);
	public abstract c_WordData p_RemoveAt(int t_index);
	/**
	 * Valid indexes run from 0 to size minus one. With size 3, index 3 yields "3 is not
	 * 0<=index<3", and an empty list rejects every index.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
}
