/*
 * Abstract indexed list of c_Node2d items over c_ICollection5, adding insert, remove-at, index
 * lookup, indexed get and a bounds check. It supplies the enumerator that the parent's
 * sorting-and-enumeration contract leaves abstract.
 */
package com.valritor.category;

abstract class c_IList5 extends c_ICollection5{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	/**
	 * With size 5, indexes 0 to 4 pass, while 5 or -1 produce the out-of-bounds assert message.
	 */
	public void p_RangeCheck(int t_index){
		int t_size=p_Size();
		if(t_index<0 || t_index>=t_size){
			bb_assert.g_AssertError("IList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(t_size));
		}
	}
	public final c_IList5 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public abstract void p_Insert2(int t_index,c_Node2d t_value);
	public abstract c_Node2d p_RemoveAt(int t_index);
	public abstract int p_IndexOf(c_Node2d t_value);
	public abstract c_Node2d p_Get2(int t_key);
	/**
	 * Builds a new c_ListEnumerator over this list on every call. Unless a subclass overrides
	 * this, p_ObjectEnumerator from c_ICollection5 yields such an enumerator too.
	 */
	public c_IEnumerator p_Enumerator(){
		return (new c_ListEnumerator().m_ListEnumerator_new(this));
	}
}
