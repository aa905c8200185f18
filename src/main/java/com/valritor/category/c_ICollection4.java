/*
 * Abstract contract for a collection of c_Action items, supporting membership test, add, remove,
 * clear, size and Object-array conversion.
 */
package com.valritor.category;

abstract class c_ICollection4 extends Object{
	public final c_ICollection4 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Contains7(c_Action t_item);
	public abstract boolean p_Add5(c_Action t_item);
	public abstract boolean p_Remove4(c_Action t_item);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
	public abstract void p_Clear();
}
