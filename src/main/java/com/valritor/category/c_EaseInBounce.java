/*
 * Bounce ease-in made by mirroring tweening kind 26 in time: it evaluates that curve at d-t and
 * subtracts the result from c.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInBounce *****
class c_EaseInBounce implements c_Tweener{
	
	//method(s)
	public final c_EaseInBounce m_EaseInBounce_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		return t_c - bb_tweening.g_Tweening(26,t_d - t_t,0.0f,t_c,t_d) + t_b;
	}
}
