/*
 * Callback receiving an error code and the array of owned c_Product entries.
 */
package com.valritor.category;

interface c_IOnGetOwnedProductsComplete{
	public void p_OnGetOwnedProductsComplete(int t_errorcode,c_Product[] t_products);
}
