/*
 * Builds a rounded-rectangle button with a centered label scaled to fit. An empty background color
 * falls back to a color chosen by night mode.
 */
package com.valritor.category;

class c_SimpleButton extends c_Node2d{
	c_Label m_lbl=null;
	int m_id=0;
	public final c_SimpleButton m_SimpleButton_new(float t_width,float t_height,String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_bgColor,float t_cornerRadiusToHeight){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		// An empty background color means the default: red in night mode, orange otherwise.
		if(bb_std_lang.length(t_bgColor)==0){
			if(c_ImageManager.m_isNightMode){
				t_bgColor=c_UIGraphics.m_COLOR_W_RED;
			}else{
				t_bgColor=c_UIGraphics.m_COLOR_W_ORANGE;
			}
		}
		c_RoundedRectangle t_bg=(new c_RoundedRectangle()).m_RoundedRectangle_new(t_width,t_height,t_height*t_cornerRadiusToHeight,t_bgColor,false);
		t_bg.p_setPosition(0.5f*t_width,0.5f*t_height);
		p_addChild(t_bg);
		m_lbl=(new c_Label()).m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f);
		// The label fits within 60% of the height and 90% of the width, whichever is tighter; e.g.
		// a 50×300 button with a 25×100 label gives min(1.2, 2.7) = 1.2.
		float t_lblScale=bb_math.g_Min2(0.6f*t_height/m_lbl.p_height(),0.9f*t_width/m_lbl.p_width());
		m_lbl.p_resizeBy2(t_lblScale,true,true);
		m_lbl.p_setPosition(0.5f*t_width,0.52f*t_height);
		// Tinting is skipped for a white or empty text color.
		if(!c_ArrayUtil.m_areEqual(t_textColor,c_UIGraphics.m_COLOR_WHITE) && bb_std_lang.length(t_textColor)!=0){
			m_lbl.p_setColor2(t_textColor);
		}
		p_addChild(m_lbl);
		return this;
	}
	public final c_SimpleButton m_SimpleButton_new2(){
		super.m_Node2d_new();
		return this;
	}
}
