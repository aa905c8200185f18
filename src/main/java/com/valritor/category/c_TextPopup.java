/*
 * Popup with a header, a wrapped message and a single OK button; touching the button closes it and
 * reports button 0 to the callback.
 */
package com.valritor.category;

class c_TextPopup extends c_Popup{
	c_SimpleButton m_okButton;
	c_Label m_helpLabel;
	/**
	 * Input goes to the base popup first, and a true result there ends handling. Otherwise only a
	 * touch hit on the OK button counts: it plays sound 0, hides the popup, and then notifies the
	 * callback.
	 */
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		boolean t_result=false;
		if(bb_input.g_TouchHit(0)!=0 && m_okButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			p_show(false);
			if(m_callback!=null){
				m_callback.p_onButtonPressed(this,0);
			}
			t_result=true;
		}
		return t_result;
	}
	public final void p_setMsg(String t_header,String t_text){
		m_helpLabel.p_setText(t_text);
		m_headerLabel.p_setText(t_header);
	}
	public final c_TextPopup m_TextPopup_new(float t_width,float t_height,String t_headerTxt,String t_msgTxt,c_IDialogCallback t_callback,float t_relTextHeight){
		super.m_Popup_new(t_width,t_height,t_headerTxt,t_callback,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray);
		// This scale makes the small font's height equal t_relTextHeight of the device height; for
		// example, 0.03 on a 1000-pixel-high device gives text 30 pixels tall.
		float t_txtScale=(float)(bb_app.g_DeviceHeight())*t_relTextHeight/bb_uigraphics.g_smallFont.p_GetFontHeight();
		m_helpLabel=new c_Label().m_Label_new(t_msgTxt,bb_uigraphics.g_smallFont,t_txtScale,2,false,false,t_width*0.85f,0.0f);
		if(c_ImageManager.m_isNightMode){
			m_helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		}else{
			m_helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		p_addChild(m_helpLabel);
		float t_btnHeight=m_headerBg.p_height()*1.1f;
		m_okButton=new c_SimpleButton().m_SimpleButton_new(t_btnHeight*5.0f,t_btnHeight,c_UIText.m_ok[bb_director.g_uiLanguageId].toUpperCase(),bb_uigraphics.g_boldFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_LIGHT_GREEN,0.2f);
		m_okButton.p_setPosition(0.5f*t_width,t_height-m_headerBg.p_height()*1.5f);
		p_addChild(m_okButton);
		// The message is centred horizontally between the header and the button. It is placed
		// after the button exists so the button's top can be read.
		m_helpLabel.p_setPosition(0.5f*t_width,m_headerBg.p_bottom()+(m_okButton.p_top()-m_headerBg.p_height())*0.55f);
		return this;
	}
	public final c_TextPopup m_TextPopup_new2(){
		super.m_Popup_new2();
		return this;
	}
}
