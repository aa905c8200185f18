/*
 * Wraps a single int that can be set from an int or a float and read back as an int or as a
 * decimal string.
 */
package com.valritor.category;

class c_IntObject extends Object{
	int m_value=0;
	public final c_IntObject m_IntObject_new(int t_value){
		this.m_value=t_value;
		return this;
	}
	public final c_IntObject m_IntObject_new2(float t_value){
		// The cast drops the fraction toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
		this.m_value=(int)t_value;
		return this;
	}
	/**
	 * Leaves the value at its default of 0.
	 */
	public final c_IntObject m_IntObject_new3(){
		return this;
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
	public final int p_ToInt(){
		return m_value;
	}
}
