/*
 * Splits the duration into halves. The first half runs tweening kind 25 at double speed and the
 * second half runs kind 26, each at half size, with the second half offset by c/2.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInOutBounce *****
class c_EaseInOutBounce implements c_Tweener{
	
	//method(s)
	public final c_EaseInOutBounce m_EaseInOutBounce_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		return t_t < t_d / 2.0f ? bb_tweening.g_Tweening(25,2.0f * t_t,0.0f,t_c,t_d) * 0.5f + t_b : bb_tweening.g_Tweening(26,2.0f * t_t - t_d,0.0f,t_c,t_d) * 0.5f + t_c * 0.5f + t_b;
	}
}
