package com.valritor.category;

/**
 * One letter on a circle: the sprite is the tinted circle, m_letterLabel the letter centred on it.
 */
class c_LetterTile extends c_Sprite{
	c_Label m_letterLabel=null;
	public final c_LetterTile m_LetterTile_new(String t_letter,int[] t_letterColor,int[] t_bgColor){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_128.png","",1,c_Image.m_DefaultFlags));
		p_setColor2(t_bgColor);
		m_letterLabel=new c_Label().m_Label_new(t_letter,bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f);
		// The letter is 75% of the circle's height, as on the grid tiles.
		m_letterLabel.p_resizeBy2(p_height()*0.75f/m_letterLabel.p_height(),true,true);
		m_letterLabel.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_letterLabel.p_setColor2(t_letterColor);
		p_addChild(m_letterLabel);
		return this;
	}
}
