/*
 * A popup listing one button per hint pack, sized to fit the pack count. Each button shows the
 * store price, or a catalogue fallback. Tapping an enabled button closes the popup and reports
 * that button's index to the callback.
 */
package com.valritor.category;

class c_PurchaseDialog extends c_Popup{
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[0];
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_width,String t_headerTxt,c_IDialogCallback t_callback){
		// Height is a header of 5% of device height plus 1.1 button heights per pack. For width
		// 500, 3 packs and device height 1000: 50 + 95·3·1.1 = 363.5.
		super.m_Popup_new(t_width,(float)bb_app.g_DeviceHeight()*0.05f+t_width*0.19f*(float)bb_std_lang.length(c_Data.m_skuHints)*1.1f,t_headerTxt,t_callback,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray);
		m_buttons=new c_MenuButtonWithCoins[bb_std_lang.length(c_Data.m_skuHints)];
		float t_availHeight=p_height()-m_headerBg.p_bottom();
		float t_buttonWidth=t_width*0.95f;
		float t_buttonHeight=t_width*0.19f;
		// n buttons leave n+1 equal gaps. With 313.5 of space below the header, (313.5 − 285) / 4
		// gives gaps of 7.125.
		float t_y=(t_availHeight-(float)bb_std_lang.length(m_buttons)*t_buttonHeight)/(float)(bb_std_lang.length(m_buttons)+1);
		float t_buttony=m_headerBg.p_bottom()+t_y;
		// Prices are filled by skuPrice position and read by button position, so the two arrays
		// line up by index.
		String[] t_prices=bb_std_lang.stringArray(bb_std_lang.length(c_Data.m_skuPrice));
		for(int t_i=0;t_i<bb_std_lang.length(t_prices);t_i=t_i+1){
			c_Product t_product=bb_.g_purchaseManager.p_getProduct(c_Data.m_getSku(t_i));
			if(t_product!=null && t_product.p_Price().length()>0){
				t_prices[t_i]=t_product.p_Price();
			}else{
				t_prices[t_i]="$"+c_Data.m_skuPrice[t_i];
			}
		}
		for(int t_i2=0;t_i2<bb_std_lang.length(m_buttons);t_i2=t_i2+1){
			String t_bigText=String.valueOf(c_Data.m_skuHints[t_i2])+" "+c_TextManager.m_getHintText(c_Data.m_skuHints[t_i2],bb_director.g_uiLanguageId).toUpperCase();
			m_buttons[t_i2]=(new c_MenuButtonWithCoins()).m_MenuButtonWithCoins_new(t_i2,t_buttonWidth,t_buttonHeight,t_bigText,c_UIText.m_pbPricePrefix[bb_director.g_uiLanguageId]+" "+t_prices[t_i2],c_Data.m_skuHints[t_i2],true,"");
			m_buttons[t_i2].p_setAnchorPoint(0.5f,0.0f);
			m_buttons[t_i2].p_setPosition(t_width*0.5f,t_buttony);
			t_buttony+=t_y+t_buttonHeight;
			p_addChild(m_buttons[t_i2]);
		}
		return this;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_receiveInput(){
		// The base popup handles locking and closing first; only touches it leaves unconsumed are
		// tested against the buttons.
		if(!super.p_receiveInput()){
			if(bb_input.g_TouchHit(0)!=0){
				for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
					if(m_buttons[t_i].m_isEnabled && m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						p_show(false);
						m_callback.p_onButtonPressed(this,m_buttons[t_i].m_index);
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}
}
