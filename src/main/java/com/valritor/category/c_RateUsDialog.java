/*
 * Shows a popup inviting the player to rate, with help text and two buttons: rate at index 0 and
 * close at index 1. In mode 0 the text gains a bonus line for one hint; any other mode appends a
 * free-invitation text and sets the header to the rate label in upper case. For input, Popup's
 * handler gets the first chance. If it does not handle the input, a touch on a button plays a
 * sound, hides the popup and passes that button's index to the callback.
 */
package com.valritor.category;

class c_RateUsDialog extends c_Popup{
	c_SimpleButton[] m_buttons=new c_SimpleButton[2];
	c_Label m_helpLabel=null;
	public final boolean p_receiveInput(){
		// The result is true when Popup handled the input or a button was hit, and false
		// otherwise.
		boolean t_found=true;
		if(!super.p_receiveInput()){
			if(bb_input.g_TouchHit(0)!=0){
				int t_i=0;
				while(t_i<bb_std_lang.length(this.m_buttons)){
					if(this.m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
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
	public final c_RateUsDialog m_RateUsDialog_new(float t_width,float t_height,String t_headerTxt,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_headerTxt,t_callback,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray);
		// Picks a scale that makes the small font's height 4% of the device height.
		float t_txtScale=bb_app.g_DeviceHeight()*.04f/bb_uigraphics.g_smallFont.p_GetFontHeight();
		String t_helpText=c_UIText.m_rateInvitationStart[bb_director.g_uiLanguageId];		
		if(bb_.g_ratingInvitationMode==0){
			t_helpText=t_helpText+"\n\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(1)+" "+c_TextManager.m_getHintText(1,bb_director.g_uiLanguageId);
		}else{		
			t_helpText=t_helpText+c_UIText.m_rateInvitationFree[bb_director.g_uiLanguageId];	
			this.m_headerLabel.p_setText(c_UIText.m_rate[bb_director.g_uiLanguageId].toUpperCase());
		}
		this.m_helpLabel=new c_Label().m_Label_new(t_helpText,bb_uigraphics.g_smallFont,t_txtScale,2,false,false,0.9f*t_width,0.0f);
		this.m_helpLabel.p_setPosition(.5f*t_width,.35f*t_height);
		if(c_ImageManager.m_isNightMode==true){
			this.m_helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		}else{
			this.m_helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}		
		this.p_addChild(m_helpLabel);
		// Gives the button centres as fractions of the dialog height: rate at 67% and close at
		// 85%, in the same order as the colours and texts below.
		float[] t_h=new float[]{.670f,.85f};
		int[][] t_bgColor=new int[][]{c_UIGraphics.m_COLOR_W_RED,c_UIGraphics.m_COLOR_GREY_192};
		String[] t_txt=new String[]{c_UIText.m_rate[bb_director.g_uiLanguageId],c_UIText.m_close[bb_director.g_uiLanguageId]};
		// Buttons are 1.1 times as tall as the header background and 65% of the dialog width.
		float t_btnHeight=m_headerBg.p_height()*1.1f;
		float t_btnWidth=t_width*0.65f;
		int t_i=0;
		while(t_i<bb_std_lang.length(this.m_buttons)){
			this.m_buttons[t_i]=new c_SimpleButton().m_SimpleButton_new(t_btnWidth,t_btnHeight,t_txt[t_i],bb_uigraphics.g_boldFont,c_UIGraphics.m_COLOR_WHITE,t_bgColor[t_i],.2f);
			this.m_buttons[t_i].p_setPosition(.5f*t_width,t_h[t_i]*t_height);
			this.p_addChild(m_buttons[t_i]);
			t_i=t_i+1;
		}
		return this;
	}
	public final c_RateUsDialog m_RateUsDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
}
