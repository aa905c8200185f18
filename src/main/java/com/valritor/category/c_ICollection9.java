/*
 * Abstract contract for a collection of c_Particle items, offering add, remove, size and
 * Object-array conversion.
 */
package com.valritor.category;

abstract class c_ICollection9 extends Object{
	public final c_ICollection9 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add10(c_Particle t_item);
	public abstract boolean p_Remove7(c_Particle t_item);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
