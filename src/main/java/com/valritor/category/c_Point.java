/*
 * A mutable float 2D point whose x and y start at 0.
 */
package com.valritor.category;

class c_Point extends Object{
	float m_x=0.0f;
	float m_y=0.0f;
	public final c_Point m_Point_new(){
		return this;
	}
	public final c_Point m_Point_new2(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
}
