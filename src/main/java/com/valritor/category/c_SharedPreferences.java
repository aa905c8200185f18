/*
 * Keeps key-value pairs as a JSON object that is loaded from, and saved to, the app's persisted
 * state string.
 */
package com.valritor.category;

class c_SharedPreferences extends c_JSONObject{
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		return this;
	}
	/**
	 * Starts empty when no state is saved; otherwise it parses the saved JSON and adopts its value
	 * map.
	 */
	public static c_SharedPreferences m_init(){
		String t_bundle=bb_app.g_LoadState();
		c_SharedPreferences t_sp=(new c_SharedPreferences()).m_SharedPreferences_new();
		if(t_bundle.length()>0){
			c_JSONObject t_jo=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_bundle));
			t_sp.m_values=t_jo.m_values;
		}
		return t_sp;
	}
	public final void p_commit(){
		// Serializes all values to JSON and overwrites the saved state; changes persist only after
		// this call.
		bb_app.g_SaveState(p_ToJSONString());
	}
	@Override
	public final String p_ToString(){
		return super.p_ToString();
	}
}
