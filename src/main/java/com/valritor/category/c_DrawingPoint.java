/*
 * Mutable point with float x and y; one constructor takes both values and the other sets the
 * origin.
 */
package com.valritor.category;

//***** com.valritor.category.c_DrawingPoint *****
class c_DrawingPoint{
	
	//field(s)
	float m_x;
	float m_y;
	
	//method(s)
	public final c_DrawingPoint m_DrawingPoint_new(float t_x,float t_y){
		this.m_x=0.0f;
		this.m_y=0.0f;
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
	
	public final c_DrawingPoint m_DrawingPoint_new2(){
		this.m_x=0.0f;
		this.m_y=0.0f;
		return this;
	}
}
