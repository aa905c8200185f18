/*
 * Quadratic ease-in: b+c·(t/d)², so at t=d/2 a quarter of c has been covered.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInQuad *****
class c_EaseInQuad implements c_Tweener{
	
	//method(s)
	public final c_EaseInQuad m_EaseInQuad_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			t_t /= t_d;
			return t_c*t_t*t_t + t_b;
		}
	}
}
