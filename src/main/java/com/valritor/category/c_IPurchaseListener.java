/*
 * Listener for restoring purchases, which gets an error code and products, and for one purchase,
 * which gets code, product, count and raw purchase data.
 */
package com.valritor.category;

interface c_IPurchaseListener{
	public void p_onRestorePurchasesComplete(int t_errorcode,c_Product[] t_products);
	public void p_onPurchaseComplete(int t_errorcode,c_Product t_product,int t_productCount,String t_rawPurchaseData);
}
