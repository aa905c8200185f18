/*
 * Cubic ease-in-out with time t over duration d. The first half rises as c/2·(2t/d)³ above b, the
 * second half mirrors it, and t=d gives b+c.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInOutCubic *****
class c_EaseInOutCubic implements c_Tweener{
	
	//method(s)
	public final c_EaseInOutCubic m_EaseInOutCubic_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			t_t /= t_d / 2.0f;
			if(t_t < 1.0f){
				return t_c / 2.0f*t_t*t_t*t_t + t_b;
			}
			t_t -= 2.0f;
			return t_c / 2.0f*(t_t*t_t*t_t + 2.0f) + t_b;
		}
	}
}
