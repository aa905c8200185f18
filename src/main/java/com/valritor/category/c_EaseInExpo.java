/*
 * Exponential ease-in returning c*2^(10(t/d-1))+b; at t=0 this gives b+c/1024 rather than exactly
 * b.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInExpo *****
class c_EaseInExpo implements c_Tweener{
	
	//method(s)
	public final c_EaseInExpo m_EaseInExpo_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		return (float)Math.pow(2.0,10.0f*(t_t/t_d - 1.0f))*t_c + t_b;
	}
}
