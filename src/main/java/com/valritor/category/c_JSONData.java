/*
 * Recursive-descent parser: one reader holds the text and a cursor that each p_Read* method moves
 * past what it consumed. p_ReadItem looks at the next character and hands off to the object,
 * array, string, number or keyword reader, and objects and arrays call p_ReadItem again for each
 * member. A failure returns null, which every caller passes straight up, so m_ReadJSON gets null
 * and separately checks that only whitespace follows the value.
 */
package com.valritor.category;

/**
 * Reads JSON text (RFC 8259) into c_JSONDataItem trees. Integers that fit an int become
 * c_JSONInteger, other numbers c_JSONFloat.
 */
class c_JSONData{
	String m_text="";
	/**
	 * Index of the next unread character; the readers only ever move it forward.
	 */
	int m_pos=0;
	public final c_JSONData m_JSONData_new(String t_text){
		m_text=t_text;
		return this;
	}
	/**
	 * Never throws: text that is not one JSON value gives an item with m_dataType -1.
	 */
	public static c_JSONDataItem m_ReadJSON(String t_text){
		c_JSONData t_reader=(new c_JSONData()).m_JSONData_new(t_text!=null ? t_text : "");
		c_JSONDataItem t_item=t_reader.p_ReadItem();
		t_reader.p_SkipSpace();
		// Trailing text such as "1 2" leaves m_pos at the 2, so the whole input counts as not
		// JSON.
		if(t_item==null || t_reader.m_pos<t_reader.m_text.length()){
			return (new c_JSONNonData()).m_JSONNonData_new();
		}
		return t_item;
	}
	public final int p_Peek(){
		return m_pos<m_text.length() ? (int)m_text.charAt(m_pos) : -1;
	}
	public final void p_SkipSpace(){
		int t_c=p_Peek();
		// Codes 32, 9, 10 and 13 are space, tab, line feed and carriage return, the JSON
		// whitespace set.
		while(t_c==32 || t_c==9 || t_c==10 || t_c==13){
			m_pos=m_pos+1;
			t_c=p_Peek();
		}
	}
	public final boolean p_Accept(String t_word){
		if(!m_text.startsWith(t_word,m_pos)){return false;}
		m_pos=m_pos+t_word.length();
		return true;
	}
	/**
	 * Returns null on a syntax error.
	 */
	public final c_JSONDataItem p_ReadItem(){
		p_SkipSpace();
		int t_c=p_Peek();
		if(t_c==123){return p_ReadObject();}
		if(t_c==91){return p_ReadArray();}
		if(t_c==34){
			String t_s=p_ReadString();
			return t_s!=null ? (new c_JSONString()).m_JSONString_new(t_s) : null;
		}
		// A minus or a digit starts a number; anything else must be one of the three keywords.
		if(t_c==45 || t_c>=48 && t_c<=57){return p_ReadNumber();}
		if(p_Accept("true")){return (new c_JSONBool()).m_JSONBool_new(true);}
		if(p_Accept("false")){return (new c_JSONBool()).m_JSONBool_new(false);}
		if(p_Accept("null")){return (new c_JSONNull()).m_JSONNull_new();}
		return null;
	}
	public final c_JSONObject p_ReadObject(){
		c_JSONObject t_obj=(new c_JSONObject()).m_JSONObject_new();
		m_pos=m_pos+1;
		p_SkipSpace();
		if(p_Accept("}")){return t_obj;}
		do{
			p_SkipSpace();
			// A trailing comma as in {"a":1,} fails here, because the loop then expects another
			// quoted key but finds the brace.
			if(p_Peek()!=34){return null;}
			String t_key=p_ReadString();
			p_SkipSpace();
			if(t_key==null || !p_Accept(":")){return null;}
			c_JSONDataItem t_item=p_ReadItem();
			if(t_item==null){return null;}
			// A repeated key overwrites the earlier value, so {"a":1,"a":2} keeps 2.
			t_obj.m_values.p_Set(t_key,t_item);
			p_SkipSpace();
		}while(p_Accept(","));
		return p_Accept("}") ? t_obj : null;
	}
	public final c_JSONArray p_ReadArray(){
		c_JSONArray t_arr=(new c_JSONArray()).m_JSONArray_new();
		m_pos=m_pos+1;
		p_SkipSpace();
		if(p_Accept("]")){return t_arr;}
		do{
			c_JSONDataItem t_item=p_ReadItem();
			// [1,] fails here, because p_ReadItem finds no value at the closing bracket.
			if(t_item==null){return null;}
			t_arr.m_values.p_AddLast(t_item);
			p_SkipSpace();
		}while(p_Accept(","));
		return p_Accept("]") ? t_arr : null;
	}
	/**
	 * Reads from the opening quote; returns the unescaped text, or null when it is malformed.
	 */
	public final String p_ReadString(){
		c_StringBuilder t_sb=(new c_StringBuilder()).m_StringBuilder_new(4);
		m_pos=m_pos+1;
		// Plain characters are not copied one by one: each run is copied as one substring from
		// t_start, at the closing quote or just before an escape.
		int t_start=m_pos;
		while(m_pos<m_text.length()){
			char t_c=m_text.charAt(m_pos);
			if(t_c=='"'){
				t_sb.p_AddString(m_text.substring(t_start,m_pos));
				m_pos=m_pos+1;
				return t_sb.p_ToString();
			}
			if(t_c!='\\'){
				m_pos=m_pos+1;
				continue;
			}
			t_sb.p_AddString(m_text.substring(t_start,m_pos));
			// A backslash as the last character leaves no escape letter to read.
			if(m_pos+1>=m_text.length()){return null;}
			char t_e=m_text.charAt(m_pos+1);
			m_pos=m_pos+2;
			switch(t_e){
			case '"': case '\\': case '/': t_sb.p_AddString(String.valueOf(t_e)); break;
			case 'b': t_sb.p_AddString("\b"); break;
			case 'f': t_sb.p_AddString("\f"); break;
			case 'n': t_sb.p_AddString("\n"); break;
			case 'r': t_sb.p_AddString("\r"); break;
			case 't': t_sb.p_AddString("\t"); break;
			case 'u':
				int t_code=0;
				for(int t_i=0;t_i<4;t_i=t_i+1){
					int t_d=m_pos<m_text.length() ? Character.digit(m_text.charAt(m_pos),16) : -1;
					if(t_d<0){return null;}
					t_code=t_code*16+t_d;
					m_pos=m_pos+1;
				}
				t_sb.p_AddString(String.valueOf((char)t_code));
				break;
			default:
				return null;
			}
			t_start=m_pos;
		}
		return null;
	}
	public final boolean p_SkipDigits(){
		int t_start=m_pos;
		while(p_Peek()>=48 && p_Peek()<=57){
			m_pos=m_pos+1;
		}
		return m_pos>t_start;
	}
	public final c_JSONDataItem p_ReadNumber(){
		int t_start=m_pos;
		boolean t_float=false;
		// Only one minus is taken, so "-.5" fails at the digit check that follows.
		p_Accept("-");
		if(!p_SkipDigits()){return null;}
		if(p_Accept(".")){
			if(!p_SkipDigits()){return null;}
			t_float=true;
		}
		if(p_Peek()==101 || p_Peek()==69){
			m_pos=m_pos+1;
			// The exponent sign is optional, so 1e3, 1e+3 and 1E-3 all read as floats.
			if(!p_Accept("+")){p_Accept("-");}
			if(!p_SkipDigits()){return null;}
			t_float=true;
		}
		String t_num=m_text.substring(t_start,m_pos);
		// No int is longer than the 11 characters of -2147483648, so longer runs go straight to
		// float; 3000000000 fits the length test but not the range, so it also becomes a float.
		if(!t_float && t_num.length()<=11){
			long t_value=Long.parseLong(t_num);
			if(t_value>=Integer.MIN_VALUE && t_value<=Integer.MAX_VALUE){
				return (new c_JSONInteger()).m_JSONInteger_new((int)t_value);
			}
		}
		// A float keeps about seven significant digits, so long integers lose their low digits
		// here.
		return (new c_JSONFloat()).m_JSONFloat_new(Float.parseFloat(t_num));
	}
}
