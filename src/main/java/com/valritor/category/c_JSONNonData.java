package com.valritor.category;

/**
 * What c_JSONData.m_ReadJSON returns for text that is not JSON.
 */
class c_JSONNonData extends c_JSONDataItem{
	public final c_JSONNonData m_JSONNonData_new(){
		super.m_JSONDataItem_new();
		m_dataType=-1;
		return this;
	}
	public final String p_ToString(){
		return "";
	}
}
