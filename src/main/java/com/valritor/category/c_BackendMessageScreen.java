/*
 * Shows one message, wrapped to the inner container's width and centred in it, with no input or
 * request handling of its own.
 */
package com.valritor.category;

class c_BackendMessageScreen extends c_BackendUIScreen{
	c_Label m_msgLabel=null;
	public final c_BackendMessageScreen m_BackendMessageScreen_new(String t_msg,boolean t_isDarkTheme,c_IBackendUICallback t_callback){
		super.m_BackendUIScreen_new(t_isDarkTheme,true,t_callback);
		// The scale is 4% of screen height over the font height, e.g. a height of 1000 and a font
		// 20 tall give a scale of 2.0.
		this.m_msgLabel=new c_Label().m_Label_new(t_msg,bb_uigraphics.g_smallFont,(p_height()*0.04f)/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,this.m_innerContainer.p_width(),0.0f);
		if(!t_isDarkTheme){
			this.m_msgLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		this.m_msgLabel.p_setPosition(this.m_innerContainer.p_width()*0.5f,this.m_innerContainer.p_height()*0.5f);
		this.m_innerContainer.p_addChild(this.m_msgLabel);
		return this;
	}
	public final c_BackendMessageScreen m_BackendMessageScreen_new2(){
		super.m_BackendUIScreen_new2();
		return this;
	}
}
