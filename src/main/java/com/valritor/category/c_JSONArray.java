/*
 * A JSON array node that keeps its elements as c_JSONDataItem objects in a c_List. It adds
 * integers and strings, checks membership by element type, and writes itself back as JSON text.
 * Type code 2 marks the array itself, and the membership tests compare only elements whose type is
 * 5 for strings and 4 for integers.
 */
package com.valritor.category;

class c_JSONArray extends c_JSONDataItem{
	c_List m_values=null;
	public final c_JSONArray m_JSONArray_new(){
		super.m_JSONDataItem_new();
		m_dataType=2;
		m_values=(new c_List()).m_List_new();
		return this;
	}
	public final void p_AddPrim6(int t_value){
		m_values.p_AddLast((new c_JSONInteger()).m_JSONInteger_new(t_value));
	}
	public final void p_AddPrim8(String t_value){
		m_values.p_AddLast((new c_JSONString()).m_JSONString_new(t_value));
	}
	/**
	 * True when a string element equals t_value.
	 */
	public final boolean p_Contains(String t_value){
		c_Enumerator t_=m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_item=t_.p_NextObject();
			// Only elements of type 5 are compared, so an element of another type is never
			// matched, even if its text would be equal.
			if(t_item.m_dataType==5 && t_item.p_ToString().equals(t_value)){return true;}
		}
		return false;
	}
	/**
	 * True when an integer element equals t_value.
	 */
	public final boolean p_Contains3(int t_value){
		c_Enumerator t_=m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_item=t_.p_NextObject();
			if(t_item.m_dataType==4 && t_item.p_ToInt(0)==t_value){return true;}
		}
		return false;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return m_values.p_ObjectEnumerator();
	}
	public final String p_ToString(){
		c_StringBuilder t_sb=(new c_StringBuilder()).m_StringBuilder_new(m_values.p_Count()*2+2);
		t_sb.p_AddString("[");
		c_Enumerator t_=m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			// Only the opening bracket has been written before the first element, so a comma comes
			// before every element except the first. An empty list gives [].
			if(t_sb.m_index>1){t_sb.p_AddString(",");}
			t_sb.p_AddString(t_.p_NextObject().p_ToJSONString());
		}
		t_sb.p_AddString("]");
		return t_sb.p_ToString();
	}
}
