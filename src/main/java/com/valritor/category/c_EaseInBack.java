/*
 * Back ease-in from b to b+c over duration d. It first dips below b, then speeds up to b+c, and
 * g_Bounce sets how deep the dip goes.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInBack *****
class c_EaseInBack implements c_Tweener{
	
	//method(s)
	public final c_EaseInBack m_EaseInBack_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			float t_s = bb_tweening.g_Bounce;
			t_t /= t_d;
			return t_c*t_t*t_t*((t_s + 1.0f)*t_t - t_s) + t_b;
		}
	}
}
