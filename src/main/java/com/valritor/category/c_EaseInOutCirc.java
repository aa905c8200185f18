/*
 * Circular ease-in-out: t is scaled to 0..2 over d. Below 1, the ease-in curve covers the first
 * c/2; after shifting t by -2, the mirrored curve covers the rest and reaches b+c at t=d.
 */
package com.valritor.category;

//***** com.valritor.category.c_EaseInOutCirc *****
class c_EaseInOutCirc implements c_Tweener{
	
	//method(s)
	public final c_EaseInOutCirc m_EaseInOutCirc_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		{
			t_t /= t_d / 2.0f;
			if(t_t < 1.0f){
				return -t_c / 2.0f * ((float)Math.sqrt(1.0f - t_t * t_t) - 1.0f) + t_b;
			}
			t_t -= 2.0f;
			return t_c / 2.0f * ((float)Math.sqrt(1.0f - t_t * t_t) + 1.0f) + t_b;
		}
	}
}
