/*
 * Builds the title screen: background, a scaled play tile, mode switch, sound and color-mode
 * buttons, a language button, an ad block once a puzzle has been solved, and a login button when
 * no valid session exists. receiveInput routes touches: play and language replace the active
 * scene, and the login button opens a backend dialog. The scene also turns purchase results into
 * message popups, uses repeating timer callbacks to retry the ad block, and hides the login button
 * when a parse response finds a valid session. It registers with the parse client in init2 and
 * unregisters on destroy.
 */
package com.valritor.category;

class c_TitleScene extends c_Scene implements c_IDialogCallback, c_IPurchaseListener, c_IActionCallback, c_IParseCallback{
	c_Sprite m_bg=null;
	c_Shade m_dlgShade=null;	
	c_TileButton m_playButton=null;
	c_ModeSwitch m_modeSwitch=null;
	c_SoundButton m_soundButton=null;	
	c_Node2d m_languageButton=null;
	c_Sprite m_globe=null;
	c_Label m_langLabel=null;
	c_ColorModeButton m_colorModeButton=null;
	c_AdBlock m_adBlock=null;
	c_FacebookButton m_fbButton=null;
	
	c_TextPopup m_msgPopup=null;
	
	/**
	 * Night mode tints the background and the language globe and label orange; day mode clears the
	 * background tint and uses light blue. The optional ad block and login button are null-checked
	 * because they are created only conditionally.
	 */
	public final void p_updateColors(){
		if( c_ImageManager.m_isNightMode ){
			m_bg.p_setColor2( c_ImageManager.m_nightBgColor );
			m_langLabel.p_setColor2( c_UIGraphics.m_COLOR_W_LIGHT_ORANGE );
			m_globe.p_setColor2( c_UIGraphics.m_COLOR_W_LIGHT_ORANGE );
			if( m_fbButton != null ){
				m_fbButton.p_updateColors2( true );
			}
		}
		else{
			m_bg.p_clearColor();
			m_langLabel.p_setColor2( c_UIGraphics.m_COLOR_W_LIGHT_BLUE );
			m_globe.p_setColor2( c_UIGraphics.m_COLOR_W_LIGHT_BLUE );
			if( m_fbButton != null ){
				m_fbButton.p_updateColors2( false );
			}
		}
		m_playButton.p_updateColors();
		m_soundButton.p_updateColors();
		m_colorModeButton.p_updateColors();
		m_modeSwitch.p_updateColors();
		if( m_adBlock != null ){
			m_adBlock.p_updateColors();
		}
	}
	
