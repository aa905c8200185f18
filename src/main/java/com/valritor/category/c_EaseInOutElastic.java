/*
 * Elastic ease-in-out from b to b+c over d, returning the ends exactly at t=0 and t=d. The first
 * half swings with growing amplitude, the second with decaying amplitude around b+c, and a period
 * of 0.45·d is stored only when none is set yet.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInOutElastic *****
class c_EaseInOutElastic implements c_Tweener{
	
	//method(s)
	public final c_EaseInOutElastic m_EaseInOutElastic_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			float t_s;
			if(t_t==0.0f){return t_b;}
			t_t /= t_d / 2.0f;
			if(t_t==2.0f){return t_b + t_c;}
			// Period and amplitude are the shared state that tween 28 uses.
			if(bb_tweening.g_Power==0.0f){
				bb_tweening.g_Power=t_d*0.45f;
			}
			if(bb_tweening.g_Amplitude==0.0f || bb_tweening.g_Amplitude<bb_math.g_Abs2(t_c)){
				bb_tweening.g_Amplitude=t_c;
				t_s=bb_tweening.g_Power/4.0f;
			}else{
				// When a stored amplitude at least as large as |c| exists, the phase shift comes
				// from asin(c/amplitude), converted to a fraction of the period.
				t_s=bb_tweening.g_Power/360.0f*(float)(Math.asin(t_c/bb_tweening.g_Amplitude)*bb_std_lang.R2D);
			}
			t_t -= 1.0f;
			if(t_t < 0.0f){
				return t_b - 0.5f*bb_tweening.g_Amplitude*(float)Math.pow(2.0,10.0f*t_t)*(float)Math.sin((t_t*t_d - t_s)*360.0f/bb_tweening.g_Power*bb_std_lang.D2R);
			}
			return 0.5f*bb_tweening.g_Amplitude*(float)Math.pow(2.0,-10.0f*t_t)*(float)Math.sin((t_t*t_d - t_s)*360.0f/bb_tweening.g_Power*bb_std_lang.D2R) + t_c + t_b;
		}
	}
}
