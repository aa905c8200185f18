/*
 * Iterates a c_ArrayList5 in index order, reading its m_elements and m_size directly. It runs
 * p_CheckConcurrency before each step and casts each element to c_Node2d.
 */
package com.valritor.category;

class c_ArrayListEnumerator extends c_ListEnumerator{
	c_ArrayList5 m_alst=null;
	public final c_ArrayListEnumerator m_ArrayListEnumerator_new(c_ArrayList5 t_lst){
		super.m_ListEnumerator_new(t_lst);
		m_alst=t_lst;
		m_expectedModCount=m_alst.m_modCount;
		return this;
	}
	public final c_ArrayListEnumerator m_ArrayListEnumerator_new2(){
		super.m_ListEnumerator_new2();
		return this;
	}
	public final boolean p_HasNext(){
		p_CheckConcurrency();
		return m_index<m_alst.m_size;
	}
	public final c_Node2d p_NextObject(){
		p_CheckConcurrency();
		// Saves the position being returned before advancing.
		m_lastIndex=m_index;
		m_index+=1;
		return bb_std_lang.as(c_Node2d.class, m_alst.m_elements[m_lastIndex]);
	}
}
