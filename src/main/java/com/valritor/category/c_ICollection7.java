/*
 * Abstract contract for a collection of c_SimpleButton items, offering add, size and Object-array
 * conversion.
 */
package com.valritor.category;

abstract class c_ICollection7 extends Object{
	public final c_ICollection7 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add8(c_SimpleButton t_item);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
