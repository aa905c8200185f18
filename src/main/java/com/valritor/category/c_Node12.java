/*
 * Holds one entry of c_Map8's tree, a c_Image under a string key. c_Map8 creates it red and
 * recolours it during the fixup.
 */
package com.valritor.category;

/**
 * Node of c_Map8; m_color -1 is red, 1 black.
 */
class c_Node12{
	String m_key="";
	c_Image m_value=null;
	int m_color=0;
	c_Node12 m_parent=null;
	c_Node12 m_left=null;
	c_Node12 m_right=null;

	public final c_Node12 m_Node_new(String t_key,c_Image t_value,int t_color,c_Node12 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
