/*
 * Callback receiving an error code and the c_Product array from opening the store.
 */
package com.valritor.category;

interface c_IOnOpenStoreComplete{
	public void p_OnOpenStoreComplete(int t_errorcode,c_Product[] t_products);
}
