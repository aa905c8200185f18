/*
 * A modal dialog with a stroke, a rounded background and a header holding a title and a red close
 * button. show(true) grows it from a tenth of its size. show(false) shrinks it to a tenth, after
 * which onActionComplete hides it and restores its standard size. Escape, joystick button 6, the
 * back key or a tap on the close button closes it and reports button -1 to the callback. The
 * callback also toggles the shade.
 */
package com.valritor.category;

class c_Popup extends c_Dialog implements c_IUserInputReceiver,c_IActionCallback{
	boolean m_isLocked=false;
	c_ScaleAction m_scaleAction=null;
	c_IDialogCallback m_callback=null;
	c_RoundButton m_exitButton=null;
	float m_standardWidth=0.0f;
	float m_standardHeight=0.0f;
	c_RoundedRectangle m_stroke=null;
	c_RoundedRectangle m_bg=null;
	c_RoundedRectangle m_headerBg=null;
	c_Label m_headerLabel=null;
	public final void p_show(boolean t_on){
		// A running scale action is removed first, so two animations never fight and a stale one
		// can't hide the popup.
		if(m_scaleAction!=null){
			p_removeAction(m_scaleAction);
		}
		// Input stays locked while the popup is closing or hidden.
		m_isLocked=!t_on;
		if(t_on){
			p_visible2(true);
			// Showing starts from 0.1 of the standard size and grows by 10 over 250 ms, back to full
			// size, even when an unfinished animation had left it at another size.
			p_setSize(m_standardWidth*0.1f,m_standardHeight*0.1f,true,true);
			// No completion callback is passed, so only the shrink action reaches
			// onActionComplete.
			m_scaleAction=(new c_ScaleAction()).m_ScaleAction_new(this,10.0f,250,null,23);
			p_addAction(m_scaleAction);
			if(m_callback!=null){
				m_callback.p_showShade(true);
			}
		}else{
			// Shrinks to a tenth over 250 ms and notifies this popup when done.
			m_scaleAction=(new c_ScaleAction()).m_ScaleAction_new(this,0.1f,250,this,22);
			p_addAction(m_scaleAction);
			if(m_callback!=null){
				m_callback.p_showShade(false);
			}
		}
	}
	public final void p_exitPopup(){
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		p_show(false);
		if(m_callback!=null){
			m_callback.p_onButtonPressed(this,-1);
		}
	}
	/**
	 * Returns true when input is consumed. A locked popup swallows all input, so nothing beneath
	 * it reacts during the close animation.
	 */
	public boolean p_receiveInput(){
		if(m_isLocked){
			return true;
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitPopup();
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				p_exitPopup();
				return true;
			}
		}
		return false;
	}
	public final c_Popup m_Popup_new(float t_width,float t_height,String t_headerTxt,c_IDialogCallback t_callback,int[] t_headerBgColor,int[] t_bgColor,int[] t_strokeColor){
		super.m_Dialog_new();
		m_callback=t_callback;
		p_setSize(t_width,t_height,true,true);
		m_standardWidth=t_width;
		m_standardHeight=t_height;
		// Empty colour arrays are replaced with night-mode or day-mode defaults.
		if(c_ImageManager.m_isNightMode){
			if(bb_std_lang.length(t_bgColor)==0){
				t_bgColor=c_UIGraphics.m_COLOR_GREY_80;
			}
			if(bb_std_lang.length(t_headerBgColor)==0){
				t_headerBgColor=c_UIGraphics.m_COLOR_GREY_64;
			}
			if(bb_std_lang.length(t_strokeColor)==0){
				t_strokeColor=c_UIGraphics.m_COLOR_GREY_96;
			}
		}else{
			if(bb_std_lang.length(t_bgColor)==0){
				t_bgColor=c_UIGraphics.m_COLOR_WHITE;
			}
			if(bb_std_lang.length(t_headerBgColor)==0){
				t_headerBgColor=c_UIGraphics.m_COLOR_W_LIGHT_BLUE;
			}
			if(bb_std_lang.length(t_strokeColor)==0){
				t_strokeColor=c_UIGraphics.m_COLOR_GREY_224;
			}
		}
		// Sizes follow device height. At height 1000 the radius is 20, the header is 50 tall and
		// the stroke is 5 wider and taller than the body.
		float t_radius=(float)bb_app.g_DeviceHeight()*0.02f;
		float t_headerHeight=(float)bb_app.g_DeviceHeight()*0.05f;
		m_stroke=(new c_RoundedRectangle()).m_RoundedRectangle_new(t_width+(float)bb_app.g_DeviceHeight()*0.005f,t_height+(float)bb_app.g_DeviceHeight()*0.005f,t_radius,t_strokeColor,false);
		m_stroke.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(m_stroke);
		m_bg=(new c_RoundedRectangle()).m_RoundedRectangle_new(t_width,t_height,t_radius,t_bgColor,false);
		m_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(m_bg);
		m_headerBg=(new c_RoundedRectangle()).m_RoundedRectangle_new(t_width,t_headerHeight,t_radius,t_headerBgColor,true);
		m_headerBg.p_setAnchorPoint(0.5f,0.0f);
		m_headerBg.p_setPosition(t_width*0.5f,0.0f);
		p_addChild(m_headerBg);
		m_headerLabel=(new c_Label()).m_Label_new(t_headerTxt,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f);
		// The title is scaled by the smaller fit factor: a header 50×400 with a label 40×300 gives
		// min(0.9375, 0.933), which is 0.933.
		m_headerLabel.p_resizeBy2(bb_math.g_Min2(m_headerBg.p_height()*0.75f/m_headerLabel.p_height(),m_headerBg.p_width()*0.7f/m_headerLabel.p_width()),true,true);
		m_headerLabel.p_setPosition(m_headerBg.p_width()*0.5f,m_headerBg.p_height()*0.5f);
		m_headerBg.p_addChild(m_headerLabel);
		m_exitButton=(new c_RoundButton()).m_RoundButton_new(m_headerBg.p_height()*1.1f,c_UIGraphics.m_COLOR_W_RED,bb_std_lang.emptyIntArray);
		c_Sprite t_cross=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/cross.png","",1,c_Image.m_DefaultFlags));
		t_cross.p_resizeBy2(m_exitButton.p_height()*0.6f/t_cross.p_height(),true,true);
		t_cross.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.5f);
		m_exitButton.p_addChild(t_cross);
		// The close button is 1.1 header heights across and sits on the top-right corner, its
		// centre 0.3 header heights in from the right and down from the top.
		m_exitButton.p_setPosition(t_width-m_headerBg.p_height()*0.3f,m_headerBg.p_height()*0.3f);
		p_addChild(m_exitButton);
		return this;
	}
	public final c_Popup m_Popup_new2(){
		super.m_Dialog_new();
		return this;
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2d){
		// Only the shrink action is registered with this callback, so this ends a close.
		if(t_action==m_scaleAction){
			p_visible2(false);
			p_setSize(m_standardWidth,m_standardHeight,true,true);
		}
	}
}
