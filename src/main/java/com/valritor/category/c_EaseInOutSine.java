/*
 * Sine ease-in-out: a half cosine wave from b at t=0, through b+c/2 at t=d/2, to b+c at t=d.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInOutSine *****
class c_EaseInOutSine implements c_Tweener{
	
	//method(s)
	public final c_EaseInOutSine m_EaseInOutSine_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		return -t_c / 2.0f*((float)Math.cos(t_t/t_d*180.0f*bb_std_lang.D2R) - 1.0f) + t_b;
	}
}
