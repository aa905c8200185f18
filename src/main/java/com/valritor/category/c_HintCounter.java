/*
 * Shows a hint icon followed by a number; p_value sets the text and resizes the node so its width
 * covers both. Colors are fixed at construction: a green icon, and white or grey text depending on
 * night mode at that moment.
 */
package com.valritor.category;

class c_HintCounter extends c_Node2d{
	c_Sprite m_icon=null;
	c_Label m_counter=null;
	int m__value=0;
	public final void p_value(int t_count){
		m_counter.p_setText(String.valueOf(t_count));
		m__value=t_count;
		// E.g. an icon 40 wide and a number 30 wide give a width of 40×1.05 + 30 = 72.
		p_setSize(m_icon.p_width()*1.05F+m_counter.p_width(),p_height(),false,false);
		return;
	}
	public final int p_value2(){
		return m__value;
	}
	public final c_HintCounter m_HintCounter_new(float t_height){
		super.m_Node2d_new();
		p_setSize(1.0F,t_height,true,true);
		m_icon=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/hint.png","",1,c_Image.m_DefaultFlags));
		// The icon is 80% of the height, while the number below is scaled to the full height.
		m_icon.p_resizeBy2(0.8F*t_height/m_icon.p_height(),true,true);
		m_icon.p_setAnchorPoint(0.0F,0.5F);
		m_icon.p_setPosition(0.0F,t_height*0.5F);
		p_addChild(m_icon);
		m_counter=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0F,1,false,false,0.0F,0.0F);
		m_counter.p_resizeBy2(t_height/m_counter.p_height(),true,true);
		m_counter.p_setAnchorPoint(0.0F,0.5F);
		m_counter.p_setPosition(m_icon.p_width()*1.02F,0.56F*t_height);
		p_setSize(m_counter.p_right(),t_height,false,false);
		m_icon.p_setColor2(c_UIGraphics.m_COLOR_W_LIGHT_GREEN);
		if(c_ImageManager.m_isNightMode){
			m_counter.p_setColor2(c_UIGraphics.m_COLOR_WHITE);
		}else{
			m_counter.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		}
		p_addChild(m_counter);
		// The counter starts at 0, which also sets its initial width.
		p_value(0);
		return this;
	}
	public final c_HintCounter m_HintCounter_new2(){
		super.m_Node2d_new();
		return this;
	}
}
