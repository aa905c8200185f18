/*
 * Circular ease-in: after dividing t by d, returns c*(1-sqrt(1-t²))+b, slow at first and steep
 * near the end.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInCirc *****
class c_EaseInCirc implements c_Tweener{
	
	//method(s)
	public final c_EaseInCirc m_EaseInCirc_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			t_t /= t_d;
			return -t_c*((float)Math.sqrt(1.0f - t_t*t_t) - 1.0f) + t_b;
		}
	}
}
