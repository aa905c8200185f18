package com.valritor.category;

/**
 * Listener for Facebook requests; every callback carries the originating request ID.
 */
interface c_IFacebookAPIListener{
	public void p_onFacebookError(int t_requestID,int t_errorCode,String t_errorType,String t_errorMessage,String t_errorData);
	public void p_onFacebookResponse(int t_requestID,int t_status,String t_code,String t_message,String t_responseData);
	public void p_onFacebookCancel(int t_requestID,int t_errorCode,String t_errorType,String t_errorMessage);
}
