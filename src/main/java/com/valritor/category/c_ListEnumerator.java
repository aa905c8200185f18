/*
 * Walks a c_IList5 by index through p_Size and p_Get2, records the list's m_modCount at
 * construction, and asserts before each step that the count is unchanged. m_ListEnumerator_new2
 * leaves m_lst null, so the list must be set before p_HasNext or p_NextObject is called.
 */
package com.valritor.category;

/**
 * Index-based enumerator over a c_IList5; fails when the list changes structurally meanwhile.
 */
class c_ListEnumerator extends c_IEnumerator{
	c_IList5 m_lst=null;
	int m_lastIndex=0;
	int m_index=0;
	int m_expectedModCount=0;

	public final c_ListEnumerator m_ListEnumerator_new(c_IList5 t_lst){
		super.m_IEnumerator_new();
		m_lst=t_lst;
		m_expectedModCount=t_lst.m_modCount;
		return this;
	}

	public final c_ListEnumerator m_ListEnumerator_new2(){
		super.m_IEnumerator_new();
		return this;
	}

	public final void p_CheckConcurrency(){
		if(m_lst.m_modCount!=m_expectedModCount){
			bb_assert.g_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
		}
	}

	public boolean p_HasNext(){
		p_CheckConcurrency();
		return m_index<m_lst.p_Size();
	}

	public c_Node2d p_NextObject(){
		p_CheckConcurrency();
		m_lastIndex=m_index;
		m_index+=1;
		return m_lst.p_Get2(m_lastIndex);
	}
}
