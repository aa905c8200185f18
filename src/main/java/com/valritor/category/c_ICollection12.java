/*
 * Abstract contract for a collection of c_Tile items, covering add, membership test, removal,
 * clearing, size and conversion to an Object array.
 */
package com.valritor.category;

abstract class c_ICollection12 extends Object{
	/**
	 * Returns this with no setup, so a subclass initializer can chain through super.
	 */
	public final c_ICollection12 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add13(c_Tile t_item);
	public abstract boolean p_Contains8(c_Tile t_item);
	public abstract boolean p_Remove8(c_Tile t_item);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
	public abstract void p_Clear();
}
