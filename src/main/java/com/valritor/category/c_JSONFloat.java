/*
 * Float JSON value with type 3; p_ToInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2,
 * and any nonzero value reads as true.
 */
package com.valritor.category;

class c_JSONFloat extends c_JSONDataItem{
	float m_value=0.0f;
	public final c_JSONFloat m_JSONFloat_new(float t_value){
		super.m_JSONDataItem_new();
		m_dataType=3;
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(int t_default){
		return (int)m_value;
	}
	public final boolean p_ToBool(boolean t_default){
		return m_value!=0.0f;
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
}
