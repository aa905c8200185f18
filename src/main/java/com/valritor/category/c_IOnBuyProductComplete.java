/*
 * Callback receiving an error code and the c_Product involved in a buy request.
 */
package com.valritor.category;

interface c_IOnBuyProductComplete{
	public void p_OnBuyProductComplete(int t_errorcode,c_Product t_product);
}
