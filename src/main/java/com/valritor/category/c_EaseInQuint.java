/*
 * Quintic ease-in: b+c·(t/d)⁵, so halfway through the time only one thirty-second of c has been
 * covered.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInQuint *****
class c_EaseInQuint implements c_Tweener{
	
	//method(s)
	public final c_EaseInQuint m_EaseInQuint_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			t_t /= t_d;
			return t_c*t_t*t_t*t_t*t_t*t_t + t_b;
		}
	}
}
