/*
 * Keeps a user's server record as a JSON object and mirrors its session token into local storage,
 * saving on every token change. initWith replaces the record with a server reply. When that reply
 * holds an objectId, it pushes changed fields with a PUT to /users, then loads game data and
 * requests /config. updateFromFacebook sends only the Facebook fields that differ from the record.
 * The constructor seeds only the stored token, so the session reads as invalid until initWith
 * supplies an objectId.
 */
package com.valritor.category;

class c_ParseUser extends Object{
	c_BackendLocalStorage m_storage=null;
	c_ParseClient m_parseClient=null;
	c_JSONObject m_data=null;
	public final c_ParseUser m_ParseUser_new(c_ParseClient t_parseClient,c_BackendLocalStorage t_storage){
		m_storage=t_storage;
		m_parseClient=t_parseClient;
		m_data=(new c_JSONObject()).m_JSONObject_new();
		// Only the stored token is copied in, so there is no objectId yet and isValidSession stays
		// false.
		m_data.p_AddPrim4("sessionToken",t_storage.p_parseToken());
		return this;
	}
	public final c_ParseUser m_ParseUser_new2(){
		return this;
	}
	public final String p_sessionToken(){
		return m_data.p_GetItem2("sessionToken","");
	}
	/**
	 * Each call writes the token to storage and saves immediately, including when it is empty.
	 */
	public final void p_sessionToken2(String t_token){
		m_data.p_AddPrim4("sessionToken",t_token);
		m_storage.p_parseToken2(t_token);
		m_storage.p_save();
	}
	public final boolean p_isValidSession(){
		return m_data.p_GetItem2("objectId","").length()>0;
	}
	public final String p_id(){
		return m_data.p_GetItem2("objectId","");
	}
	public final void p_updateFromFacebook(c_FacebookUser t_fbUser){
		if(p_isValidSession()){
			c_JSONObject t_body=(new c_JSONObject()).m_JSONObject_new();
			// A field is sent only when Facebook supplied it and it differs from the record, so
			// "en_US" on both sides sends nothing.
			if(t_fbUser.m_locale.length()>0 && m_data.p_GetItem2("locale","").compareTo(t_fbUser.m_locale)!=0){
				t_body.p_AddPrim4("locale",t_fbUser.m_locale);
			}
			if(t_fbUser.m_gender.length()>0 && m_data.p_GetItem2("gender","").compareTo(t_fbUser.m_gender)!=0){
				t_body.p_AddPrim4("gender",t_fbUser.m_gender);
			}
			if(t_fbUser.m_name.length()>0 && m_data.p_GetItem2("name","").compareTo(t_fbUser.m_name)!=0){
				t_body.p_AddPrim4("name",t_fbUser.m_name);
				// A name or email change also sets updateLists in the body.
				t_body.p_AddPrim("updateLists",true);
			}
			if(t_fbUser.m_email.length()>0 && m_data.p_GetItem2("email","").compareTo(t_fbUser.m_email)!=0){
				// The email is sent as the username as well.
				t_body.p_AddPrim4("username",t_fbUser.m_email);
				t_body.p_AddPrim4("email",t_fbUser.m_email);
				t_body.p_AddPrim("updateLists",true);
			}
			// When no field changed, the body stays empty and no request is made.
			if(t_body.m_values.p_Count()>0){
				c_ParseRequest t_req=(new c_ParseRequest()).m_ParseRequest_new("PUT","/users",m_parseClient,null,"",p_id());
				t_req.p_Send2(t_body.p_ToJSONString(),"application/json;charset=utf-8","utf8");
			}
		}
	}
	public final String p_email(){
		return m_data.p_GetItem2("email","");
	}
	public final boolean p_isEmailVerified(){
		return m_data.p_GetItem5("emailVerified",false);
	}
	public final void p_initWith(c_JSONObject t_user){
		m_data=t_user;
		// The token is saved before the validity check, so a reply without a sessionToken stores
		// an empty token.
		p_sessionToken2(m_data.p_GetItem2("sessionToken",""));
		if(p_isValidSession()){
			c_JSONObject t_body=(new c_JSONObject()).m_JSONObject_new();
			c_JSONArray t_markets=null;
			// A JSONArray under markets gains this market id only if it lacks it. A missing key,
			// or one holding anything else, becomes a new one-element array. The body carries
			// markets only in these changed cases.
			if(m_data.m_values.p_Contains("markets")){
				t_markets=bb_std_lang.as(c_JSONArray.class,m_data.p_GetItem("markets"));
				if(t_markets!=null){
					if(!t_markets.p_Contains3(m_parseClient.m__marketId)){
						t_markets.p_AddPrim6(m_parseClient.m__marketId);
						t_body.p_AddItem("markets",t_markets);
					}
				}else{
					t_markets=(new c_JSONArray()).m_JSONArray_new();
					t_markets.p_AddPrim6(m_parseClient.m__marketId);
					m_data.p_AddItem("markets",t_markets);
					t_body.p_AddItem("markets",t_markets);
				}
			}else{
				t_markets=(new c_JSONArray()).m_JSONArray_new();
				t_markets.p_AddPrim6(m_parseClient.m__marketId);
				m_data.p_AddItem("markets",t_markets);
				t_body.p_AddItem("markets",t_markets);
			}
			String t_fbEmail=m_parseClient.m_fbClient.m_user.m_email;
			// t_user is the same object as m_data, so this compares against the record just
			// received.
			if(t_fbEmail.length()>0 && t_user.p_GetItem2("email","").compareTo(t_fbEmail)!=0){
				t_body.p_AddPrim4("email",t_fbEmail);
				t_body.p_AddPrim4("username",t_fbEmail);
			}
			if(t_body.m_values.p_Count()>0){
				c_ParseRequest t_req=(new c_ParseRequest()).m_ParseRequest_new("PUT","/users",m_parseClient,null,"",p_id());
				// updateLists is added after the count check, so it never triggers a request by
				// itself.
				t_body.p_AddPrim("updateLists",true);
				t_req.p_Send2(t_body.p_ToJSONString(),"application/json;charset=utf-8","utf8");
			}
			// Game data and config are loaded whether or not the PUT was sent.
			m_parseClient.m_myGameData.p_load();
			c_ParseRequest t_req2=(new c_ParseRequest()).m_ParseRequest_new("GET","/config",m_parseClient,null,"","");
			t_req2.p_Send();
		}
	}
	/**
	 * Dropping the record makes isValidSession false, but the stored token is left as it was.
	 */
	public final void p_clear(){
		m_data=(new c_JSONObject()).m_JSONObject_new();
		m_parseClient.m_myGameData.p_clearAll();
	}
}
