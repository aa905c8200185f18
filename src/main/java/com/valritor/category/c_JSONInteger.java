/*
 * Integer JSON value with type 4; it returns its own int whatever the default, is true when
 * nonzero, and prints in decimal.
 */
package com.valritor.category;

class c_JSONInteger extends c_JSONDataItem{
	int m_value=0;
	public final c_JSONInteger m_JSONInteger_new(int t_value){
		super.m_JSONDataItem_new();
		m_dataType=4;
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(int t_default){
		return m_value;
	}
	public final boolean p_ToBool(boolean t_default){
		return m_value!=0;
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
}
