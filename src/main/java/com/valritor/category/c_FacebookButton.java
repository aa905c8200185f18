/*
 * Builds a horizontal sign-in button with a square logo on the left and, to its right, a short
 * action label stacked above a wordmark sprite. The constructor sizes every child from the button
 * height, lays them out, then sets its own width to the rightmost child edge. p_updateColors2 and
 * p_actionText can be called again later to recolor or retext the button.
 */
package com.valritor.category;

class c_FacebookButton extends c_Node2d{
	c_FacebookLogo m_fbLogo=null;
	c_Label m_actionLabel=null;
	c_Sprite m_facebookLabel=null;
	public final void p_updateColors2(boolean t_forDarkBackground){
		if(t_forDarkBackground){
			m_facebookLabel.p_clearColor();
			m_actionLabel.p_clearColor();
		}else{
			// On a light background the white wordmark is tinted blue and the action text grey; on
			// a dark background both tints are cleared.
			m_facebookLabel.p_setColor2(c_FacebookLogo.m_COLOR_FACEBOOK_BLUE);
			m_actionLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		m_fbLogo.p_updateColors2(t_forDarkBackground);
		return;
	}
	public final void p_actionText(String t_text){
		m_actionLabel.p_setText(t_text);
		// The scale is the smaller of two ratios, so the text is at most half the button height
		// and no wider than the wordmark; e.g. height 100 and a label 40 high and 250 wide beside
		// a 200-wide wordmark give min(1.25, 0.8) = 0.8.
		m_actionLabel.p_resizeBy2(bb_math.g_Min2(p_height()*.5F/m_actionLabel.p_height(),m_facebookLabel.p_width()/m_actionLabel.p_width()),true,true);
		return;
	}
	public final c_FacebookButton m_FacebookButton_new(float t_btnHeight,boolean t_forDarkBackground,String t_actionLabelText){
		super.m_Node2d_new();
		// A width of 1 is temporary; the last layout step below replaces it.
		p_setSize(1.0F,t_btnHeight,true,true);
		m_fbLogo=new c_FacebookLogo().m_FacebookLogo_new(t_forDarkBackground);
		m_fbLogo.p_setSize(t_btnHeight,t_btnHeight,true,true);
		m_fbLogo.p_setAnchorPoint(0.0F,0.0F);
		p_addChild(m_fbLogo);
		m_actionLabel=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0F,1,false,false,0.0F,0.0F);
		m_facebookLabel=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("facebook_logo_text_white.png","",1,c_Image.m_DefaultFlags));
		m_actionLabel.p_resizeBy2(p_height()*.5F/m_actionLabel.p_height(),true,true);
		m_facebookLabel.p_resizeBy2(p_height()*.55F/m_facebookLabel.p_height(),true,true);
		m_actionLabel.p_setAnchorPoint(0.0F,1.0F);
		m_facebookLabel.p_setAnchorPoint(0.0F,0.0F);
		// Both texts hang off the 40% line: the label is anchored at its bottom so it sits above
		// the line, and the wordmark at its top so it sits below. A gap of 20% of the logo width
		// separates the text from the logo.
		m_actionLabel.p_setPosition(m_fbLogo.p_right()+m_fbLogo.p_width()*.2F,p_height()*.4F);
		m_facebookLabel.p_setPosition(m_actionLabel.p_left(),p_height()*.4F);
		p_addChild(m_actionLabel);
		p_addChild(m_facebookLabel);
		p_setSize(bb_math.g_Max2(m_actionLabel.p_right(),m_facebookLabel.p_right()),p_height(),false,false);
		p_updateColors2(t_forDarkBackground);
		p_actionText(t_actionLabelText);
		return this;
	}
	public final c_FacebookButton m_FacebookButton_new2(){
		super.m_Node2d_new();
		return this;
	}
}
