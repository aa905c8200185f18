/*
 * Back ease-in-out: t is scaled to 0..2 over d. The first half eases in with a dip below b, and
 * the second half eases out with an overshoot past b+c, ending at b+c. Both halves use g_Bounce
 * times 1.525.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInOutBack *****
class c_EaseInOutBack implements c_Tweener{
	
	//method(s)
	public final c_EaseInOutBack m_EaseInOutBack_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		float t_s;
		t_t /= t_d / 2.0f;
		if(t_t < 1.0f){
			t_s=bb_tweening.g_Bounce * 1.525f;
			return t_c / 2.0f * (t_t * t_t * ((t_s + 1.0f) * t_t - t_s)) + t_b;
		}
		t_t -= 2.0f;
		t_s=bb_tweening.g_Bounce * 1.525f;
		return t_c / 2.0f * (t_t * t_t * ((t_s + 1.0f) * t_t + t_s) + 2.0f) + t_b;
	}
}
