/*
 * String JSON value with type 5; p_ToString gives the raw text, and p_ToJSONString gives the
 * quoted, escaped form from m_Quote. The conversions parse the text, so " 7 " reads as 7, and only
 * an exact lowercase true or false yields a boolean.
 */
package com.valritor.category;

class c_JSONString extends c_JSONDataItem{
	String m_value="";
	public final c_JSONString m_JSONString_new(String t_value){
		super.m_JSONDataItem_new();
		m_dataType=5;
		m_value=t_value;
		return this;
	}
	public final int p_ToInt(int t_default){
		try{
			return Integer.parseInt(m_value.trim());
		}catch(NumberFormatException t_e){
			return t_default;
		}
	}
	public final boolean p_ToBool(boolean t_default){
		if(m_value.equals("true")){return true;}
		if(m_value.equals("false")){return false;}
		return t_default;
	}
	public final String p_ToString(){
		return m_value;
	}
	public final String p_ToJSONString(){
		return m_Quote(m_value);
	}
	/**
	 * Quotes and escapes t_s; characters outside printable ASCII become \\uXXXX, so the text stays
	 * ASCII (c_Data ciphers it char by char into Base64).
	 */
	public static String m_Quote(String t_s){
		c_StringBuilder t_sb=(new c_StringBuilder()).m_StringBuilder_new(8);
		t_sb.p_AddString("\"");
		// t_start marks the first character not yet copied, so unescaped runs are copied out as
		// single substrings.
		int t_start=0;
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			int t_c=(int)t_s.charAt(t_i);
			String t_esc;
			switch(t_c){
			case 34: t_esc="\\\""; break;
			case 92: t_esc="\\\\"; break;
			case 8: t_esc="\\b"; break;
			case 9: t_esc="\\t"; break;
			case 10: t_esc="\\n"; break;
			case 12: t_esc="\\f"; break;
			case 13: t_esc="\\r"; break;
			default:
				if(t_c>=32 && t_c<127){continue;}
				// OR-ing in 0x10000 forces five hex digits, and dropping the first leaves four
				// with leading zeros: 0xE9 gives 100e9, then 00e9.
				t_esc="\\u"+Integer.toHexString(0x10000|t_c).substring(1);
			}
			t_sb.p_AddString(t_s.substring(t_start,t_i));
			t_sb.p_AddString(t_esc);
			t_start=t_i+1;
		}
		t_sb.p_AddString(t_s.substring(t_start));
		t_sb.p_AddString("\"");
		return t_sb.p_ToString();
	}
}
