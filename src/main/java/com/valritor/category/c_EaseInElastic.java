/*
 * Elastic ease-in: an oscillation whose size grows exponentially toward the end, returning exactly
 * b at t=0 and b+c at t=d. Period and amplitude come from shared bb_tweening values, and when
 * these are zero this method writes defaults into them, so later calls reuse those defaults.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInElastic *****
class c_EaseInElastic implements c_Tweener{
	
	//method(s)
	public final c_EaseInElastic m_EaseInElastic_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			float t_s;
			if(t_t==0.0f){return t_b;}
			t_t /= t_d;
			if(t_t==1.0f){return t_b + t_c;}
			if(bb_tweening.g_Power==0.0f){
				bb_tweening.g_Power=t_d*0.3f;
			}
			// An amplitude of zero or below |c| is replaced by c with a quarter-period phase;
			// otherwise the phase comes from asin(c/amplitude).
			if(bb_tweening.g_Amplitude==0.0f || bb_tweening.g_Amplitude<bb_math.g_Abs2(t_c)){
				bb_tweening.g_Amplitude=t_c;
				t_s=bb_tweening.g_Power/4.0f;
			}else{
				t_s=bb_tweening.g_Power/6.2831855f*(float)Math.asin(t_c/bb_tweening.g_Amplitude);
			}
			t_t -= 1.0f;
			return t_b - bb_tweening.g_Amplitude*(float)Math.pow(2.0,10.0f*t_t)*(float)Math.sin((t_t*t_d - t_s)*6.2831855f/bb_tweening.g_Power);
		}
	}
}
