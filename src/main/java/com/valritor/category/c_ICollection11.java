/*
 * Abstract contract for a collection of c_Arrow items: subclasses define size, adding and
 * conversion to an Object array.
 */
package com.valritor.category;

abstract class c_ICollection11 extends Object{
	/**
	 * Does no setup and returns this, so a subclass initializer can chain through super.
	 */
	public final c_ICollection11 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add12(c_Arrow t_item);
	public abstract Object[] p_ToArray();
}
