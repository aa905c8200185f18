package com.valritor.category;

/**
 * Declares one callback that receives a backend UI screen and an integer result.
 */
interface c_IBackendUICallback{
	void p_onBackendUIResult(c_BackendUIScreen t_screen,int t_result);
}
