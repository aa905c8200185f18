/*
 * Builds a round button from a circular background sprite and an optional shadow circle placed
 * underneath and shifted down. The shadow exists only when a three-element shadow color is given.
 * Both circles are sized to the square node and centered in it, and colors are applied last
 * through the color setter.
 */
package com.valritor.category;

class c_RoundButton extends c_Node2d{
	c_Sprite m_shadow=null;
	c_Sprite m_bg=null;
	/**
	 * The background is always recolored; the shadow is recolored only when it exists and the new
	 * shadow color has exactly three elements.
	 */
	public final void p_setColor3(int[] t_bgColor,int[] t_shadowColor){
		m_bg.p_setColor2(t_bgColor);
		if(m_shadow!=null && bb_std_lang.length(t_shadowColor)==3){
			m_shadow.p_setColor2(t_shadowColor);
		}
	}
	public final c_RoundButton m_RoundButton_new(float t_size,int[] t_bgColor,int[] t_shadowColor){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		if(bb_std_lang.length(t_shadowColor)==3){
			m_shadow=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_128.png","",1,c_Image.m_DefaultFlags));
			m_shadow.p_setSize(t_size,t_size,true,true);
			// Setting y to 0.55 of the height puts the shadow just below the background's center
			// at 0.5, so it shows beneath the background's lower edge.
			m_shadow.p_setPosition(p_width()*0.5f,p_height()*0.55f);
			// The shadow is added before the background, so the background draws on top of it.
			p_addChild(m_shadow);
		}
		m_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_128.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(t_size,t_size,true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		p_setColor3(t_bgColor,t_shadowColor);
		return this;
	}
	public final c_RoundButton m_RoundButton_new2(){
		super.m_Node2d_new();
		return this;
	}
}
