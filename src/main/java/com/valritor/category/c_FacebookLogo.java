/*
 * Draws the logo as a white background sprite with a white letter sprite as its child, both taken
 * from the image pool. p_updateColors2 tints one of the two blue so the logo reads on either
 * background.
 */
package com.valritor.category;

class c_FacebookLogo extends c_Sprite{
	static int[] m_COLOR_FACEBOOK_BLUE;
	c_Sprite m_letter=null;
	public final void p_updateColors2(boolean t_forDarkBackground){
		if(t_forDarkBackground){
			p_clearColor();
			// On a dark background the square stays white and the letter turns blue; on a light
			// background the square turns blue and the letter stays white.
			m_letter.p_setColor2(m_COLOR_FACEBOOK_BLUE);
		}else{
			p_setColor2(m_COLOR_FACEBOOK_BLUE);
			m_letter.p_clearColor();
		}
		return;
	}
	public final c_FacebookLogo m_FacebookLogo_new(boolean t_forDarkBackground){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("facebook_logo_bg_white.png","",1,c_Image.m_DefaultFlags));
		m_letter=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("facebook_logo_f_white.png","",1,c_Image.m_DefaultFlags));
		// The top-left anchor lays the letter over the background starting at its origin.
		m_letter.p_setAnchorPoint(0.0F,0.0F);
		p_addChild(m_letter);
		p_updateColors2(t_forDarkBackground);
		return this;
	}
	public final c_FacebookLogo m_FacebookLogo_new2(){
		super.m_Sprite_new3();
		return this;
	}
}
