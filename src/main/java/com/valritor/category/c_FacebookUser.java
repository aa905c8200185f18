/*
 * Holds the profile and token that the client fills from login and /me replies; p_clear resets
 * every field to empty, which the client does on logout.
 */
package com.valritor.category;

class c_FacebookUser{
	String m_accessToken="";
	String m_idForApp="";
	String m_name="";
	String m_email="";
	String m_tokenForBusiness="";
	String m_gender="";
	String m_locale="";
	public final c_FacebookUser m_FacebookUser_new(){
		return this;
	}
	public final void p_clear(){
		m_accessToken="";
		m_idForApp="";
		m_name="";
		m_email="";
		m_tokenForBusiness="";
		m_gender="";
		m_locale="";
		return;
	}
}
