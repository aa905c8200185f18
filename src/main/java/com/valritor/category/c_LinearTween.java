/*
 * Linear easing: gives t_b when t_t is 0 and t_b+t_c when t_t equals t_d, moving evenly in
 * between.
 */
package com.valritor.category;

//***** com.valritor.category.c_LinearTween *****
class c_LinearTween implements c_Tweener{
	
	//method(s)
	public final c_LinearTween m_LinearTween_new(){
		return this;
	}
	
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		return t_c*t_t/t_d + t_b;
	}
}
