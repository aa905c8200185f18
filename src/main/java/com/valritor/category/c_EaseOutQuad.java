/*
 * Quadratic ease-out: b−c·u(u−2) with u=t/d, so three quarters of c have been covered at t=d/2.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseOutQuad *****
class c_EaseOutQuad implements c_Tweener{
	
	//method(s)
	public final c_EaseOutQuad m_EaseOutQuad_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			t_t /= t_d;
			return -t_c*t_t*(t_t - 2.0f) + t_b;
		}
	}
}
