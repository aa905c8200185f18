/*
 * Shows a full-screen modal overlay made of a background sprite, a content node, an inner
 * container that subclasses fill, and either an OK button or a corner cross. p_show3 registers the
 * screen as a modal input receiver on the scene at priority 1000 and fades the background in. When
 * the fade-in completes, p_onActionComplete shows the content and unlocks input. p_hide locks
 * input at once and fades out, and the screen leaves the scene's modal receivers only when the
 * fade-out completes. While the screen is registered, p_receiveInput consumes exit input, and it
 * consumes every other input while locked.
 */
package com.valritor.category;

class c_BackendUIScreen extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback{
	c_IBackendUICallback m_callback=null;
	boolean m_isDarkTheme=false,m_isShown;
	c_Sprite m_bg,m_exitButton;
	c_Node2d m_content,m_innerContainer;
	c_FadeAction m_fadeIn,m_fadeOut;
	boolean m_isLocked=true;
	
	/**
	 * The screen is as large as the device and starts hidden. With an OK button, the button's
	 * height is 12% of the screen's height. On a 1000-pixel-tall device that is 120 pixels, so a
	 * 128-pixel image is scaled by 120/128.
	 */
	public final c_BackendUIScreen m_BackendUIScreen_new(boolean t_isDarkTheme,boolean t_withOkButton,c_IBackendUICallback t_callback){
		super.m_Node2d_new();
		m_callback=t_callback;
		m_isDarkTheme=t_isDarkTheme;
		p_setSize(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight(),true,true);
		p_setAnchorPoint(0.0f,0.0f);
		p_visible2(false);
		
		//bg
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(p_width(),p_height(),true,true);
		m_bg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(m_bg);
		// In the light theme the background keeps the sprite's own colour.
		if (t_isDarkTheme==true){m_bg.p_setColor2(bb_ui.g_darkBgColor);}
		//content
		m_content=new c_Node2d().m_Node2d_new();
		m_content.p_setSize(p_width(),p_height(),true,true);
		m_content.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(m_content);
		//inner container
		m_innerContainer=new c_Node2d().m_Node2d_new();
		m_content.p_addChild(m_innerContainer);
		//if okButton
		if (t_withOkButton==true){
			
			//ok
			m_exitButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_128.png","",1,c_Image.m_DefaultFlags));
			m_exitButton.p_setColor2(c_UIGraphics.m_COLOR_W_GREEN);
			m_exitButton.p_resizeBy2(p_height()*0.12f/m_exitButton.p_height(),true,true);
			c_Label t_okLabel=new c_Label().m_Label_new(c_UIText.m_ok[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f);
			// Scales the label so that its width is 80% of the button's width.
			t_okLabel.p_resizeBy2(m_exitButton.p_width()*0.8f/t_okLabel.p_width(),true,true);
			t_okLabel.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.53f);
			m_exitButton.p_addChild(t_okLabel);
			m_exitButton.p_setPosition(p_width()*0.5f,p_height()*0.8f);
			m_content.p_addChild(m_exitButton);
			// This uses the button's top, so it must come after the button is positioned at 80% of
			// the height. The inner container then ends exactly above the button.
			m_innerContainer.p_setSize(p_width()*0.8f,m_exitButton.p_top(),true,true);
			m_innerContainer.p_setAnchorPoint(0.5f,0.0f);
			m_innerContainer.p_setPosition(p_width()*0.5f,0.0f);
			
		}else{
			//exit button
			m_exitButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_cross.png","",1,c_Image.m_DefaultFlags));
			if (t_isDarkTheme!=true){m_exitButton.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);}
			m_exitButton.p_resizeBy2(p_height()*0.04f/m_exitButton.p_height(),true,true);
			// Insets the cross from the top and right edges by three quarters of its own size.
			m_exitButton.p_setPosition(p_width()-m_exitButton.p_width()*0.75f,m_exitButton.p_height()*0.75f);
			m_content.p_addChild(m_exitButton);
			m_innerContainer.p_setSize(p_width()*0.8f,p_height()*0.85f,true,true);
			m_innerContainer.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			
		}
		//fade animations
		m_fadeIn=new c_FadeAction().m_FadeAction_new(m_bg,1.0f,0.5f,this);
		m_fadeOut=new c_FadeAction().m_FadeAction_new(m_bg,0.0f,0.5f,this);
		return this;
	}
	
	/**
	 * Runs only the Node2d constructor, so the background, content and buttons stay unset.
	 */
	public final c_BackendUIScreen m_BackendUIScreen_new2(){
		super.m_Node2d_new();
		return this;
	}
	
	public void p_show3(c_Scene t_onScene,boolean t_withAnimation){
		if (m_isShown==false){	
			m_isShown=true;
			// The screen is registered before it becomes visible, so it takes input from the first
			// frame.
			if (t_onScene!=null){t_onScene.p_addModalInputReceiver2(this,1000);}
			p_visible2(true);
			if (t_withAnimation==true){
				// The screen stays locked until p_onActionComplete sees the fade-in finish.
				m_isLocked=true;
				m_content.p_visible2(false);
				// Resets the alpha to 0 so that the fade-in always starts from transparent.
				m_bg.p_setAlpha(0.0f,true);
				m_fadeIn.p_init6(m_bg,1.0f,0.5f,this);
				p_addAction(m_fadeIn);
			}else{
				m_content.p_visible2(true);
				m_isLocked=false;
			}
		}
	}
	
	public void p_hide(boolean t_withAnimation){
		if (m_isShown==true){	
			m_isShown=false;
			// Locks at once, so that during the fade-out every input is still consumed and the
			// content stays hidden.
			m_isLocked=true;
			m_content.p_visible2(false);
			if (t_withAnimation==true){
				m_bg.p_setAlpha(1.0f,true);
				m_fadeOut.p_init6(m_bg,0.0f,0.5f,this);
				p_addAction(m_fadeOut);
			}else{
				p_visible2(false);
				if (p_scene()!=null){p_scene().p_removeModalInputReceiver(this);}
			}
		}
	}
	
	public final void p_onExitPressed(){
		// A press during the fade-out finds the screen hidden and is not reported again.
		if (m_isShown==false){return;}
		p_hide(true);
		// Result 0 reports an exit. The callback runs after p_hide, so m_isShown is already false
		// by then.
		if (m_callback!=null){m_callback.p_onBackendUIResult(this,0);}
	}
	
	/**
	 * Returns true when the input is consumed. The checks run in this order: back or escape style
	 * hits, then a tap inside the exit button, and then the lock state.
	 */
	public boolean p_receiveInput(){
		if (bb_input.g_KeyHit(27)!=0
		|| bb_input.g_JoyHit(6,0)!=0
		|| (bb_director.g_activity.p_isBackPressed(false)==true)
		){
			p_onExitPressed();
		}else if (bb_input.g_TouchHit(0)!=0 && m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))==true){
			p_onExitPressed();
		}else{
			// input passes through only once the screen is unlocked
			if (m_isLocked==false){
				return false;
			}
		}
		return true;
	}
	
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2d){
		// Only these two actions are handled, and any other action is ignored.
		if (t_action==m_fadeIn){
			m_content.p_visible2(true);
			m_isLocked=false;
		}else if (t_action==m_fadeOut){
			p_visible2(false);
			if (p_scene()!=null){p_scene().p_removeModalInputReceiver(this);}
		}
	}
}
