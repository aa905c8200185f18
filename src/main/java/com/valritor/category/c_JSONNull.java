/*
 * JSON null with type 7; its conversions keep the caller's default.
 */
package com.valritor.category;

class c_JSONNull extends c_JSONDataItem{
	public final c_JSONNull m_JSONNull_new(){
		super.m_JSONDataItem_new();
		m_dataType=7;
		return this;
	}
	public final String p_ToString(){
		return "null";
	}
}
