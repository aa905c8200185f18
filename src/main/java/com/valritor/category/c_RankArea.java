/*
 * Builds a rank display node: a round progress bar drawn with a wedge image, a bold label centred
 * on the bar that shows the rank number, and a yellow-tinted crown sprite placed just above the
 * bar, with greys and oranges switched when night mode is on. After the sized constructor runs,
 * setRank rewrites the label text and setValue passes a value to the bar. The no-argument
 * constructor leaves both children null, so those two setters only work after the sized
 * constructor.
 */
package com.valritor.category;

class c_RankArea extends c_Node2d{
	c_RoundProgressBar m_progressBar=null;
	c_Label m_lbl=null;
	public final c_RankArea m_RankArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);		
		c_Image t_img=null;
		int[] t_pbBgColor=c_UIGraphics.m_COLOR_GREY_224;
		int[] t_pbColor=c_UIGraphics.m_COLOR_W_ORANGE;
		int[] t_lblColor=c_UIGraphics.m_COLOR_W_ORANGE;
		if(c_ImageManager.m_isNightMode==true){
			t_pbBgColor=c_UIGraphics.m_COLOR_GREY_128;
			t_pbColor=c_UIGraphics.m_COLOR_W_LIGHT_ORANGE;
			t_lblColor=c_UIGraphics.m_COLOR_WHITE;	
		}			
		t_img=bb_director.g_imagePool.p_getCached("images/wedge.png","",1,c_Image.m_DefaultFlags);
		this.m_progressBar=new c_RoundProgressBar().m_RoundProgressBar_new(.0f,13.0f,32,t_img,.1f,t_pbBgColor,t_pbColor,-1,90.0f,true);
		// The badge is the smaller of 65% of the width and 40% of the height, so a 200x100 area
		// gives min(130, 40) = 40 and the square bar always fits.
		float t_badgeSize=bb_math.g_Min2(.65f*t_width,.4f*t_height);
		m_progressBar.p_setSize(t_badgeSize,t_badgeSize,true,true);
		this.m_progressBar.p_setPosition(.5f*t_width,.5f*t_height);
		this.p_addChild(m_progressBar);
		this.m_lbl=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,.0f,.0f);		
		// Scales the label so its height becomes half the bar's height.
		this.m_lbl.p_resizeBy2(.5f*m_progressBar.p_height()/this.m_lbl.p_height(),true,true);
		this.m_lbl.p_setColor2(t_lblColor);		
		this.m_lbl.p_setPosition(m_progressBar.p_x(),m_progressBar.p_y()+m_progressBar.p_height()*.03f);
		this.p_addChild(m_lbl);
		// Must run after m_lbl is created, because setRank writes straight into it; the display
		// starts at rank 1.
		p_setRank(1);		
		t_img=bb_director.g_imagePool.p_getCached("images/crown.png","",1,c_Image.m_DefaultFlags);
		c_Sprite t_crown=new c_Sprite().m_Sprite_new(t_img);
		t_crown.p_resizeBy2(.2f*m_progressBar.p_height()/t_crown.p_height(),true,true);
		t_crown.p_setColor2(c_UIGraphics.m_COLOR_W_YELLOW);
		t_crown.p_setAnchorPoint(.5f,1.0f);
		// With the anchor at the bottom centre, the crown's base sits half a crown height above
		// the top of the bar.
		t_crown.p_setPosition(.5f*t_width,m_progressBar.p_top()-t_crown.p_height()*.5f);
		p_addChild(t_crown);
		return this;
	}
	public final c_RankArea m_RankArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setRank(int t_newRank){
		this.m_lbl.p_setText(String.valueOf(t_newRank));
	}	
	public final void p_setValue(float t_newValue){
		this.m_progressBar.p_value3(t_newValue);
	}
}
