/*
 * Abstract contract for a collection of c_WordBlock items, offering add, size and Object-array
 * conversion.
 */
package com.valritor.category;

abstract class c_ICollection15 extends Object{
	public final c_ICollection15 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add16(c_WordBlock t_item);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
