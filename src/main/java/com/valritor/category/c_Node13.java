/*
 * Holds one entry of a red-black tree from int keys to boolean values, with parent and child links
 * and its colour.
 */
package com.valritor.category;

/**
 * Node of c_Map10; m_color -1 is red, 1 black.
 */
class c_Node13{
	int m_key=0;
	boolean m_value=false;
	int m_color=0;
	c_Node13 m_parent=null;
	c_Node13 m_left=null;
	c_Node13 m_right=null;

	public final c_Node13 m_Node_new(int t_key,boolean t_value,int t_color,c_Node13 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
