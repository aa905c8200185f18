/*
 * Holds one entry of a red-black tree from string keys to c_JSONDataItem values, with parent,
 * child and colour links, and can find its in-order successor.
 */
package com.valritor.category;

/**
 * Node of c_Map; m_color -1 is red, 1 black.
 */
class c_Node{
	String m_key="";
	c_JSONDataItem m_value=null;
	int m_color=0;
	c_Node m_parent=null;
	c_Node m_left=null;
	c_Node m_right=null;

	public final c_Node m_Node_new(String t_key,c_JSONDataItem t_value,int t_color,c_Node t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}

	/**
	 * In-order successor, or null after the last key.
	 */
	public final c_Node p_NextNode(){
		// With a right subtree, the successor is that subtree's leftmost node.
		if(m_right!=null){
			c_Node t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		// Otherwise climb while coming up from a right child. The first ancestor reached from its
		// left side is the successor; running out of parents means this was the last key.
		c_Node t_node=this;
		c_Node t_parent=m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}

	public final String p_Key(){
		return m_key;
	}

	public final c_JSONDataItem p_Value(){
		return m_value;
	}
}
