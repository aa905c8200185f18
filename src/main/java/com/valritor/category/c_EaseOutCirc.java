/*
 * Circular ease-out: b+c·√(1−(t/d−1)²), a quarter circle from b at t=0 to b+c at t=d.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseOutCirc *****
class c_EaseOutCirc implements c_Tweener{
	
	//method(s)
	public final c_EaseOutCirc m_EaseOutCirc_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			t_t=t_t/t_d - 1.0f;
			return t_c*(float)Math.sqrt(1.0f - t_t*t_t) + t_b;
		}
	}
}
