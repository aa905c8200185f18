package com.valritor.category;

/**
 * Declares the hook an action calls with itself and its node; c_FadeAction calls it on completion.
 */
interface c_IActionCallback{
	void p_onActionComplete(c_Action t_action,c_Node2d t_node);
}
