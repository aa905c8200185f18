/*
 * Wraps the native API and acts as its listener: the constructor creates and initialises the
 * native object with this instance as receiver, so it must run before p_login or p_getMe. Results
 * return through onComplete, onError and onCancel. These keep m_user in step with login, /me
 * replies and logout, then hand each event on to the optional m__callback.
 */
package com.valritor.category;

class c_FacebookClient extends FacebookAPIListener{
	c_IFacebookAPIListener m__callback=null;
	FacebookAPI m__nativeAPI=null;
	String m_appId="";
	/**
	 * Default permissions, used whenever a caller passes an empty array to the constructor or to
	 * p_login.
	 */
	String[] m__permissions=new String[]{"public_profile","email","user_friends"};
	c_FacebookUser m_user=new c_FacebookUser().m_FacebookUser_new();
	/**
	 * Request id of the latest /me call; onComplete compares incoming ids against it to decide
	 * which reply to parse.
	 */
	int m__meReqId=0;
	public final c_FacebookClient m_FacebookClient_new(String t_appId,String[] t_permissions,c_IFacebookAPIListener t_callback){
		m__callback=t_callback;
		m__nativeAPI=new FacebookAPI();
		m_appId=t_appId;
		// An empty list keeps the defaults above, so init always receives a non-empty permission
		// list.
		if(bb_std_lang.length(t_permissions)!=0){
			m__permissions=t_permissions;
		}
		m__nativeAPI.init(t_appId,m__permissions,this);
		return this;
	}
	public final c_FacebookClient m_FacebookClient_new2(){
		return this;
	}
	/**
	 * Returns null when ReadJSON yields nothing; otherwise the parsed item is passed through
	 * bb_std_lang.as to c_JSONObject.
	 */
	public final c_JSONObject p_stringToJSONObject(String t_text){
		c_JSONDataItem t_data=c_JSONData.m_ReadJSON(t_text);
		if((t_data)!=null){
			return bb_std_lang.as(c_JSONObject.class, t_data);
		}else{
			return null;
		}
	}
	@Override public final void onComplete(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod,String t_response){
		// A login stores the response as the access token, a request's reply may fill the user, and
		// a logout clears it. Every type is still forwarded to the callback afterwards.
		int t_1=t_reqType;
		if(t_1==FacebookAPI.REQ_LOGIN){
			m_user.m_accessToken=t_response;
		}else{
			if(t_1==FacebookAPI.REQ_REQUEST){
				// Only the reply to the latest p_getMe request is parsed; other request replies go
				// straight to the callback. A missing field becomes an empty string.
				if(t_reqId==m__meReqId){
					c_JSONObject t_data=p_stringToJSONObject(t_response);
					if((t_data)!=null){
						m_user.m_idForApp=t_data.p_GetItem2("id","");
						m_user.m_name=t_data.p_GetItem2("name","");
						m_user.m_email=t_data.p_GetItem2("email","");
						m_user.m_tokenForBusiness=t_data.p_GetItem2("token_for_business","");
						m_user.m_gender=t_data.p_GetItem2("gender","");
						m_user.m_locale=t_data.p_GetItem2("locale","");
					}
				}
			}else{
				if(t_1==FacebookAPI.REQ_LOGOUT){
					m_user.p_clear();
				}
			}
		}
		if(m__callback!=null){
			m__callback.p_onFacebookResponse(t_reqId,t_reqType,t_apiPoint,t_httpMethod,t_response);
		}
		return;
	}
	/**
	 * Errors and cancellations leave m_user untouched and are forwarded only when a callback was
	 * given.
	 */
	@Override public final void onError(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod,String t_msg){
		if(m__callback!=null){
			m__callback.p_onFacebookError(t_reqId,t_reqType,t_apiPoint,t_httpMethod,t_msg);
		}
		return;
	}
	@Override public final void onCancel(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod){
		if(m__callback!=null){
			m__callback.p_onFacebookCancel(t_reqId,t_reqType,t_apiPoint,t_httpMethod);
		}
		return;
	}
	public final boolean p_isValidSession(){
		return m__nativeAPI.isValidSession();
	}
	public final void p_getMe(){
		// Without a valid session nothing is sent, and m__meReqId keeps its earlier value.
		if(p_isValidSession()){
			// The fields parameter asks for exactly the six keys that onComplete copies into
			// m_user.
			m__meReqId=m__nativeAPI.request("/me",new String[][]{new String[]{
				"fields","id,name,email,token_for_business,gender,locale"
			}},"GET",this);
		}
		return;
	}
	public final void p_login(String[] t_permissions){
		if(bb_std_lang.length(t_permissions)>0){
			m__nativeAPI.login(t_permissions);
		}else{
			m__nativeAPI.login(m__permissions);
		}
		return;
	}
}
