/*
 * Shows a confirmation popup with the out-of-words text and two buttons: reset (index 0, red) and
 * cancel (index 1, green). The bottom 40% of the height is kept for the buttons, and the text is
 * placed in the space between the header and that area. Input handling matches the rate popup:
 * Popup gets the first chance, then a touched button plays a sound, hides the popup and reports
 * its index to the callback.
 */
package com.valritor.category;

class c_ResetDialog extends c_Popup{
	c_SimpleButton[] m_buttons=new c_SimpleButton[2];
	public final c_ResetDialog m_ResetDialog_new(float t_width,float t_height,String t_headerTxt,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_headerTxt,t_callback,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray);
		float t_yStart=this.m_headerBg.p_bottom();
		float t_btnAreaHeight=t_height*0.4f;
		// This is the space left for the text. For a 500-high dialog with a 50-high header it is
		// 500 - 200 - 50 = 250, so the text centre lands 150 below the header.
		float t_maxLblHeight=t_height-t_btnAreaHeight-m_headerBg.p_height();
		float t_txtScale=bb_app.g_DeviceHeight()*.035f/bb_uigraphics.g_smallFont.p_GetFontHeight();
		c_Label t_txt=new c_Label().m_Label_new(c_TextManager.m_outOfWordsText[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,t_txtScale,2,false,false,0.9f*t_width,0.0f);		 
		t_txt.p_setPosition(0.5f*t_width,t_yStart+0.6f*t_maxLblHeight);
		if(c_ImageManager.m_isNightMode==true){
			t_txt.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		}else{
			t_txt.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}		
		this.p_addChild(t_txt);
		m_buttons[0]=new c_SimpleButton().m_SimpleButton_new(t_width*0.65f,1.1f*m_headerBg.p_height(),c_UIText.m_reset[bb_director.g_uiLanguageId].toUpperCase(),bb_uigraphics.g_boldFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_RED,.2f);
		m_buttons[1]=new c_SimpleButton().m_SimpleButton_new(t_width*0.65f,1.1f*m_headerBg.p_height(),c_UIText.m_cancel[bb_director.g_uiLanguageId].toUpperCase(),bb_uigraphics.g_boldFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_LIGHT_GREEN,.2f);
		// The two buttons sit 0.75 button heights above and below the middle of the button area,
		// which leaves a gap of half a button height between them. Both offsets use button 0's
		// height, which equals button 1's because both are built with the same height.
		m_buttons[0].p_setPosition(.5f*t_width,t_height-.5f*t_btnAreaHeight-m_buttons[0].p_height()*.75f);
		this.p_addChild(m_buttons[0]);
		m_buttons[1].p_setPosition(.5f*t_width,t_height-.5f*t_btnAreaHeight+m_buttons[0].p_height()*.75f);
		this.p_addChild(m_buttons[1]);
		return this;
	}
	public final c_ResetDialog m_ResetDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	/**
	 * Returns true if Popup handled the input or a button was touched.
	 */
	public final boolean p_receiveInput(){
		boolean t_found=true;
		if(!super.p_receiveInput()){
			if(bb_input.g_TouchHit(0)!=0){
				int t_i=0;
				while(t_i<bb_std_lang.length(m_buttons)){
					if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						this.p_show(false);				
						this.m_callback.p_onButtonPressed(this,t_i);
						return true;
					}
					t_i=t_i+1;
				}
			}
			t_found=false;
		}
		return t_found;
	}
}
