/*
 * Offers a promotion with a fixed message, the benefit text in bold and a claim button that
 * becomes a spinner while saving. A tap on the button marks the promo id as redeemed in the shared
 * game data, saves that data and waits. The save reply, a PUT or POST to /classes for the game
 * class, unlocks the screen. On success it reports result 1 and hides; on failure it shows a toast
 * and reports result 2 while the screen stays open.
 */
package com.valritor.category;

class c_BackendPromoScreen extends c_BackendUIScreen implements c_IParseCallback{
	String m_promoId="";
	c_RoundedButton m_claimButton=null;
	c_Spinner m_spinner=null;
	public final c_BackendPromoScreen m_BackendPromoScreen_new(boolean t_isDarkTheme,String t_benefitText,String t_promoId,c_IBackendUICallback t_callback){
		super.m_BackendUIScreen_new(t_isDarkTheme,false,t_callback);
		this.m_promoId=t_promoId;
		c_Label t_msgLabel=new c_Label().m_Label_new(c_UIText.m_backendPromoText[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,(p_height()*0.04f)/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,this.m_innerContainer.p_width(),0.0f);
		if(!t_isDarkTheme){
			t_msgLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		t_msgLabel.p_setPosition(this.m_innerContainer.p_width()*0.5f,this.m_innerContainer.p_height()*0.4f);
		this.m_innerContainer.p_addChild(t_msgLabel);
		c_Label t_benefitLabel=new c_Label().m_Label_new(t_benefitText,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f);
		// The benefit text is scaled to 5% of screen height and placed half its own height below
		// the message's bottom edge.
		t_benefitLabel.p_resizeBy2(((p_height()*0.05f)/t_benefitLabel.p_height()),true,true);
		if(!t_isDarkTheme){
			t_benefitLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		t_benefitLabel.p_setPosition(this.m_innerContainer.p_width()*0.5f,t_msgLabel.p_bottom()+t_benefitLabel.p_height()*0.5f);
		this.m_innerContainer.p_addChild(t_benefitLabel);
		float t_btnHeight=p_height()*0.07f;
		// The width is capped at seven button heights and at the container width, e.g. height 70
		// and container 600 give 490.
		float t_btnWidth=bb_math.g_Min2(this.m_innerContainer.p_width(),t_btnHeight*7.0f);
		this.m_claimButton=new c_RoundedButton().m_RoundedButton_new(t_btnWidth,t_btnHeight,c_UIText.m_receive[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_GREEN,bb_std_lang.emptyIntArray,0.2f);
		this.m_claimButton.p_setPosition(this.m_innerContainer.p_width()*0.5f,this.m_innerContainer.p_height()*0.75f);
		this.m_innerContainer.p_addChild(this.m_claimButton);
		this.m_spinner=new c_Spinner().m_Spinner_new(t_btnHeight,-360.0f);
		if(t_isDarkTheme){
			this.m_spinner.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else{
			this.m_spinner.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		this.m_spinner.p_setPosition(this.m_claimButton.p_x(),this.m_claimButton.p_y());
		this.m_innerContainer.p_addChild(this.m_spinner);
		this.m_spinner.p_visible2(false);
		return this;
	}
	public final c_BackendPromoScreen m_BackendPromoScreen_new2(){
		super.m_BackendUIScreen_new2();
		return this;
	}
	public final void p_setWaiting(boolean t_on){
		this.m_claimButton.p_visible2(!t_on);
		this.m_spinner.p_visible2(t_on);
		this.m_isLocked=t_on;
	}
	@Override
	public final boolean p_receiveInput(){
		// The base screen handles input first, and only touches are handled here; a touch outside
		// the button returns false.
		if(!super.p_receiveInput()){
			if(bb_input.g_TouchHit(0)!=0){
				if(this.m_claimButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					p_setWaiting(true);
					// The delegate is registered before p_save runs, so the save reply reaches
					// this screen.
					bb_parse.g_parseClient.p_addParseDelegate(this);
					bb_parse.g_parseClient.m_myGameData.p_markRedeemed(this.m_promoId);
					bb_parse.g_parseClient.m_myGameData.p_save();
					return true;
				}else{
					return false;
				}
			}
		}else{
			return true;
		}
		return false;
	}
	@Override
	public final void p_hide(boolean t_withAnimation){
		// Unregistering before unlocking means a late save reply no longer reaches a hidden
		// screen.
		bb_parse.g_parseClient.p_removeParseDelegate(this);
		p_setWaiting(false);
		super.p_hide(t_withAnimation);
	}
	public final void p_clearAfterResponse(){
		bb_parse.g_parseClient.p_removeParseDelegate(this);
		p_setWaiting(false);
	}
	@Override
	public final void p_onParseSuccess(c_ParseRequest t_request,c_JSONObject t_response){
		// Replies to any other request on the shared client fail this check and are ignored, and
		// the screen keeps waiting.
		if(t_request.m_apiPoint.compareTo("/classes")==0 && (t_request.m_verb.compareTo("PUT")==0 || t_request.m_verb.compareTo("POST")==0) && t_request.m_className.compareTo(bb_parse.g_parseClient.p_gameClassName())==0 ){
			p_clearAfterResponse();
			if((m_callback)!=null){
				m_callback.p_onBackendUIResult(this,1);
			}
			p_hide(false);
		}
	}
	@Override
	public final void p_onParseError(c_ParseRequest t_request,int t_code,String t_message){
		if(t_request.m_apiPoint.compareTo("/classes")==0 && (t_request.m_verb.compareTo("PUT")==0 || t_request.m_verb.compareTo("POST")==0) && t_request.m_className.compareTo(bb_parse.g_parseClient.p_gameClassName())==0 ){
			String t_errorMsg=t_message;
			// An empty server message is replaced by the generic localized error text, so the
			// toast always has something to show.
			if(t_message.length()==0){
				t_errorMsg=c_UIText.m_error[bb_director.g_uiLanguageId];
			}
			new c_Toast().m_Toast_new(t_errorMsg,bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_RED,0.9f).p_show4(3.0f);
			p_clearAfterResponse();
			if((m_callback)!=null){
				m_callback.p_onBackendUIResult(this,2);
			}
		}
	}
}
