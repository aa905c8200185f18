/*
 * Holds one entry of a red-black tree from string keys to c_Product values, with parent and child
 * links and its colour.
 */
package com.valritor.category;

/**
 * Node of c_Map9; m_color -1 is red, 1 black.
 */
class c_Node11{
	String m_key="";
	c_Product m_value=null;
	int m_color=0;
	c_Node11 m_parent=null;
	c_Node11 m_left=null;
	c_Node11 m_right=null;

	public final c_Node11 m_Node_new(String t_key,c_Product t_value,int t_color,c_Node11 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
