/*
 * Callback handed the c_HttpRequest whose processing has completed.
 */
package com.valritor.category;

interface c_IOnHttpRequestComplete{
	public void p_OnHttpRequestComplete(c_HttpRequest t_request);
}
