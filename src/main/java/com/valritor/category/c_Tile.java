/*
 * Round letter tile whose background colour shows selection and whether it starts a word, and
 * which grows and rises in z order while a touch is over its circle. p_setLetters stores the
 * tile's text with its word and letter indices and recomputes the neutral colour. p_markSelected
 * then applies either that colour or a selection colour. p_receiveInput only tracks the touch and
 * never consumes it.
 */
package com.valritor.category;

class c_Tile extends c_Node2d implements c_IUserInputReceiver{
	/**
	 * Index 0 is the ordinary colour and index 1 the first-letter colour; in night mode the
	 * constructor replaces index 0.
	 */
	int[][] m_neutralColors=new int[][]{c_UIGraphics.m_COLOR_GREY_192,c_UIGraphics.m_COLOR_W_LIGHT_GREEN};
	int[] m_neutralColor=bb_std_lang.emptyIntArray;
	c_Sprite m_bg=null;
	float m_stdBgSize=0.0f;
	c_Label m_label=null;
	boolean m_isSelected=false;
	int[] m_selectedColor=c_UIGraphics.m_COLOR_W_ORANGE;
	String m_letters="";
	int m_wordIndex=0;
	int m_letterIndex=0;
	boolean m_isTouched=false;
	/**
	 * The given colour is used only when colour coding is on and the colour is non-empty;
	 * otherwise the fixed selection colour applies. In night mode the label colour is cleared
	 * while selected and set to light grey when not.
	 */
	public final void p_markSelected(boolean t_on,int[] t_withColor){
		m_isSelected=t_on;
		if(t_on){
			if(c_Data.m_isColorCoded() && bb_std_lang.length(t_withColor)>0){
				m_bg.p_setColor2(t_withColor);
			}else{
				m_bg.p_setColor2(m_selectedColor);
			}
			if(c_ImageManager.m_isNightMode){
				m_label.p_clearColor();
			}
		}else{
			m_bg.p_setColor2(m_neutralColor);
			if(c_ImageManager.m_isNightMode){
				m_label.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
			}
		}
	}
	public final c_Tile m_Tile_new(float t_size){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		if(c_ImageManager.m_isNightMode){
			m_neutralColors[0]=c_UIGraphics.m_COLOR_GREY_80;
		}
		m_neutralColor=m_neutralColors[0];
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_128.png","",1,c_Image.m_DefaultFlags));
		m_stdBgSize=0.95f*t_size;
		m_bg.p_setSize(m_stdBgSize,m_stdBgSize,true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		m_label=new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f);
		// Scales the label so its height is 75% of the background circle.
		m_label.p_resizeBy2(m_bg.p_height()*0.75f/m_label.p_height(),true,true);
		m_label.p_setPosition(m_bg.p_width()*0.5f,m_bg.p_height()*0.5f);
		m_bg.p_addChild(m_label);
		p_markSelected(false,bb_std_lang.emptyIntArray);
		return this;
	}
	public final c_Tile m_Tile_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setLetters(String t_letters,int t_wordIndex,int t_letterIndex,boolean t_highlightAsFirstLetter){
		m_label.p_setText(t_letters);
		m_letters=t_letters;
		m_wordIndex=t_wordIndex;
		m_letterIndex=t_letterIndex;
		if(t_highlightAsFirstLetter){
			// Colour-coded mode picks a palette entry by word index, wrapped into the palette
			// range, so words beyond the palette size reuse colours.
			if(c_Data.m_isColorCoded()){
				m_neutralColor=c_ImageManager.m_PALETTE[bb_utilities.g_wrapNumber(t_wordIndex,0,bb_std_lang.length(c_ImageManager.m_PALETTE)-1)];
			}else{
				m_neutralColor=m_neutralColors[1];
			}
		}else{
			m_neutralColor=m_neutralColors[0];
		}
		// Reapplies the current selection state so the new neutral colour shows at once. Since the
		// colour argument is empty, a selected tile falls back to the default selection colour.
		p_markSelected(m_isSelected,bb_std_lang.emptyIntArray);
	}
	/**
	 * Hit test against the drawn circle. The point, in local coordinates, must lie within half the
	 * background width of the tile centre, so the corners of the square node do not count.
	 */
	public final boolean p_isBgContains(float t_xPos,float t_yPos){
		c_Point t_localPos=p_toLocal(t_xPos,t_yPos);
		return bb_utilities.g_distanceBetween(t_localPos.m_x,t_localPos.m_y,p_width()*0.5f,p_height()*0.5f)<=m_bg.p_width()*0.5f;
	}
	/**
	 * Acts only when the state changes: a touched tile moves to z order 1 and its background grows
	 * by 10%.
	 */
	public final void p_setTouched(boolean t_on){
		if(m_isTouched!=t_on){
			m_isTouched=t_on;
			if(t_on){
				p_setZOrder(1);
				m_bg.p_setSize(m_stdBgSize*1.1f,m_stdBgSize*1.1f,true,true);
			}else{
				p_setZOrder(0);
				m_bg.p_setSize(m_stdBgSize,m_stdBgSize,true,true);
			}
		}
	}
	/**
	 * Always returns false so the touch still reaches other receivers.
	 */
	public final boolean p_receiveInput(){
		if(p_visible() && (bb_input.g_TouchHit(0)!=0 || bb_input.g_TouchDown(0)!=0)){
			p_setTouched(p_isBgContains(bb_input.g_TouchX(0),bb_input.g_TouchY(0)));
		}else{
			p_setTouched(false);
		}
		return false;
	}
}
