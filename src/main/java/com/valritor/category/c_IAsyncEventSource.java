package com.valritor.category;

/**
 * Declares one method that takes no arguments and returns nothing.
 */
interface c_IAsyncEventSource{
	void p_UpdateAsyncEvents();
}
