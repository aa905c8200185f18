/*
 * Extends the base overlay with a "not verified" message and a resend button. The corner cross
 * serves as the exit. Tapping resend registers this screen as a parse delegate and asks the client
 * to resend the verification email, while a spinner replaces the button. A PUT on /users that
 * succeeds opens a message screen with the user's email, reports result 1 and hides this screen. A
 * failed one shows a toast and restores the button.
 */
package com.valritor.category;

class c_BackendVerifyEmailScreen extends c_BackendUIScreen implements c_IParseCallback{
	c_RoundedButton m_resendButton=null;
	c_Spinner m_spinner=null;
	
	public final c_BackendVerifyEmailScreen m_BackendVerifyEmailScreen_new(boolean t_isDarkTheme,c_IBackendUICallback t_callback){
		super.m_BackendUIScreen_new(t_isDarkTheme,false,t_callback);
		// The font is scaled so that the text is 4% of the screen's height, and it wraps at the
		// width of the inner container.
		c_Label t_msgLabel=new c_Label().m_Label_new(c_UIText.m_emailNotVerified[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,(p_height()*0.04f)/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,m_innerContainer.p_width(),0.0f);
		if (t_isDarkTheme!=true){t_msgLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);}
		t_msgLabel.p_setPosition(m_innerContainer.p_width()*0.5f,m_innerContainer.p_height()*0.4f);
		m_innerContainer.p_addChild(t_msgLabel);
		float t_btnHeight=p_height()*0.07f;
		// The button is 7% of the screen's height and at most seven heights wide. On a
		// 1000-pixel-tall screen it is 70 pixels high and up to 490 pixels wide.
		float t_btnWidth=bb_math.g_Min2(m_innerContainer.p_width(),7.0f*t_btnHeight);
		m_resendButton=(new c_RoundedButton().m_RoundedButton_new(t_btnWidth,t_btnHeight,c_UIText.m_resendEmail[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_GREEN,bb_std_lang.emptyIntArray,0.2f));
		m_resendButton.p_setPosition(m_innerContainer.p_width()*0.5f,m_innerContainer.p_height()*0.75f);
		m_innerContainer.p_addChild(m_resendButton);
		m_spinner=(new c_Spinner().m_Spinner_new(t_btnHeight,-360.0f));
		if (t_isDarkTheme==true){
			m_spinner.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else{
			m_spinner.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		// The spinner sits on top of the button and stays hidden until p_setWaiting(true) is
		// called.
		m_spinner.p_setPosition(m_resendButton.p_x(),m_resendButton.p_y());
		m_innerContainer.p_addChild(m_spinner);
		m_spinner.p_visible2(false);
		
		return this;
	}
	
	public final c_BackendVerifyEmailScreen m_BackendVerifyEmailScreen_new2(){
		super.m_BackendUIScreen_new2();
		return this;
	}
	
	public final void p_show3(c_Scene t_onScene,boolean t_withAnimation){
		super.p_show3(t_onScene,t_withAnimation);
		// Marks the reminder as given on every call, even when the screen was already shown.
		bb_parse.g_parseClient.m_hasRemindedToVerifyEmail=true;
	}
	
	public final void p_setWaiting(boolean t_on){
		m_resendButton.p_visible2((t_on!=true));
		m_spinner.p_visible2(t_on);
		// Locking makes the base p_receiveInput consume all other input, so the resend button
		// can't be tapped again while a request is pending.
		m_isLocked=t_on;
	}
	
	public final boolean p_receiveInput(){
		// The resend tap is checked only when the base did not consume the input, which means the
		// screen is unlocked and no exit was requested.
		if (super.p_receiveInput()==true){
			return true;
		}else{
			if (bb_input.g_TouchHit(0)!=0 && m_resendButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))==true){
				p_setWaiting(true);
				bb_parse.g_parseClient.p_addParseDelegate(this);
				// A false result means no request was sent, so the delegate and the waiting state
				// are undone here.
				if (bb_parse.g_parseClient.p_resendVerificationEmail()==false){
					bb_parse.g_parseClient.p_removeParseDelegate(this);
					new c_Toast().m_Toast_new("user isn't logged in",bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_RED,0.9f).p_show4(3.0f);
					p_setWaiting(false);
				}
				return true;
			}
		}
		return false;
	}
	
	public final void p_hide(boolean t_withAnimation){
		// Once the delegate is removed, a response that arrives after hiding no longer reaches
		// this screen.
		bb_parse.g_parseClient.p_removeParseDelegate(this);
		p_setWaiting(false);
		super.p_hide(t_withAnimation);
	}
	
	public final void p_clearAfterResponse(){
		bb_parse.g_parseClient.p_removeParseDelegate(this);
		p_setWaiting(false);
	}
	
	public final void p_onParseSuccess(c_ParseRequest t_request,c_JSONObject t_response){
		// Only PUT responses for /users are handled, and all others are ignored.
		if (t_request.m_apiPoint.compareTo("/users")==0 && t_request.m_verb.compareTo("PUT")==0){
			p_clearAfterResponse();
			// Uses the email from the response, then the stored email of the current user, and
			// then an empty string.
			String t_email=t_response.p_GetItem2("email",bb_parse.g_parseClient.m_me.m_data.p_GetItem2("email",""));
			String t_msg=bb_utilities.g_formatString(c_UIText.m_registrationMessage[bb_director.g_uiLanguageId],new String[]{t_email});
			c_BackendMessageScreen t_msgScreen=new c_BackendMessageScreen().m_BackendMessageScreen_new(t_msg,m_isDarkTheme,m_callback);
			// The message screen is shown before this screen hides, so the scene is still
			// available to pass to it.
			t_msgScreen.p_show3(p_scene(),false);
			if (m_callback!=null){m_callback.p_onBackendUIResult(this,1);}
			p_hide(false);
		}
	}
	
	public final void p_onParseError(c_ParseRequest t_request,int t_code,String t_message){
		if (t_request.m_apiPoint.compareTo("/users")==0 && t_request.m_verb.compareTo("PUT")==0){
			// An error with an empty message shows no toast, but the waiting state is cleared
			// either way.
			if (t_message.length()!=0){
				new c_Toast().m_Toast_new(t_message,bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_RED,0.9f).p_show4(3.0f);
			}
			p_clearAfterResponse();
		}
	}
}
