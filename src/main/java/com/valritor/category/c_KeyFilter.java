/*
 * Builds the accepted set by appending characters to one string and tests membership with indexOf;
 * p_addRange2 uses only the first character of each argument, and both ends of a range are
 * included.
 */
package com.valritor.category;

/**
 * Set of characters a text field accepts.
 */
class c_KeyFilter extends Object{
	String m__allowed="";
	public final c_KeyFilter m_KeyFilter_new(){
		return this;
	}
	public final void p_addChars(String t_chars){
		m__allowed=m__allowed+t_chars;
	}
	public final void p_addRange(int t_from,int t_to){
		for(int t_c=t_from;t_c<=t_to;t_c=t_c+1){
			m__allowed=m__allowed+String.valueOf((char)t_c);
		}
	}
	public final void p_addRange2(String t_from,String t_to){
		p_addRange((int)t_from.charAt(0),(int)t_to.charAt(0));
	}
	public final boolean p_isAllowed(int t_char){
		return m__allowed.indexOf(t_char)>=0;
	}
}
