/*
 * Abstract contract for a c_PointInt collection with add, clear, size and Object-array conversion;
 * the initializer only returns this.
 */
package com.valritor.category;

abstract class c_ICollection13 extends Object{
	public final c_ICollection13 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add14(c_PointInt t_item);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
	public abstract void p_Clear();
}
