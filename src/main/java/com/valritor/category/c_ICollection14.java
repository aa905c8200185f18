/*
 * Abstract contract for a collection whose items are c_ArrayList13 lists, offering add, size and
 * Object-array conversion.
 */
package com.valritor.category;

abstract class c_ICollection14 extends Object{
	public final c_ICollection14 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add15(c_ArrayList13 t_item);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
