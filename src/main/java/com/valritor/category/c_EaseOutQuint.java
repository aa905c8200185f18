/*
 * Quintic ease-out: b+c·((t/d−1)⁵+1), so at t=d/2 thirty-one thirty-seconds of c have been
 * covered.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseOutQuint *****
class c_EaseOutQuint implements c_Tweener{
	
	//method(s)
	public final c_EaseOutQuint m_EaseOutQuint_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			t_t=t_t/t_d - 1.0f;
			return t_c*(t_t*t_t*t_t*t_t*t_t + 1.0f) + t_b;
		}
	}
}
