/*
 * Callback for Facebook API requests. Each of the three outcomes (error, response or cancel)
 * reports the request id, request type, API endpoint and HTTP method, and the error and response
 * outcomes also pass text.
 */
package com.valritor.category;

interface c_IFacebookAPIListener{
	public void p_onFacebookError(int t_requestID,int t_reqType,String t_apiPoint,String t_httpMethod,String t_errorMessage);
	public void p_onFacebookResponse(int t_requestID,int t_reqType,String t_apiPoint,String t_httpMethod,String t_responseData);
	public void p_onFacebookCancel(int t_requestID,int t_reqType,String t_apiPoint,String t_httpMethod);
}
