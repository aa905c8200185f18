/*
 * Stores named members in the string map m_values and reads them back with defaults. The
 * p_AddPrim* variants wrap a Java value in the matching JSON item before storing it. The
 * p_GetItem* getters return the default for a missing name and otherwise use the item's own
 * conversion. p_ToString writes compact JSON, quoting each key and letting each value supply its
 * own JSON text, so nested objects are written out recursively.
 */
package com.valritor.category;

/**
 * JSON object over a string map; keys come out in map (sorted) order. Subclasses may replace
 * m_values with another object's map.
 */
class c_JSONObject extends c_JSONDataItem{
	/**
	 * Set in m_JSONObject_new; every member method reads it, so that constructor must run before
	 * any other call.
	 */
	c_StringMap m_values=null;
	public final c_JSONObject m_JSONObject_new(){
		super.m_JSONDataItem_new();
		m_dataType=1;
		m_values=(new c_StringMap()).m_StringMap_new();
		return this;
	}
	public void p_AddItem(String t_name,c_JSONDataItem t_item){
		m_values.p_Set(t_name,t_item);
	}
	public void p_AddPrim(String t_name,boolean t_value){
		m_values.p_Set(t_name,(new c_JSONBool()).m_JSONBool_new(t_value));
	}
	public void p_AddPrim2(String t_name,int t_value){
		m_values.p_Set(t_name,(new c_JSONInteger()).m_JSONInteger_new(t_value));
	}
	public void p_AddPrim3(String t_name,float t_value){
		m_values.p_Set(t_name,(new c_JSONFloat()).m_JSONFloat_new(t_value));
	}
	public void p_AddPrim4(String t_name,String t_value){
		m_values.p_Set(t_name,(new c_JSONString()).m_JSONString_new(t_value));
	}
	public final void p_Clear(){
		m_values.p_Clear();
	}
	public final void p_RemoveItem(String t_name){
		m_values.p_Remove(t_name);
	}
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	public final String p_GetItem2(String t_name,String t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// null reads as missing; numbers give their text, objects and arrays their JSON
		if(t_item==null || t_item.m_dataType==7){return t_default;}
		return t_item.p_ToString();
	}
	public final int p_GetItem3(String t_name,int t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// String members convert too: "42" gives 42, while "abc" gives the default.
		return t_item!=null ? t_item.p_ToInt(t_default) : t_default;
	}
	public final boolean p_GetItem5(String t_name,boolean t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item!=null ? t_item.p_ToBool(t_default) : t_default;
	}
	public final boolean p_isWrongTypeOrMissing(String t_name,int t_dataType){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// A missing name and a wrong type both give true, so callers need only one check before
		// reading.
		return t_item==null || t_item.m_dataType!=t_dataType;
	}
	public final c_MapKeys3 p_Names(){
		return m_values.p_Keys();
	}
	public String p_ToString(){
		c_StringBuilder t_sb=(new c_StringBuilder()).m_StringBuilder_new(m_values.p_Count()*4+2);
		t_sb.p_AddString("{");
		c_Node t_node=m_values.p_FirstNode();
		while(t_node!=null){
			if(t_sb.m_index>1){t_sb.p_AddString(",");}
			t_sb.p_AddString(c_JSONString.m_Quote(t_node.p_Key()));
			t_sb.p_AddString(":");
			// Only string values get quotes here; the other item types shown fall back to their
			// p_ToString text.
			t_sb.p_AddString(t_node.p_Value().p_ToJSONString());
			t_node=t_node.p_NextNode();
		}
		t_sb.p_AddString("}");
		return t_sb.p_ToString();
	}
}