	public final c_TitleScene m_TitleScene_new(){
		super.m_Scene_new();
		
		m_bg = new c_Sprite().m_Sprite_new( bb_director.g_imagePool.p_getCached( "nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags ) );
		m_bg.p_setSize( p_width(), p_height(), true, true );
		m_bg.p_setAnchorPoint( 0.0f, 0.0f );
		p_addChild( m_bg );
		
		m_dlgShade = new c_Shade().m_Shade_new( true );
		m_dlgShade.p_setSize( p_width(), p_height(), true, true );
		m_dlgShade.p_setPosition( p_width() * 0.5f, p_height() * 0.5f );
		// Layer 10 puts the shade below the message popup, which is added at layer 11.
		p_addChild2( m_dlgShade, 10 );
		m_dlgShade.p_visible2( false );
		
		m_playButton = new c_TileButton().m_TileButton_new( c_UIText.m_play[bb_director.g_uiLanguageId].toLowerCase(), true );
		// The smaller ratio wins, so the button fits both 10% of the height and 80% of the width;
		// for an 800x1280 scene and a 200x50 button, 128/50=2.56 beats 640/200=3.2.
		float pbScale = bb_math.g_Min2( (p_height() * 0.1f) / m_playButton.p_height(), (p_width() * 0.8f) / m_playButton.p_width() );
		m_playButton.p_resizeBy2( pbScale, true, true );
		m_playButton.p_setPosition( p_width() * 0.5f, p_height() * 0.3f );
		p_addChild( m_playButton );
		

		
		m_modeSwitch = new c_ModeSwitch().m_ModeSwitch_new( p_width(), p_height() * 0.05f );
		m_modeSwitch.p_setPosition( p_width() * 0.5f, p_height() * 0.45f );
		p_addChild( m_modeSwitch );
		
		m_soundButton = new c_SoundButton().m_SoundButton_new();
		m_soundButton.p_setAnchorPoint( 0.0f, 0.5f );
		m_soundButton.p_resizeBy2( (p_height() * 0.065f) / m_soundButton.p_height(), true, true );
		p_addChild( m_soundButton );
		
		m_languageButton = new c_Node2d().m_Node2d_new();
		
		m_globe = new c_Sprite().m_Sprite_new( bb_graphics.g_LoadImage( "images/globe.png", 1, c_Image.m_DefaultFlags ) );
		// The globe is scaled to the sound button's height, so the sound button has to be sized
		// first.
		m_globe.p_resizeBy2( m_soundButton.p_height() / m_globe.p_height(), true, true );
		m_globe.p_setAnchorPoint( 1.0f, 0.0f );
		m_langLabel = new c_Label().m_Label_new( c_UIText.m_languageLabel[bb_director.g_uiLanguageId].toLowerCase(), bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f );
		m_langLabel.p_resizeBy2( (m_globe.p_height() * 0.6f) / m_langLabel.p_height(), true, true );
		m_langLabel.p_setAnchorPoint( 0.0f, 0.5f );
		// The width leaves a gap of one tenth of the globe's width between label and globe; the
		// globe sits flush at the right edge with a top-right anchor.
		m_languageButton.p_setSize( m_langLabel.p_width() + m_globe.p_width() * 1.1f, m_globe.p_height(), true, true );
		m_globe.p_setPosition( m_languageButton.p_width(), 0.0f );
		m_globe.p_setAlpha( 0.8f, true );
		m_languageButton.p_addChild( m_globe );
		m_langLabel.p_setPosition( 0.0f, m_languageButton.p_height() * 0.5f );
		m_languageButton.p_addChild( m_langLabel );
		m_languageButton.p_setAnchorPoint( 1.0f, 1.0f );
		// With a bottom-right anchor, the button is inset from the right and bottom edges by 2% of
		// the scene width.
		m_languageButton.p_setPosition( p_width() * 0.98f, p_height() - p_width() * 0.02f );
		p_addChild( m_languageButton );
		
		// This comes after the language button is placed because it reuses that button's vertical
		// center, so both sit on one row.
		m_soundButton.p_setPosition( p_width() * 0.02f, m_languageButton.p_centerY() );
		
		m_colorModeButton = new c_ColorModeButton().m_ColorModeButton_new();
		m_colorModeButton.p_setAnchorPoint( 0.0f, 0.5f );
		m_colorModeButton.p_resizeBy2( (p_height() * 0.06f) / m_colorModeButton.p_height(), true, true );
		// Sits 2% of the width to the right of the sound button, so the sound button must already
		// be positioned.
		m_colorModeButton.p_setPosition( m_soundButton.p_right() + p_width() * 0.02f, m_languageButton.p_centerY() );
		p_addChild( m_colorModeButton );
		
		
		// The ad block only appears after at least one solved puzzle.
		if( c_Data.m_getSolvedPuzzleCount() > 0 ){
			m_adBlock = new c_AdBlock().m_AdBlock_new( p_height() * 0.45f, p_height() * 0.2f );
			m_adBlock.p_setPosition( p_width() * 0.5f, p_height() * 0.65f );
			p_addChild( m_adBlock );
			boolean adShown = m_adBlock.p_init2();
			if( !adShown ){
				// retry every 500 ms until the ad block is ready
				p_addAction( new c_TimerAction().m_TimerAction_new( 500, 0, this, true ) );
			}
		}
		
		// Placed half a sound-button height above the sound button's top, which relies on the
		// sound button being positioned earlier.
		if( !bb_parse.g_parseClient.p_isValidSession() ){
		m_fbButton = new c_FacebookButton().m_FacebookButton_new( p_height() * 0.07f, c_ImageManager.m_isNightMode, c_UIText.m_loginWith[bb_director.g_uiLanguageId] );
		m_fbButton.p_setAnchorPoint( 0.5f, 1.0f );
		m_fbButton.p_setPosition( p_width() * 0.5f, m_soundButton.p_top() - (m_soundButton.p_height() * 0.5f) );
		p_addChild( m_fbButton );
		}
		
		// Runs last because it touches every control built above.
		p_updateColors();
		
		return this;
	}
	
	public final void p_init2(){
		super.p_init2();
		// Registering here and removing in onDestroy keeps parse callbacks from reaching the scene
		// after it is gone.
		bb_parse.g_parseClient.p_addParseDelegate( this );
	}
	
	public final void p_onDestroy(){
		super.p_onDestroy();
		bb_parse.g_parseClient.p_removeParseDelegate( this );
	}
	
	/**
	 * Input is checked in priority order: the base scene, then a visible popup, then back or
	 * escape keys, then touches. Only the first handler that applies acts.
	 */
	public final boolean p_receiveInput(){
		boolean consumed = false;

		if( super.p_receiveInput() ){ consumed = true; }
		else{ 
			if( m_msgPopup != null && m_msgPopup.p_visible() ){
				consumed = m_msgPopup.p_receiveInput();
			}
			else if( bb_input.g_KeyHit( 27 ) != 0 || bb_input.g_JoyHit( 6, 0 ) != 0 || bb_director.g_activity.p_isBackPressed( true ) ){
				consumed = true;
				// Matching keys are always consumed, but the app exits only when this second
				// back-press query reports true.
				if( bb_director.g_activity.p_isBackPressed( false ) ){
					bb_director.g_activity.p_exitApp();
				}
			}
			else if( bb_input.g_TouchHit( 0 ) != 0 ){
				if( m_msgPopup != null && m_msgPopup.p_visible() ){
					consumed = m_msgPopup.p_receiveInput();
				}
				else if( m_playButton.p_visible() && m_playButton.p_containsPoint( bb_input.g_TouchX( 0 ), bb_input.g_TouchY( 0 ) ) ){
					bb_director.g_soundManager.p_playSound( 0, -1, 1.0f );
					bb_director.g_replaceScene( new c_WordScene().m_WordScene_new(), true, true );
					consumed = true;
				}
				else if( (m_modeSwitch != null && m_modeSwitch.p_receiveInput()) || (m_adBlock != null  && m_adBlock.p_receiveInput()) || m_soundButton.p_receiveInput() || m_colorModeButton.p_receiveInput() ){
					consumed = true;
				}
				else if( m_languageButton.p_containsPoint( bb_input.g_TouchX( 0 ), bb_input.g_TouchY( 0 ) ) ){
					bb_director.g_soundManager.p_playSound( 0, -1, 1.0f );
					bb_director.g_replaceScene( new c_LanguageScene().m_LanguageScene_new(), true, true );
					consumed = true;
				}
				else if( m_fbButton != null && m_fbButton.p_visible() && m_fbButton.p_containsPoint( bb_input.g_TouchX( 0 ), bb_input.g_TouchY( 0 ) ) ){
					// A null second argument is passed; the dialog reports back to this scene
					// through show3.
					c_BackendInitialScreen dialog = new c_BackendInitialScreen() .m_BackendInitialScreen_new( c_ImageManager.m_isNightMode, null );
					dialog.p_show3( this, true );
					consumed = true;
				}
			}
		}
		
		
		return consumed;
	}
	
	public final void p_onButtonPressed( c_Dialog popup, int id ){
	}

	public final void p_showShade( boolean show ){
		m_dlgShade.p_show( show );
	}

	
	/**
	 * The popup is created once at layer 11, above the shade, and reused afterwards, so repeat
	 * calls only swap its text.
	 */
	public final void p_showPopup( String header,String msg ){
		if( m_msgPopup != null ){
			m_msgPopup.p_setMsg( header, msg );
		}
		else{
			m_msgPopup = new c_TextPopup().m_TextPopup_new( p_height() * 0.45f, p_height() * 0.35f, header, msg, this, 0.035f );
			m_msgPopup.p_setPosition( p_width() * 0.5f, p_height() * 0.5f );
			m_msgPopup.p_visible2( false );
			p_addChild2( m_msgPopup, 11 );
		}
		m_msgPopup.p_show( true );
	}

	/**
	 * Codes 3 and 2 show a cancelled header with the message at that code's index. Any other
	 * nonzero code uses the error header and message 4, so code 5 shows message 4. Code 0 shows
	 * success with message 0.
	 */
	public final void p_onPurchaseComplete( int error_code,c_Product prod,int type,String signed_receipt ){
		int errorCode = error_code;
		
		if( errorCode != 0 ){
			if( errorCode == 3 ){
				p_showPopup( c_UIText.m_cancelled[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][errorCode] );
			}
			else if( errorCode == 2 ){
				p_showPopup( c_UIText.m_cancelled[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][errorCode] );
			}
			else{
				p_showPopup( c_UIText.m_error[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4] );
			}
		}
		else{
			p_showPopup( c_UIText.m_success[bb_director.g_uiLanguageId], c_UIText.m_iapMsg[bb_director.g_uiLanguageId][errorCode] );
		}
	}
	
	public final void p_onActionComplete( c_Action callingAction,c_Node2d n ){
		// Called by the repeating 500 ms timer; once the ad block reports it was shown, the timer
		// is removed so the retries stop.
		boolean adShown = m_adBlock.p_init2();
		if( adShown ){
			p_removeAction( callingAction );
		} 
	}
	
	public final void p_onRestorePurchasesComplete( int errorCode,c_Product[] products ){
	}

	public final void p_onParseError( c_ParseRequest request,int code,String error ){
	}

	public final void p_onParseSuccess( c_ParseRequest request,c_JSONObject responseContent ){
		if( m_fbButton != null ){
			// Any successful parse request re-checks the session, so the login button hides once a
			// valid session exists and shows again if it lapses.
			boolean login = !bb_parse.g_parseClient.p_isValidSession();
			m_fbButton.p_visible2( login );
		}
	}
}
