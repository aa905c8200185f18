/*
 * Builds a sign-up or log-in form in the inherited inner container: a title, email and password
 * fields each with an error label, a send button with a spinner in its place, and a password-reset
 * link only for returning users, each element stacked below the previous one's bottom edge.
 * p_receiveInput moves focus between the fields or starts a request on the shared parse client,
 * after registering this screen as a delegate and locking it through p_setWaiting. The reply
 * arrives in p_onParseSuccess or p_onParseError, which unregister and unlock through
 * p_clearAfterResponse before acting.
 */
package com.valritor.category;

class c_BackendLoginScreen extends c_BackendUIScreen implements c_IParseCallback{
	boolean m_isNewUser = false;
	c_TextInputField m_emailInput = null;
	c_Label m_emailErrorLabel = null;
	c_TextInputField m_passInput = null;
	c_Label m_passErrorLabel = null;
	c_RoundedButton m_sendButton = null;
	c_Spinner m_spinner = null;
	c_Label m_resetButton = null;
	c_TextInputField m_inputInFocus = null;
	/**
	 * Sizes are fractions of the screen height: title 7%, captions 4%, fields 6%, error labels 3%
	 * and button 7%, so at a height of 1000 a field is 60 tall. The send button reuses the title
	 * text, so its label matches the sign-up or log-in mode.
	 */
	public final c_BackendLoginScreen m_BackendLoginScreen_new(boolean t_isNewUser,boolean t_isDarkTheme,c_IBackendUICallback t_callback){
		super.m_BackendUIScreen_new(t_isDarkTheme,false,t_callback);
		this.m_isNewUser=t_isNewUser;
		String t_titleText=c_UIText.m_logIn[bb_director.g_uiLanguageId];
		if(t_isNewUser){
			t_titleText=c_UIText.m_signUp[bb_director.g_uiLanguageId];
		}
		c_Label t_title=new c_Label().m_Label_new(t_titleText,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f);
		if(!t_isDarkTheme){
			t_title.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		// The factor is target height over current height, so the title ends at 7% of screen
		// height whatever the font size.
		t_title.p_resizeBy2(((p_height()*0.07f)/t_title.p_height()),true,true);
		t_title.p_setAnchorPoint(0.0f,0.0f);
		t_title.p_setPosition(-t_title.p_height()*0.25f,0.0f);
		this.m_innerContainer.p_addChild(t_title);
		int[] t_captionColor=c_UIGraphics.m_COLOR_GREY_96;
		int[] t_fieldBgColor=c_UIGraphics.m_COLOR_GREY_248;
		int[] t_fieldFrameColor=c_UIGraphics.m_COLOR_GREY_96;
		if(t_isDarkTheme){
			t_captionColor=c_UIGraphics.m_COLOR_WHITE;
			t_fieldBgColor=c_UIGraphics.m_COLOR_GREY_64;
			t_fieldFrameColor=c_UIGraphics.m_COLOR_WHITE;
		}
		float t_captionHeight=p_height()*0.04f;
		float t_fieldBgHeight=p_height()*0.06f;
		float t_errorHeight=p_height()*0.03f;
		c_Label t_emailCaption=new c_Label().m_Label_new(c_UIText.m_email[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f);
		t_emailCaption.p_setColor2(t_captionColor);
		t_emailCaption.p_resizeBy2((t_captionHeight/t_emailCaption.p_height()),true,true);
		t_emailCaption.p_setAnchorPoint(0.0f,0.0f);
		t_emailCaption.p_setPosition(0.0f,t_title.p_bottom());
		this.m_innerContainer.p_addChild(t_emailCaption);
		// The field spans the full container width, and its text scale of 0.7 is relative to that
		// field height.
		this.m_emailInput=new c_TextInputField().m_TextInputField_new((int)this.m_innerContainer.p_width(),(int)t_fieldBgHeight,t_fieldBgColor,t_fieldFrameColor,"",bb_uigraphics.g_smallFont,t_fieldFrameColor,1,0.7f,false);
		this.m_emailInput.p_setAnchorPoint(0.0f,0.0f);
		this.m_emailInput.p_setPosition(0.0f,t_emailCaption.p_bottom());
		this.m_innerContainer.p_addChild(this.m_emailInput);
		// The filter lets through only digits, ASCII letters and the listed symbols, and the text
		// is capped at 254 characters.
		this.m_emailInput.m_keyFilter=new c_KeyFilter().m_KeyFilter_new();
		this.m_emailInput.m_keyFilter.p_addRange2("0","9");
		this.m_emailInput.m_keyFilter.p_addRange2("a","z");
		this.m_emailInput.m_keyFilter.p_addRange2("A","Z");
		this.m_emailInput.m_keyFilter.p_addChars("!#$%&'*+-/=?^_`{|}.@~");
		this.m_emailInput.m_maxTextLength=254;
		// The label starts empty and reserves its row under the field; p_onParseError fills it
		// later and p_clearAfterResponse empties it again.
		this.m_emailErrorLabel=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f);
		this.m_emailErrorLabel.p_setColor2(c_UIGraphics.m_COLOR_W_RED);
		this.m_emailErrorLabel.p_resizeBy2((t_errorHeight/this.m_emailErrorLabel.p_height()),true,true);
		this.m_emailErrorLabel.p_setAnchorPoint(0.0f,0.0f);
		this.m_emailErrorLabel.p_setPosition(0.0f,this.m_emailInput.p_bottom());
		this.m_innerContainer.p_addChild(this.m_emailErrorLabel);
		c_Label t_passCaption=new c_Label().m_Label_new(c_UIText.m_password[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f);
		t_passCaption.p_setColor2(t_captionColor);
		t_passCaption.p_resizeBy2((t_captionHeight/t_passCaption.p_height()),true,true);
		t_passCaption.p_setAnchorPoint(0.0f,0.0f);
		t_passCaption.p_setPosition(0.0f,this.m_emailErrorLabel.p_bottom());
		this.m_innerContainer.p_addChild(t_passCaption);
		// It differs from the email field only in its last constructor argument and in the wider
		// symbol set of its key filter.
		this.m_passInput=new c_TextInputField().m_TextInputField_new((int)this.m_innerContainer.p_width(),(int)t_fieldBgHeight,t_fieldBgColor,t_fieldFrameColor,"",bb_uigraphics.g_smallFont,t_fieldFrameColor,1,0.7f,true);
		this.m_passInput.p_setAnchorPoint(0.0f,0.0f);
		this.m_passInput.p_setPosition(0.0f,t_passCaption.p_bottom());
		this.m_innerContainer.p_addChild(this.m_passInput);
		this.m_passInput.m_keyFilter=new c_KeyFilter().m_KeyFilter_new();
		this.m_passInput.m_keyFilter.p_addRange2("0","9");
		this.m_passInput.m_keyFilter.p_addRange2("a","z");
		this.m_passInput.m_keyFilter.p_addRange2("A","Z");
		this.m_passInput.m_keyFilter.p_addChars("!@#$%^&*()_+`-=<>?,./:;'{}|[]\\\"~");
		this.m_passInput.m_maxTextLength=254;
		this.m_passErrorLabel=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f);
		this.m_passErrorLabel.p_setColor2(c_UIGraphics.m_COLOR_W_RED);
		this.m_passErrorLabel.p_resizeBy2((t_errorHeight/this.m_passErrorLabel.p_height()),true,true);
		this.m_passErrorLabel.p_setAnchorPoint(0.0f,0.0f);
		this.m_passErrorLabel.p_setPosition(0.0f,this.m_passInput.p_bottom());
		this.m_innerContainer.p_addChild(this.m_passErrorLabel);
		float t_btnHeight=p_height()*0.07f;
		// The width is at most five button heights but never wider than the container, e.g. height
		// 70 and container 300 give min(300, 350) = 300.
		float t_btnWidth=bb_math.g_Min2(this.m_innerContainer.p_width(),t_btnHeight*5.0f);
		this.m_sendButton=new c_RoundedButton().m_RoundedButton_new(t_btnWidth,t_btnHeight,t_titleText,bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_GREEN,bb_std_lang.emptyIntArray,0.2f);
		// The button is centred horizontally and sits one button height below the password error
		// label.
		this.m_sendButton.p_setPosition(this.m_innerContainer.p_width()*0.5f,this.m_passErrorLabel.p_bottom()+this.m_sendButton.p_height());
		this.m_innerContainer.p_addChild(this.m_sendButton);
		this.m_spinner=new c_Spinner().m_Spinner_new(t_btnHeight,-360.0f);
		if(t_isDarkTheme){
			this.m_spinner.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else{
			this.m_spinner.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		// The spinner takes the button's position so that it appears in its place while
		// p_setWaiting hides the button.
		this.m_spinner.p_setPosition(this.m_sendButton.p_x(),this.m_sendButton.p_y());
		this.m_innerContainer.p_addChild(this.m_spinner);
		this.m_spinner.p_visible2(false);
		// The reset link exists only in log-in mode; in sign-up mode m_resetButton stays null,
		// which p_setWaiting and p_receiveInput check.
		if(!t_isNewUser){
			this.m_resetButton=new c_Label().m_Label_new(c_UIText.m_requestPasswordReset[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,(p_height()*0.04f)/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,this.m_innerContainer.p_width(),0.0f);
			this.m_resetButton.p_setColor2(c_UIGraphics.m_COLOR_W_ORANGE);
			this.m_resetButton.p_setAnchorPoint(0.5f,0.0f);
			this.m_resetButton.p_setPosition(this.m_innerContainer.p_width()*0.5f,this.m_sendButton.p_bottom()+this.m_sendButton.p_height()*0.75f);
			this.m_innerContainer.p_addChild(this.m_resetButton);
		}
		return this;
	}
	public final c_BackendLoginScreen m_BackendLoginScreen_new2(){
		super.m_BackendUIScreen_new2();
		return this;
	}
	/**
	 * Passing null clears focus from both fields; the stored field is the one that gets key input
	 * in p_receiveInput.
	 */
	public final void p_setFocusTo(c_TextInputField t_input){
		this.m_inputInFocus=t_input;
		this.m_emailInput.p_setFocus2(t_input==this.m_emailInput);
		this.m_passInput.p_setFocus2(t_input==this.m_passInput);
	}
	public final void p_setWaiting(boolean t_on){
		if((this.m_resetButton)!=null){
			this.m_resetButton.p_visible2(!t_on);
		}
		this.m_sendButton.p_visible2(!t_on);
		this.m_spinner.p_visible2(t_on);
		// m_isLocked is the inherited flag that is set for as long as a request is pending.
		this.m_isLocked=t_on;
	}
	@Override
	public final boolean p_receiveInput(){
		// The base screen handles input first, and if it consumes it this method returns true
		// without touching the fields.
		if(!super.p_receiveInput()){
			// A touch is checked against the email field, then the password field, then the send
			// button, then the reset link; a tap outside both fields clears focus and closes the
			// keyboard before the buttons are checked.
			if(bb_input.g_TouchHit(0)!=0){
				if(this.m_emailInput.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					p_setFocusTo(this.m_emailInput);
					return this.m_emailInput.p_receiveInput();
				}
				if(this.m_passInput.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					p_setFocusTo(this.m_passInput);
					return this.m_passInput.p_receiveInput();
				}
				p_setFocusTo(null);
				bb_input.g_DisableKeyboard();
				if(this.m_sendButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					// The screen locks and shows the spinner, then registers as delegate before
					// sending, so the reply reaches p_onParseSuccess or p_onParseError.
					p_setWaiting(true);
					bb_parse.g_parseClient.p_addParseDelegate(this);
					if(this.m_isNewUser){
						bb_parse.g_parseClient.p_signupAsRegularUser(this.m_emailInput.p_text(),this.m_passInput.p_text());
					}else{
						bb_parse.g_parseClient.p_loginAsRegularUser(this.m_emailInput.p_text(),this.m_passInput.p_text());
					}
					return true;
				}
				// A reset request sends only the email text, whatever is typed in the password
				// field.
				if(this.m_resetButton!=null && this.m_resetButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					p_setWaiting(true);
					bb_parse.g_parseClient.p_addParseDelegate(this);
					bb_parse.g_parseClient.p_resetPassword(this.m_emailInput.p_text());
					return true;
				}
			}
			// Tab moves focus from email to password and Shift+Tab moves it back; in any other
			// focus state Tab does nothing.
			if(bb_input.g_KeyHit(9)!=0){//tab, switches focus
				if(bb_input.g_KeyDown(16)!=0){//shift
					if(this.m_inputInFocus==this.m_passInput){
						p_setFocusTo(this.m_emailInput);
					}
				}else{
					if(this.m_inputInFocus==this.m_emailInput){
						p_setFocusTo(this.m_passInput);
					}
				}
			}else{
				// Any other key input goes only to the focused field, and with no field focused
				// the method falls through to return false.
				if(this.m_inputInFocus!=null){
					return this.m_inputInFocus.p_receiveInput();
				}
			}
		}else{
			return true;
		}
		return false;
	}
	@Override
	public final void p_hide(boolean t_withAnimation){
		// Unregistering before unlocking means a reply arriving after the screen is hidden is no
		// longer delivered to it.
		bb_parse.g_parseClient.p_removeParseDelegate(this);
		p_setWaiting(false);
		super.p_hide(t_withAnimation);
	}
	public final void p_clearAfterResponse(){
		// Both labels are wiped, so after each reply only the newest error is shown.
		m_emailErrorLabel.p_setText("");
		m_passErrorLabel.p_setText("");
		bb_parse.g_parseClient.p_removeParseDelegate(this);
		p_setWaiting(false);
	}
	@Override
	public final void p_onParseSuccess(c_ParseRequest t_request,c_JSONObject t_response){
		// A sign-up is recognised as a POST to /users; password-reset and log-in replies are
		// matched by endpoint alone.
		if(t_request.m_apiPoint.compareTo("/users")==0 && t_request.m_verb.compareTo("POST")==0){
			p_clearAfterResponse();
			// The email comes from the response, and the typed text is passed to the lookup along
			// with the key.
			String t_email=t_response.p_GetItem2("email",m_emailInput.p_text());
			String t_msg=bb_utilities.g_formatString(c_UIText.m_registrationMessage[bb_director.g_uiLanguageId],new String[]{t_email});
			c_BackendMessageScreen t_msgScreen=new c_BackendMessageScreen().m_BackendMessageScreen_new(t_msg,m_isDarkTheme,m_callback);
			// The message screen is shown in the same scene before this screen hides, so the user
			// goes straight from the form to the message.
			t_msgScreen.p_show3(p_scene(),false);
				bb_parse.g_parseClient.m_hasRemindedToVerifyEmail=true;
			if((m_callback)!=null){
					m_callback.p_onBackendUIResult(this,1);
			}
			p_hide(false);
		}else if(t_request.m_apiPoint.compareTo("/requestPasswordReset")==0){
			p_clearAfterResponse();
			String t_email=m_emailInput.p_text();
			String t_msg=bb_utilities.g_formatString(c_UIText.m_passwordResetMessage[bb_director.g_uiLanguageId],new String[]{t_email});
			c_BackendMessageScreen t_msgScreen=new c_BackendMessageScreen().m_BackendMessageScreen_new(t_msg,m_isDarkTheme,m_callback);
			t_msgScreen.p_show3(p_scene(),false);
			if((m_callback)!=null){
				m_callback.p_onBackendUIResult(this,1);
			}
			p_hide(false);
		}else if(t_request.m_apiPoint.compareTo("/login")==0){
			p_clearAfterResponse();
			// After a log-in, the verify-email screen is shown only when the client's current user
			// has an unverified email; the callback gets result 1 in both cases.
			if(!bb_parse.g_parseClient.m_me.p_isEmailVerified()){
				c_BackendVerifyEmailScreen t_msgScreen=new c_BackendVerifyEmailScreen().m_BackendVerifyEmailScreen_new(m_isDarkTheme,m_callback);
				t_msgScreen.p_show3(p_scene(),false);
			}
			if((m_callback)!=null){
				m_callback.p_onBackendUIResult(this,1);
			}
			p_hide(false);
		}
	}
	@Override
	public final void p_onParseError(c_ParseRequest t_request,int t_code,String t_message){
		// The checks run in order and the first match wins: the text "Invalid email" or codes 200,
		// 204 and 205 set the email error, 202 or 203 email taken, 201 password required, the text
		// "Invalid password" too short, and 101 invalid credentials. So code 101 with the text
		// "Invalid password" shows too short. Each branch clears first, because clearing empties
		// both labels. The callback is not called and the screen stays open.
		if(t_message.compareTo("Invalid email")==0 || t_code==200 || t_code==205 || t_code==204){	//email rejected
			p_clearAfterResponse();
			m_emailErrorLabel.p_setText(c_UIText.m_invalidEmail[bb_director.g_uiLanguageId]);
		}else if(t_code==202 || t_code==203){
			p_clearAfterResponse();
			m_emailErrorLabel.p_setText(c_UIText.m_emailTaken[bb_director.g_uiLanguageId]);
		}else if(t_code==201){//password empty
			p_clearAfterResponse();
			m_passErrorLabel.p_setText(c_UIText.m_passwordRequired[bb_director.g_uiLanguageId]);
		}else if(t_message.compareTo("Invalid password")==0){//password rejected
			p_clearAfterResponse();
			m_passErrorLabel.p_setText(c_UIText.m_passwordIsTooShort[bb_director.g_uiLanguageId]);
		}else if(t_code==101){//wrong credentials
			p_clearAfterResponse();
			m_passErrorLabel.p_setText(c_UIText.m_invalidCredentials[bb_director.g_uiLanguageId]);
		}else{
			p_clearAfterResponse();
			// For an unmatched error the server message is shown as a 3-second toast, and an empty
			// message shows nothing.
			if(t_message.length()!=0){
				new c_Toast().m_Toast_new(t_message,bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_RED,0.9f).p_show4(3.0f);
			}
		}
	}
}
