/*
 * Cubic ease-in: divides t by d and returns c*t³+b, so halfway gives b+c/8.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInCubic *****
class c_EaseInCubic implements c_Tweener{
	
	//method(s)
	public final c_EaseInCubic m_EaseInCubic_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			t_t /= t_d;
			return t_c*t_t*t_t*t_t + t_b;
		}
	}
}
