/*
 * A 2D node type whose constructor only runs the Node2d setup.
 */
package com.valritor.category;

//***** com.valritor.category.c_Dialog *****
class c_Dialog extends c_Node2d{
	
	//method(s)
	public final c_Dialog m_Dialog_new(){
		super.m_Node2d_new();
		return this;
	}
}
