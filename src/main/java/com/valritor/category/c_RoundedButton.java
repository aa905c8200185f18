/*
 * Builds a rounded-rectangle button with three parts: an optional shadow rectangle drawn first and
 * lowered, a background rectangle, and a centered text label scaled to fit. The corner radius is
 * the height times the given ratio.
 */
package com.valritor.category;

class c_RoundedButton extends c_Node2d{
	c_Label m_lbl=null;
	public final c_RoundedButton m_RoundedButton_new(float t_width,float t_height,String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_bgColor,int[] t_shadowColor,float t_cornerRadiusToHeight){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		if(bb_std_lang.length(t_shadowColor)==3){
			// The shadow is created only for a three-element color, and its center at 0.55 of the
			// height sits below the background's 0.5.
			c_RoundedRectangle t_shadow=(new c_RoundedRectangle()).m_RoundedRectangle_new(t_width,t_height,t_height*t_cornerRadiusToHeight,t_shadowColor,false);
			t_shadow.p_setPosition(0.5f*t_width,0.55f*t_height);
			p_addChild(t_shadow);
		}
		c_RoundedRectangle t_bg=(new c_RoundedRectangle()).m_RoundedRectangle_new(t_width,t_height,t_height*t_cornerRadiusToHeight,t_bgColor,false);
		t_bg.p_setPosition(0.5f*t_width,0.5f*t_height);
		p_addChild(t_bg);
		m_lbl=(new c_Label()).m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f);
		// The smaller factor wins, so the label fits within 80% of the height and 90% of the
		// width; e.g. a 40×200 button with a 20×100 label scales by min(1.6, 1.8) = 1.6.
		float t_lblScale=bb_math.g_Min2(0.8f*t_height/m_lbl.p_height(),0.9f*t_width/m_lbl.p_width());
		m_lbl.p_resizeBy2(t_lblScale,true,true);
		m_lbl.p_setPosition(0.5f*t_width,0.54f*t_height);
		// The label is tinted only when the requested color differs from the white constant.
		if(!c_ArrayUtil.m_areEqual(t_textColor,c_UIGraphics.m_COLOR_WHITE)){
			m_lbl.p_setColor2(t_textColor);
		}
		p_addChild(m_lbl);
		return this;
	}
	public final c_RoundedButton m_RoundedButton_new2(){
		super.m_Node2d_new();
		return this;
	}
}
