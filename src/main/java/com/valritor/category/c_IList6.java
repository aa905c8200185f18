/*
 * Abstract indexed list of c_HttpRequest items over c_ICollection6. It adds indexed get and set,
 * plus a bounds check that reports out-of-range indexes.
 */
package com.valritor.category;

abstract class c_IList6 extends c_ICollection6{
	int m_modCount=0;
	boolean m_rangeChecking=false;
	public final c_IList6 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract c_HttpRequest p_Get2(int t_key);
	public abstract c_HttpRequest p_Set8(int t_key,c_HttpRequest t_value);
	/**
	 * Valid indexes are 0 through size minus one; on a 1-item list only index 0 passes.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
}
