/*
 * Minimal abstract collection contract that exposes only its size and an Object-array view.
 */
package com.valritor.category;

abstract class c_ICollection2 extends Object{
	public final c_ICollection2 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
