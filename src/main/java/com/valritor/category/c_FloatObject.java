/*
 * Boxes one float value; the int constructor converts to float, so p_ToString on a value built
 * from 3 yields "3.0" through String.valueOf.
 */
package com.valritor.category;

class c_FloatObject{
	float m_value=0.0F;
	public final c_FloatObject m_FloatObject_new(int t_value){
		this.m_value=(float)(t_value);
		return this;
	}
	public final c_FloatObject m_FloatObject_new2(float t_value){
		this.m_value=t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new3(){
		return this;
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
	public final float p_ToFloat(){
		return m_value;
	}
}
