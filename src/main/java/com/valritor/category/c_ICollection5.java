/*
 * Abstract contract for a collection of c_Node2d items that also holds a comparator and declares
 * sorting and enumeration. The comparator field is shared with subclasses through its getter and
 * setter, and p_ObjectEnumerator forwards to whatever p_Enumerator a subclass supplies.
 */
package com.valritor.category;

abstract class c_ICollection5 extends Object{
	/**
	 * Stays null until p_Comparator2 sets it; p_Sort receives its own comparator argument apart
	 * from this field.
	 */
	c_IComparator m_comparator=null;
	public final c_ICollection5 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add6(c_Node2d t_item);
	public abstract boolean p_Remove5(c_Node2d t_item);
	public abstract int p_Size();
	public abstract c_IEnumerator p_Enumerator();
	public final c_IEnumerator p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract Object[] p_ToArray();
	public abstract void p_Clear();
	public final c_IComparator p_Comparator(){
		return m_comparator;
	}
	public final void p_Comparator2(c_IComparator t_comparator){
		m_comparator=t_comparator;
	}
	public abstract void p_Sort(boolean t_asc,c_IComparator t_cmp);
}
