package com.valritor.category;

/**
 * Walks the keys in order, starting at the given node.
 */
class c_KeyEnumerator3{
	c_Node m__node=null;

	public final c_KeyEnumerator3 m_KeyEnumerator_new(c_Node t_node){
		m__node=t_node;
		return this;
	}

	public final boolean p_HasNext(){
		return m__node!=null;
	}

	public final String p_NextObject(){
		c_Node t_node=m__node;
		m__node=m__node.p_NextNode();
		return t_node.m_key;
	}
}
