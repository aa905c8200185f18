/*
 * Lays out a ring of bead sprites on a 100×100 node. The first beads get the fill color in
 * proportion to a clamped value, and the rest get the empty color. The constructor creates and
 * places the beads, then calls setRange, which stores the bounds and reapplies the current value,
 * so coloring only happens once the beads exist.
 */
package com.valritor.category;

class c_RoundProgressBar extends c_Node2d{
	c_Sprite[] m__beads=new c_Sprite[0];
	int[] m__emptyColor=bb_std_lang.emptyIntArray;
	int[] m__fillColor=bb_std_lang.emptyIntArray;
	float m__minValue=0.0f;
	float m__maxValue=0.0f;
	float m__value=0.0f;
	public final float p_value2(){
		return m__value;
	}
	/**
	 * Clamps the value to the range, then fills the first (int)(fraction × bead count) beads; e.g.
	 * range 0–10, value 5 and 12 beads gives 6 filled beads.
	 */
	public final void p_value3(float t_newValue){
		m__value=bb_math.g_Clamp2(t_newValue,m__minValue,m__maxValue);
		int t_lastFilledIndex=(int)((m__value-m__minValue)/(m__maxValue-m__minValue)*(float)bb_std_lang.length(m__beads));
		for(int t_i=0;t_i<bb_std_lang.length(m__beads);t_i=t_i+1){
			if(t_i<t_lastFilledIndex){
				m__beads[t_i].p_setColor2(m__fillColor);
			}else{
				m__beads[t_i].p_setColor2(m__emptyColor);
			}
		}
	}
	public final void p_setRange(float t_minValue,float t_maxValue){
		m__minValue=t_minValue;
		m__maxValue=t_maxValue;
		// Reapplying the stored value re-clamps it into the new range and refreshes the bead
		// colors.
		p_value3(m__value);
	}
	public final c_RoundProgressBar m_RoundProgressBar_new(float t_minValue,float t_maxValue,int t_beadCount,c_Image t_img,float t_relImgWidth,int[] t_emptyColor,int[] t_fillColor,int t_orientation,float t_startAngle,boolean t_rotateBeads){
		super.m_Node2d_new();
		p_setSize(100.0f,100.0f,true,true);
		m__beads=new c_Sprite[t_beadCount];
		m__emptyColor=t_emptyColor;
		m__fillColor=t_fillColor;
		// The orientation multiplies the step, so its sign sets the direction around the ring;
		// e.g. 8 beads gives steps of 45°.
		float t_angleStep=360.0f/(float)t_beadCount*(float)t_orientation;
		float t_beadWidth=p_width()*t_relImgWidth;
		// Subtracting half a bead width keeps each bead inside the node's outer edge.
		float t_radius=p_width()*0.5f-0.5f*t_beadWidth;
		for(int t_i=0;t_i<t_beadCount;t_i=t_i+1){
			m__beads[t_i]=(new c_Sprite()).m_Sprite_new(t_img);
			m__beads[t_i].p_resizeBy2(t_beadWidth/m__beads[t_i].p_width(),true,true);
			float t_angle=t_startAngle+(float)t_i*t_angleStep;
			float t_beadX=p_width()*0.5f+(float)Math.cos((bb_std_lang.D2R)*t_angle)*t_radius;
			// The sine is subtracted from the center y, so a positive angle places the bead at a
			// smaller y.
			float t_beadY=p_height()*0.5f-(float)Math.sin((bb_std_lang.D2R)*t_angle)*t_radius;
			m__beads[t_i].p_setPosition(t_beadX,t_beadY);
			if(t_rotateBeads){
				m__beads[t_i].p_setAngle(t_angle);
			}
			p_addChild(m__beads[t_i]);
		}
		p_setRange(t_minValue,t_maxValue);
		return this;
	}
	public final c_RoundProgressBar m_RoundProgressBar_new2(){
		super.m_Node2d_new();
		return this;
	}
}
