package com.valritor.category;

//***** com.valritor.category.c_EaseOutBounce *****
class c_EaseOutBounce implements c_Tweener{
	
	//method(s)
	public final c_EaseOutBounce m_EaseOutBounce_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			t_t /= t_d;
			// Four parabolic arcs of falling height; the last lands on b+c at t=d.
			if(t_t < 0.36363637f){
				return t_c*(7.5625f*t_t*t_t) + t_b;
			}
			if(t_t < 0.72727275f){
				t_t -= 0.54545456f;
				return t_c*(7.5625f*t_t*t_t + 0.75f) + t_b;
			}
			if(t_t < 0.90909094f){
				t_t -= 0.8181818f;
				return t_c*(7.5625f*t_t*t_t + 0.9375f) + t_b;
			}
			t_t -= 0.95454544f;
			return t_c*(7.5625f*t_t*t_t + 0.984375f) + t_b;
		}
	}
}
