package com.valritor.category;

/**
 * Abstract collection of c_WordData that declares size, add, remove, array conversion and clear;
 * add and remove return a boolean.
 */
abstract class c_ICollection{
	public final c_ICollection m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract boolean p_Add2(c_WordData t_item);
	public abstract boolean p_Remove2(c_WordData t_item);
	public abstract Object[] p_ToArray();
	public abstract void p_Clear();
}
