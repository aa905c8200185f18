/*
 * Abstract contract for a collection of c_HttpRequest items, offering add, size and Object-array
 * conversion.
 */
package com.valritor.category;

abstract class c_ICollection6 extends Object{
	public final c_ICollection6 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add7(c_HttpRequest t_item);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
