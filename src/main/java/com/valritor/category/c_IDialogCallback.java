/*
 * Receives the index of the button pressed on a dialog, and requests to show or hide a shade.
 */
package com.valritor.category;

interface c_IDialogCallback{
	public void p_onButtonPressed(c_Dialog t_dialog,int t_index);
	public void p_showShade(boolean t_show);
}
