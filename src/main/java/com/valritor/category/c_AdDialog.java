/*
 * Shows an ad popup with the ad text, an install button and a remind label, and passes taps on
 * them to the dialog callback. The constructor sizes the text from the device height and shrinks
 * it until it clears the header. The remind label reuses that final scale. Input goes to the base
 * popup first. Only a touch the popup doesn't consume is tested against the two controls. Each
 * control hides the dialog and reports index 0 (install) or 1 (remind).
 */
package com.valritor.category;

class c_AdDialog extends c_Popup{
	c_SimpleButton m_downloadButton=null;
	c_Label m_pauseButton=null;
	
	public final c_AdDialog m_AdDialog_new(float width,float height,String headerTxt,String adText,c_IDialogCallback callback){
		super.m_Popup_new(width,height,headerTxt,callback,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray);
		// text
		float txtScale=bb_app.g_DeviceHeight()*0.035f/bb_uigraphics.g_smallFont.p_GetFontHeight();
		c_Label textLabel=new c_Label().m_Label_new(adText,bb_uigraphics.g_smallFont,txtScale,2,false,false,width*0.9f,0.0f);
		textLabel.p_setPosition(width*0.5f,height*0.45f);
		if(c_ImageManager.m_isNightMode){
			textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		}else{
			textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		
		p_addChild(textLabel);
		// shrink the text until it clears the header
		while(textLabel.p_top()<=m_headerBg.p_bottom()+m_headerBg.p_height()*0.25f){
			txtScale*=0.9f;
			textLabel.p_setFontScale2(txtScale);
			textLabel.p_setText(adText);
		}
		// Button is 10% taller than the header and 65% of the dialog width.
		float btnHeight=m_headerBg.p_height()*1.1f;
		float btnWidth=width*0.65f;
		
		m_downloadButton=new c_SimpleButton().m_SimpleButton_new(btnWidth,btnHeight,c_UIText.m_install[bb_director.g_uiLanguageId].toUpperCase(),bb_uigraphics.g_boldFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_RED,0.2f);
		m_downloadButton.p_setPosition(width*0.5f,height*0.75f);
		p_addChild(m_downloadButton);									
		// pause button...
		m_pauseButton=new c_Label().m_Label_new(c_UIText.m_remind[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,txtScale,2,false,false,width*0.9f,0.0f);
		m_pauseButton.p_setPosition(width*0.5f,height*0.92f);
		m_pauseButton.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		p_addChild(m_pauseButton);
		return this;
	}
	public final c_AdDialog m_AdDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_receiveInput(){
		// A true result from the base popup means it consumed the touch, and neither control is
		// tested.
		if(!super.p_receiveInput()){
			if(bb_input.g_TouchHit(0)!=0){
				if(m_downloadButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					// download ad...
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					// The dialog is hidden before the callback runs, so the callback sees it
					// already closed.
					p_show(false);
					m_callback.p_onButtonPressed(this,0);
					return true;
				}else if(m_pauseButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,1);
					return true;
				}
			}
			return false;
		}
		return true;
	}
}
