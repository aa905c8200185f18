/*
 * Sine ease-in: b+c·(1−cos(90°·t/d)), which starts slowly and reaches b+c at t=d.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInSine *****
class c_EaseInSine implements c_Tweener{
	
	//method(s)
	public final c_EaseInSine m_EaseInSine_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		return -t_c*(float)Math.cos(t_t/t_d*90.0f*bb_std_lang.D2R) + t_c + t_b;
	}
}
