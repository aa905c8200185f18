/*
 * Exponential ease-in-out that returns b at t=0 and b+c at t=d exactly. Between those, each half
 * follows a power of 2, and the midpoint t=d/2 gives b+c/2.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInOutExpo *****
class c_EaseInOutExpo implements c_Tweener{
	
	//method(s)
	public final c_EaseInOutExpo m_EaseInOutExpo_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			if(t_t==0.0f){return t_b;}
			if(t_t==t_d){return t_b + t_c;}
			t_t /= t_d / 2.0f;
			if(t_t < 1.0f){
				return t_c / 2.0f*(float)Math.pow(2.0,10.0f*(t_t - 1.0f)) + t_b;
			}
			t_t -= 1.0f;
			return t_c / 2.0f*(2.0f - (float)Math.pow(2.0,-10.0f*t_t)) + t_b;
		}
	}
}
