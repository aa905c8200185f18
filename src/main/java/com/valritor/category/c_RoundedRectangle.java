/*
 * Draws a rounded rectangle from two overlapping white square sprites that form a cross, plus
 * circle sprites at the corners, all tinted one color. With a straight bottom, only the two top
 * corners are rounded, and the horizontal bar extends down to the bottom edge.
 */
package com.valritor.category;

class c_RoundedRectangle extends c_Node2d{
	/**
	 * Index 0 is the full-height bar narrowed by the radius on both sides. Index 1 is the
	 * full-width bar shortened by the radius once for a straight bottom, or twice otherwise.
	 */
	c_Sprite[] m_bg=new c_Sprite[2];
	c_Sprite[] m_circles=new c_Sprite[0];
	/**
	 * Tints every bar and every corner circle the same color; both arrays must already be filled,
	 * as the constructor does before calling this.
	 */
	public final void p_setColor2(int[] t_color){
		for(int t_i=0;t_i<bb_std_lang.length(m_bg);t_i=t_i+1){
			m_bg[t_i].p_setColor2(t_color);
		}
		for(int t_j=0;t_j<bb_std_lang.length(m_circles);t_j=t_j+1){
			m_circles[t_j].p_setColor2(t_color);
		}
	}
	public final c_RoundedRectangle m_RoundedRectangle_new(float t_width,float t_height,float t_radius,int[] t_color,boolean t_straightBottom){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_bg[0]=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_bg[0].p_setSize(t_width-2.0f*t_radius,t_height,true,true);
		m_bg[0].p_setPosition(0.5f*t_width,0.5f*t_height);
		p_addChild(m_bg[0]);
		m_bg[1]=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		if(t_straightBottom){
			m_bg[1].p_setSize(t_width,t_height-t_radius,true,true);
			// Anchoring at the bottom center and placing at the node's bottom edge makes the bar
			// span from the radius line down; e.g. height 40 and radius 10 covers y 10 to 40.
			m_bg[1].p_setAnchorPoint(0.5f,1.0f);
			m_bg[1].p_setPosition(0.5f*t_width,t_height);
		}else{
			m_bg[1].p_setSize(t_width,t_height-2.0f*t_radius,true,true);
			m_bg[1].p_setPosition(0.5f*t_width,0.5f*t_height);
		}
		p_addChild(m_bg[1]);
		if(t_straightBottom){
			m_circles=new c_Sprite[2];
		}else{
			m_circles=new c_Sprite[4];
		}
		// Corner centers are (r,r), (w−r,r), (w−r,h−r) and (r,h−r). With only two circles, just
		// the first two, both at y = r, are used.
		float[] t_circleX=new float[]{t_radius,t_width-t_radius,t_width-t_radius,t_radius};
		float[] t_circleY=new float[]{t_radius,t_radius,t_height-t_radius,t_height-t_radius};
		for(int t_i=0;t_i<bb_std_lang.length(m_circles);t_i=t_i+1){
			m_circles[t_i]=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_128.png","",1,c_Image.m_DefaultFlags));
			// Each circle's diameter is twice the radius, so it fills the corner left open between
			// the two bars.
			m_circles[t_i].p_setSize(2.0f*t_radius,2.0f*t_radius,true,true);
			m_circles[t_i].p_setPosition(t_circleX[t_i],t_circleY[t_i]);
			p_addChild(m_circles[t_i]);
		}
		p_setColor2(t_color);
		return this;
	}
	public final c_RoundedRectangle m_RoundedRectangle_new2(){
		super.m_Node2d_new();
		return this;
	}
}
