/*
 * Abstract iterator over c_Node2d items, where p_HasNext reports whether p_NextObject has another
 * item.
 */
package com.valritor.category;

abstract class c_IEnumerator extends Object{
	public final c_IEnumerator m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_Node2d p_NextObject();
}
