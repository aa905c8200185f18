/*
 * p_layout does all the measuring: it splits the text into lines, records each line's unscaled
 * width, works out the drawing scale from the requested scale and the max width, and sets the
 * node's size. Each setter that changes the text, scale or size calls p_layout again. p_draw uses
 * the stored lines, widths and scale and does not measure the text again.
 */
package com.valritor.category;

/**
 * Bitmap-font text. The size is the measured text times the font scale; lines break at '\n' and,
 * with a wrap width, between words. A max width shrinks the scale until the widest line fits.
 * Align 1 left or 2 centre places the lines inside the label's box.
 */
class c_Label extends c_Node2d{
	String m__text="";
	c_BitmapFont m__font=null;
	float m__scaleX=1.0f;
	float m__scaleY=1.0f;
	/**
	 * m__scaleX/Y is the requested scale; m__fontScaleX/Y is what drawing uses after any max-width
	 * shrink.
	 */
	float m__fontScaleX=1.0f;
	float m__fontScaleY=1.0f;
	int m__align=1;
	/**
	 * Both widths are compared with scaled line widths, and zero or less turns each one off.
	 */
	float m__wrapWidth=0.0f;
	float m__maxWidth=0.0f;
	String[] m__lines=new String[0];
	float[] m__lineWidths=new float[0];
	boolean m__hasCustomColor=false;
	int[] m__color=new int[3];
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_fontScale,int t_align,boolean t_flag1,boolean t_flag2,float t_wrapWidth,float t_maxWidth){
		super.m_Node2d_new();
		m__font=t_font;
		m__scaleX=t_fontScale;
		m__scaleY=t_fontScale;
		m__align=t_align;
		m__wrapWidth=t_wrapWidth;
		m__maxWidth=t_maxWidth;
		p_setText(t_text);
		return this;
	}
	public final void p_layout(){
		java.util.ArrayList<String> t_lines=new java.util.ArrayList<String>();
		// The -1 limit keeps trailing empty strings, so "a\n" gives two lines, the second one
		// empty.
		String[] t_paragraphs=m__text.split("\n",-1);
		for(int t_p=0;t_p<t_paragraphs.length;t_p=t_p+1){
			if(m__wrapWidth<=0.0f){
				t_lines.add(t_paragraphs[t_p]);
				continue;
			}
			String[] t_words=t_paragraphs[t_p].split(" ",-1);
			String t_line="";
			for(int t_w=0;t_w<t_words.length;t_w=t_w+1){
				String t_next=t_w==0?t_words[t_w]:t_line+" "+t_words[t_w];
				// The first word always starts a line even when it alone is wider than the wrap
				// width, so words are never split.
				if(t_w>0 && m__font.p_GetTxtWidth2(t_next)*m__scaleX>m__wrapWidth){
					t_lines.add(t_line);
					t_line=t_words[t_w];
				}else{
					t_line=t_next;
				}
			}
			t_lines.add(t_line);
		}
		m__lines=t_lines.toArray(new String[0]);
		m__lineWidths=new float[m__lines.length];
		float t_widest=0.0f;
		for(int t_i=0;t_i<m__lines.length;t_i=t_i+1){
			m__lineWidths[t_i]=m__font.p_GetTxtWidth2(m__lines[t_i]);
			t_widest=Math.max(t_widest,m__lineWidths[t_i]);
		}
		m__fontScaleX=m__scaleX;
		m__fontScaleY=m__scaleY;
		if(m__maxWidth>0.0f && t_widest*m__scaleX>m__maxWidth){
			float t_k=m__maxWidth/(t_widest*m__scaleX);
			m__fontScaleX*=t_k;
			m__fontScaleY*=t_k;
		}
		// One font height plus one line step for each extra line: three lines with height 20 and
		// kerning y 4 give 20+2*24=68 before scaling.
		float t_height=(float)m__font.p_GetFontHeight()+(float)(m__lines.length-1)*p_lineHeight();
		// Calls the base setter directly, because this class's override would rescale the font.
		super.p_setSize(t_widest*m__fontScaleX,t_height*m__fontScaleY,false,false);
	}
	public final float p_lineHeight(){
		return (float)m__font.p_GetFontHeight()+m__font.p_Kerning().m_y;
	}
	public final void p_setText(String t_text){
		m__text=t_text;
		p_layout();
	}
	public final String p_text(){
		return m__text;
	}
	/**
	 * Resizing scales the font (and the wrap and max widths with it); an empty text has width 0,
	 * so then the height gives the factor.
	 */
	@Override
	public final void p_setSize(float t_width,float t_height,boolean t_scaleChildren,boolean t_repositionChildren){
		float t_sy=1.0f;
		// Example: resizing a 100x20 label to 200x40 gives both factors 2, which doubles the scale
		// and both widths before the layout runs again.
		if(p_height()!=0.0f){
			t_sy=t_height/p_height();
		}
		float t_sx=t_sy;
		if(p_width()!=0.0f){
			t_sx=t_width/p_width();
		}
		m__scaleX*=t_sx;
		m__scaleY*=t_sy;
		m__wrapWidth*=t_sx;
		m__maxWidth*=t_sx;
		p_layout();
	}
	public final void p_setFontScale2(float t_scale){
		m__scaleX=t_scale;
		m__scaleY=t_scale;
		p_layout();
	}
	public final float p_getFontScaleX(){
		return m__fontScaleX;
	}
	public final void p_setColor2(int[] t_color){
		m__hasCustomColor=true;
		m__color[0]=t_color[0];
		m__color[1]=t_color[1];
		m__color[2]=t_color[2];
	}
	public final void p_clearColor(){
		m__hasCustomColor=false;
	}
	@Override
	public final void p_draw(){
		if(!p_visible()){
			return;
		}
		bb_graphics.g_PushMatrix();
		float t_oldAlpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(p_alpha());
		bb_graphics.g_Translate(p_x(),p_y());
		bb_graphics.g_Rotate(p_angle());
		// Shifting by the anchor makes the position mark the anchor point; anchor 0.5 centres the
		// label on it.
		bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
		if(m__hasCustomColor){
			bb_graphics.g_SetColor((float)m__color[0],(float)m__color[1],(float)m__color[2]);
		}
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Scale(m__fontScaleX,m__fontScaleY);
		// The box width is in unscaled units, because drawing happens inside the scale; centring
		// moves each line by half of its spare width.
		float t_boxWidth=p_width()/m__fontScaleX;
		for(int t_i=0;t_i<m__lines.length;t_i=t_i+1){
			float t_dx=0.0f;
			if(m__align==2){
				t_dx=(t_boxWidth-m__lineWidths[t_i])*0.5f;
			}
			m__font.p_DrawText(m__lines[t_i],t_dx,(float)t_i*p_lineHeight());
		}
		bb_graphics.g_PopMatrix();
		// Resets the colour to white after a custom tint, so the children drawn next are not
		// tinted by it.
		if(m__hasCustomColor){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_SetAlpha(t_oldAlpha);
		bb_graphics.g_PopMatrix();
	}
}
