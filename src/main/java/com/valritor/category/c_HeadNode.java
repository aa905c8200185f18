/*
 * Sentinel of a circular list: its successor and predecessor point to itself, so an empty list is
 * the head alone.
 */
package com.valritor.category;

class c_HeadNode extends c_Node2{
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
