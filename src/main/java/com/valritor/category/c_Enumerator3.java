/*
 * Iterates a c_Stack3 by index from 0 up to its current length, returning the elements in order.
 * The length is read again on every p_HasNext.
 */
package com.valritor.category;

/**
 * Walks a c_Stack3 from bottom to top.
 */
class c_Enumerator3{
	c_Stack3 m_stack=null;
	int m_index=0;

	public final c_Enumerator3 m_Enumerator_new(c_Stack3 t_stack){
		m_stack=t_stack;
		return this;
	}

	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length2();
	}

	public final c_Product p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
