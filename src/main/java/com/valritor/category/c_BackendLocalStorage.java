/*
 * Keeps a session token and a count in memory. Both are loaded from
 * bb_director.g_sharedPreferences when the object is constructed and are written back only when
 * p_save runs, so the setters change the in-memory copy alone.
 */
package com.valritor.category;

/**
 * Parse session token and sign-up offer count, kept across runs in the shared preferences.
 */
class c_BackendLocalStorage{
	String m__parseToken="";
	int m__signupOfferCount=0;
	public final c_BackendLocalStorage m_BackendLocalStorage_new(){
		m__parseToken=bb_director.g_sharedPreferences.p_GetItem2("parseToken","");
		m__signupOfferCount=bb_director.g_sharedPreferences.p_GetItem3("signupOfferCount",0);
		return this;
	}
	public final String p_parseToken(){
		return m__parseToken;
	}
	public final void p_parseToken2(String t_token){
		m__parseToken=t_token;
	}
	public final int p_signupOfferCount(){
		return m__signupOfferCount;
	}
	public final void p_signupOfferCount2(int t_count){
		m__signupOfferCount=t_count;
	}
	/**
	 * Writes both current values, then commits once after both adds.
	 */
	public final void p_save(){
		bb_director.g_sharedPreferences.p_AddPrim4("parseToken",m__parseToken);
		bb_director.g_sharedPreferences.p_AddPrim2("signupOfferCount",m__signupOfferCount);
		bb_director.g_sharedPreferences.p_commit();
	}
}
