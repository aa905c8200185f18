/*
 * After a completed purchase, grants the hints for the bought SKU, marks the user as paying and
 * saves the data. It then sends an analytics event with the UI language, the next puzzle number
 * and the catalogue price. Restoring purchases does nothing.
 */
package com.valritor.category;

class c_PurchaseDataProcessor extends Object implements c_IPurchaseDataProcessor{
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new(){
		return this;
	}
	public final void p_restorePurchases(c_Product[] t_products){
	}
	public final void p_savePurchase(c_Product t_product,int t_quantity){
		String t_lang="?";
		// The language is "?" when no UI language is set.
		if(bb_director.g_uiLanguageId>=0){
			t_lang=c_UIText.m_language[bb_director.g_uiLanguageId];
		}
		int t_analyticsValue=0;
		c_Data.m_addHints(c_Data.m_getSkuHints(t_product.p_Identifier()));
		int t_index=c_Data.m_getSkuIndex(t_product.p_Identifier());
		if(t_index>=0){
			// An unknown SKU leaves the analytics value at 0.
			t_analyticsValue=bb_utilities.g_round(Float.parseFloat(c_Data.m_skuPrice[t_index].trim()));
		}
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		bb_.g_isPayingUser=true;
		c_Data.m_saveData();
		GA.sendEvent("UA-00000000-0","purchase 1",t_lang,String.valueOf(c_Data.m_getSolvedPuzzleCount()+1),t_analyticsValue);
	}
}
