/*
 * Builds a title, one wrapped line per benefit, a Facebook button with a spinner in the same spot,
 * and sign up and log in buttons, all placed inside m_innerContainer at fractions of the screen
 * height. p_receiveInput handles the first touch. A Facebook tap registers this screen as both
 * parse and Facebook delegate, locks the screen and starts the login. The other taps open a
 * c_BackendLoginScreen. Each callback either reports result 1 and hides, or shows an error and
 * unlocks. p_hide always unregisters both delegates.
 */
package com.valritor.category;

/**
 * Sign-in hub: lists the benefits of an account and offers Facebook, sign up and log in. While a
 * Facebook login runs it listens to the shared parse client and closes once the session is valid.
 */
class c_BackendInitialScreen extends c_BackendUIScreen implements c_IParseCallback,c_IFacebookAPIListener{
	c_FacebookButton m_fbButton=null;
	c_RoundedButton m_signUpButton=null;
	c_RoundedButton m_logInButton=null;
	c_Spinner m_spinner=null;
	
	public final c_BackendInitialScreen m_BackendInitialScreen_new(boolean t_isDarkTheme,c_IBackendUICallback t_callback){
		super.m_BackendUIScreen_new(t_isDarkTheme,false,t_callback);
		// Every c_UIText table is indexed by this id, so a UI language must be set (id 0 or more)
		// before construction.
		int t_lang=bb_director.g_uiLanguageId;
		c_Label t_title=new c_Label().m_Label_new(c_UIText.m_joinTheClub[t_lang],bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f);
		if (t_isDarkTheme!=true){t_title.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);}
		// Min picks the smaller of two factors: one sets the height to 7% of the screen, the other
		// caps the width at the container's. Screen 1000 high with a title 35×200 in a 300-wide
		// container gives min(2, 1.5) = 1.5.
		t_title.p_resizeBy2(bb_math.g_Min2(p_height()*0.07f/t_title.p_height(),m_innerContainer.p_width()/t_title.p_width()),true,true);
		t_title.p_setAnchorPoint(0.5f,0.0f);
		t_title.p_setPosition(m_innerContainer.p_width()*0.5f,0.0f);
		m_innerContainer.p_addChild(t_title);
		// One wrapped line per benefit, stacked under the title.
		float t_y=t_title.p_bottom()+p_height()*0.03f;
		for(int t_i=0;t_i<bb_std_lang.length(c_UIText.m_loginBenefits[t_lang]);t_i=t_i+1){
			c_Label t_line=new c_Label().m_Label_new(c_UIText.m_loginBenefits[t_lang][t_i],bb_uigraphics.g_smallFont,(p_height()*0.035f)/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,m_innerContainer.p_width(),0.0f);
			if (t_isDarkTheme!=true){t_line.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);}
			t_line.p_setAnchorPoint(0.5f,0.0f);
			t_line.p_setPosition(m_innerContainer.p_width()*0.5f,t_y);
			m_innerContainer.p_addChild(t_line);
			// Each next line starts 1.5% below the actual bottom of the last one, since wrapped
			// lines can differ in height.
			t_y=t_line.p_bottom()+p_height()*0.015f;
		}
		float t_btnHeight=p_height()*0.07f;
		m_fbButton=new c_FacebookButton().m_FacebookButton_new(t_btnHeight,t_isDarkTheme,c_UIText.m_loginWith[t_lang]);
		m_fbButton.p_setPosition(m_innerContainer.p_width()*0.5f,m_innerContainer.p_height()*0.6f);
		m_innerContainer.p_addChild(m_fbButton);
		// The spinner matches the button height and sits at its position, hidden until
		// p_setWaiting(true).
		m_spinner=(new c_Spinner().m_Spinner_new(t_btnHeight,-360.0f));
		if (t_isDarkTheme==true){
			m_spinner.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else{
			m_spinner.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		m_spinner.p_setPosition(m_fbButton.p_x(),m_fbButton.p_y());
		m_innerContainer.p_addChild(m_spinner);
		m_spinner.p_visible2(false);
		// The own-account caption sits above the sign up and log in buttons.
		c_Label t_caption=new c_Label().m_Label_new(c_UIText.m_useSGGAccount[t_lang],bb_uigraphics.g_smallFont,(p_height()*0.035f)/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,m_innerContainer.p_width(),0.0f);
		if (t_isDarkTheme!=true){t_caption.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);}
		t_caption.p_setPosition(m_innerContainer.p_width()*0.5f,m_innerContainer.p_height()*0.72f);
		m_innerContainer.p_addChild(t_caption);
		// Buttons are at most five heights wide, or narrower to fit the container.
		float t_btnWidth=bb_math.g_Min2(m_innerContainer.p_width(),5.0f*t_btnHeight);
		m_signUpButton=(new c_RoundedButton().m_RoundedButton_new(t_btnWidth,t_btnHeight,c_UIText.m_signUp[t_lang],bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_GREEN,bb_std_lang.emptyIntArray,0.2f));
		m_signUpButton.p_setPosition(m_innerContainer.p_width()*0.5f,m_innerContainer.p_height()*0.81f);
		m_innerContainer.p_addChild(m_signUpButton);
		m_logInButton=(new c_RoundedButton().m_RoundedButton_new(t_btnWidth,t_btnHeight,c_UIText.m_logIn[t_lang],bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_ORANGE,bb_std_lang.emptyIntArray,0.2f));
		m_logInButton.p_setPosition(m_innerContainer.p_width()*0.5f,m_innerContainer.p_height()*0.92f);
		m_innerContainer.p_addChild(m_logInButton);
		return this;
	}
	
	public final c_BackendInitialScreen m_BackendInitialScreen_new2(){
		super.m_BackendUIScreen_new2();
		return this;
	}
	
	public final void p_setWaiting(boolean t_on){
		// Swaps the button for the spinner and sets m_isLocked while a login is pending.
		m_fbButton.p_visible2((t_on!=true));
		m_spinner.p_visible2(t_on);
		m_isLocked=t_on;
	}
	
	public final void p_openLoginScreen(boolean t_isNewUser){
		c_Scene t_scene=p_scene();
		// The new screen gets the same scene, theme and callback before this one hides, so its
		// result reaches the same receiver.
		new c_BackendLoginScreen().m_BackendLoginScreen_new(t_isNewUser,m_isDarkTheme,m_callback).p_show3(t_scene,true);
		p_hide(false);
	}
	
	public final boolean p_receiveInput(){
		// The base screen gets the first chance to take the input.
		if (super.p_receiveInput()==true){
			return true;
		}else if (bb_input.g_TouchHit(0)!=0){
			float t_x=bb_input.g_TouchX(0);
			float t_y=bb_input.g_TouchY(0);
			if (m_fbButton.p_containsPoint(t_x,t_y)==true){
				p_setWaiting(true);
				// The screen registers as both delegates before p_login starts, so that replies
				// reach it.
				bb_parse.g_parseClient.p_addParseDelegate(this);
				bb_parse.g_parseClient.p_addFacebookDelegate(this);
				bb_parse.g_parseClient.m_fbClient.p_login(new String[0]);
				return true;
			}else if (m_signUpButton.p_containsPoint(t_x,t_y)==true){
				p_openLoginScreen(true);
				return true;
			}else if (m_logInButton.p_containsPoint(t_x,t_y)==true){
				p_openLoginScreen(false);
				return true;
			}
		}
		return false;
	}
	
	public final void p_hide(boolean t_withAnimation){
		// Unregisters before hiding, so a late parse or Facebook reply no longer reaches this
		// screen.
		p_clearAfterResponse();
		super.p_hide(t_withAnimation);
	}
	
	public final void p_clearAfterResponse(){
		bb_parse.g_parseClient.p_removeParseDelegate(this);
		bb_parse.g_parseClient.p_removeFacebookDelegate(this);
		p_setWaiting(false);
	}
	
	public final void p_showError(String t_message){
		// An empty message skips the toast, but the screen is still unlocked.
		if (t_message.length()!=0){
			new c_Toast().m_Toast_new(t_message,bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_RED,0.9f).p_show4(3.0f);
		}
		p_clearAfterResponse();
	}
	
	public final void p_onParseSuccess(c_ParseRequest t_request,c_JSONObject t_response){
		// The Facebook login ends with the Parse user it creates or finds.
		if (bb_parse.g_parseClient.p_isValidSession()==true){
			// Result code 1 goes to the callback when one is set, then the screen hides with
			// animation.
			if (m_callback!=null){m_callback.p_onBackendUIResult(this,1);}
			p_hide(true);
		}
	}
	
	public final void p_onParseError(c_ParseRequest t_request,int t_code,String t_message){
		// Only failures of a POST to /users are shown, and they also unlock the screen. Errors
		// from any other request leave the screen as it is.
		if (t_request.m_apiPoint.compareTo("/users")==0 && t_request.m_verb.compareTo("POST")==0){
			p_showError(t_message);
		}
	}
	
	public final void p_onFacebookResponse(int t_requestID,int t_reqType,String t_apiPoint,String t_httpMethod,String t_responseData){
		// The Facebook session closed before a Parse user was made.
		if (t_reqType==FacebookAPI.REQ_LOGOUT){p_clearAfterResponse();}
	}
	
	public final void p_onFacebookError(int t_requestID,int t_reqType,String t_apiPoint,String t_httpMethod,String t_errorMessage){
		// Any Facebook error shows its message and unlocks.
		p_showError(t_errorMessage);
	}
	
	public final void p_onFacebookCancel(int t_requestID,int t_reqType,String t_apiPoint,String t_httpMethod){
		// A cancelled login only unlocks, with no message.
		p_clearAfterResponse();
	}
}
