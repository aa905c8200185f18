package com.valritor.category;

/**
 * Node of c_Map6; m_color -1 is red, 1 black.
 */
class c_Node7{
	String m_key="";
	boolean m_value=false;
	int m_color=0;
	c_Node7 m_parent=null;
	c_Node7 m_left=null;
	c_Node7 m_right=null;

	public final c_Node7 m_Node_new(String t_key,boolean t_value,int t_color,c_Node7 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}

	/**
	 * In-order successor, or null after the last key.
	 */
	public final c_Node7 p_NextNode(){
		if(m_right!=null){
			c_Node7 t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		c_Node7 t_node=this;
		c_Node7 t_parent=m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
