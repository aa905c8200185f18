/*
 * Boolean JSON value with type 6; it converts to 1 or 0 and prints as true or false, whatever
 * default is passed.
 */
package com.valritor.category;

class c_JSONBool extends c_JSONDataItem{
	boolean m_value=false;
	public final c_JSONBool m_JSONBool_new(boolean t_value){
		super.m_JSONDataItem_new();
		m_dataType=6;
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(int t_default){
		return m_value ? 1 : 0;
	}
	public final boolean p_ToBool(boolean t_default){
		return m_value;
	}
	public final String p_ToString(){
		return m_value ? "true" : "false";
	}
}
