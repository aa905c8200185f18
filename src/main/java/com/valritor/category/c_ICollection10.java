package com.valritor.category;

/**
 * Abstract collection of c_Sprite that declares only size, add and conversion to an array.
 */
abstract class c_ICollection10{
	public final c_ICollection10 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add11(c_Sprite t_item);
	public abstract Object[] p_ToArray();
}
