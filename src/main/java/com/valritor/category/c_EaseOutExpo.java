package com.valritor.category;

//***** com.valritor.category.c_EaseOutExpo *****
class c_EaseOutExpo implements c_Tweener{
	
	//method(s)
	public final c_EaseOutExpo m_EaseOutExpo_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		// Unlike tween 16 the end is exact: b+c at t=d.
		return t_t==t_d ? t_b + t_c : t_c*(1.0f - (float)Math.pow(2.0,-10.0f*t_t/t_d)) + t_b;
	}
}
