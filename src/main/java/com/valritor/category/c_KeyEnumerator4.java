package com.valritor.category;

/**
 * Walks the keys in order, starting at the given node.
 */
class c_KeyEnumerator4{
	c_Node7 m__node=null;

	public final c_KeyEnumerator4 m_KeyEnumerator_new(c_Node7 t_node){
		m__node=t_node;
		return this;
	}

	public final boolean p_HasNext(){
		return m__node!=null;
	}

	public final String p_NextObject(){
		c_Node7 t_node=m__node;
		m__node=m__node.p_NextNode();
		return t_node.m_key;
	}
}
