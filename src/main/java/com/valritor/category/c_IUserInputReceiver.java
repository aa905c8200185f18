/*
 * Single-method contract whose p_receiveInput returns a boolean.
 */
package com.valritor.category;

interface c_IUserInputReceiver{
	public boolean p_receiveInput();
}
