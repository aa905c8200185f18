/*
 * Parse request callback: success delivers the request and its JSON data, and error delivers the
 * request, a code and a message.
 */
package com.valritor.category;

interface c_IParseCallback{
	public void p_onParseSuccess(c_ParseRequest t_request,c_JSONObject t_data);
	public void p_onParseError(c_ParseRequest t_request,int t_errorCode,String t_errorMessage);
}
