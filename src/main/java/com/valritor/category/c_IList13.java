/*
 * Abstract indexed list of c_PointInt items over c_ICollection13. It adds removal of the last item
 * or of an item at an index, indexed and last-item access, and a bounds check.
 */
package com.valritor.category;

abstract class c_IList13 extends c_ICollection13{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	public final c_IList13 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_PointInt p_RemoveLast();
	public abstract c_PointInt p_RemoveAt(int t_index);
	public abstract c_PointInt p_Get2(int t_key);
	public abstract c_PointInt p_GetLast();
	/**
	 * Accepts 0 through size minus one. With 4 items, index 4 is rejected with a message naming
	 * both 4 and the size 4.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
}
