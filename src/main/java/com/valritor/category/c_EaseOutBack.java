package com.valritor.category;

//***** com.valritor.category.c_EaseOutBack *****
class c_EaseOutBack implements c_Tweener{
	
	//method(s)
	public final c_EaseOutBack m_EaseOutBack_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			// Overshoots b+c by the shared g_Bounce before settling there at t=d.
			float t_s = bb_tweening.g_Bounce;
			t_t=t_t/t_d - 1.0f;
			return t_c*(t_t*t_t*((t_s + 1.0f)*t_t + t_s) + 1.0f) + t_b;
		}
	}
}
