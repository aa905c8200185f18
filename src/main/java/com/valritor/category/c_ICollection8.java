/*
 * Abstract contract for a collection of c_JSONObject items, offering add, size and Object-array
 * conversion.
 */
package com.valritor.category;

abstract class c_ICollection8 extends Object{
	public final c_ICollection8 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add9(c_JSONObject t_item);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
