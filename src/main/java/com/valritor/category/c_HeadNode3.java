/*
 * The same self-linked sentinel as c_HeadNode, built on c_Node10; an empty list is only this head.
 */
package com.valritor.category;

class c_HeadNode3 extends c_Node10{
	public final c_HeadNode3 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
