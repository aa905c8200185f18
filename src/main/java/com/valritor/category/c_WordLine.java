/*
 * Shows the text typed so far, with a round cancel button placed just after its right edge. The
 * button appears only when the text is non-empty. p_receiveInput reports a tap on it and leaves
 * the clearing to the caller.
 */
package com.valritor.category;

class c_WordLine extends c_Node2d implements c_IUserInputReceiver{
	c_Sprite m_cancelButton=null;
	c_Label m_wordLabel=null;
	public c_WordLine(){
	}
	public final c_WordLine m_WordLine_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_cancelButton=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_128.png","",1,c_Image.m_DefaultFlags)));
		m_cancelButton.p_setSize(t_height*0.5f,t_height*0.5f,true,true);
		m_cancelButton.p_setAnchorPoint(0.0f,0.5f);
		m_cancelButton.p_visible2(false);
		p_addChild(m_cancelButton);
		c_Sprite t_cross=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/cross.png","",1,c_Image.m_DefaultFlags)));
		t_cross.p_resizeBy2((m_cancelButton.p_height()*0.4f)/t_cross.p_height(),true,true);
		t_cross.p_setPosition(m_cancelButton.p_width()*0.5f,m_cancelButton.p_height()*0.5f);
		m_cancelButton.p_addChild(t_cross);
		// The label scale makes the font height equal the line height.
		m_wordLabel=(new c_Label().m_Label_new("",bb_.g_thinFont,t_height/bb_.g_thinFont.p_GetFontHeight(),1,false,false,0.0f,bb_app.g_DeviceWidth()-m_cancelButton.p_width()*3.0f));
		m_wordLabel.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(m_wordLabel);
		if(c_ImageManager.m_isNightMode){
			m_cancelButton.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
			m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		}else{
			m_cancelButton.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
			m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		}
		return this;
	}
	public final c_WordLine m_WordLine_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final boolean p_receiveInput(){
		if(!(bb_input.g_TouchHit(0)!=0)){
			return false;
		}
		// The hit test gets the line height minus the button size as extra arguments. The button
		// is half the line height, so each value is 0.5 of the height.
		return m_cancelButton.p_visible() && m_cancelButton.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),p_height()-m_cancelButton.p_width(),p_height()-m_cancelButton.p_height());
	}
	public final void p_setText(String t_text){
		m_wordLabel.p_setText(t_text);
		if(t_text.length()>0){
			m_cancelButton.p_visible2(true);
			// Anchor x is 0, so the button starts exactly at the label's right edge.
			m_cancelButton.p_setPosition(m_wordLabel.p_right(),p_height()*0.54f);
		}else{
			m_cancelButton.p_visible2(false);
		}
	}
}
