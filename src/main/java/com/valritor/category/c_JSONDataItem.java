package com.valritor.category;

/**
 * Base of every JSON value. m_dataType: -1 parse error, 1 object, 2 array, 3 float, 4 integer,
 * 5 string, 6 bool, 7 null. The p_To* conversions return the default when a value has none.
 */
abstract class c_JSONDataItem{
	int m_dataType=7;
	public final c_JSONDataItem m_JSONDataItem_new(){
		return this;
	}
	public int p_ToInt(int t_default){
		return t_default;
	}
	public boolean p_ToBool(boolean t_default){
		return t_default;
	}
	public abstract String p_ToString();
	public String p_ToJSONString(){
		return p_ToString();
	}
}
