/*
 * Round hint button made of an outer circle tinted with the word scene's background color, an
 * inner colored circle holding a "?" label, and a check mark. p_updateAppearance2 sets colors and
 * visibility from the solved, focused and more-hints flags. p_wobble restarts one shared scale
 * action.
 */
package com.valritor.category;

class c_HintButton extends c_Sprite{
	int[][] m_bgColors=new int[][]{};
	float m_stdSize=0.0F;
	c_Sprite m_bg=null;
	c_Label m_qm=null;
	c_Sprite m_checkMark=null;
	c_ScaleAction m_wobbleAction=null;
	public final c_HintButton m_HintButton_new(float t_size,int[][] t_bgColors){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_128.png","",1,c_Image.m_DefaultFlags));
		p_setSize(t_size,t_size,true,true);
		// When the scene background is white, the outer circle keeps its untinted image.
		if(!c_ArrayUtil.m_areEqual(c_WordScene.m_bgColor,c_UIGraphics.m_COLOR_WHITE)){
			p_setColor2(c_WordScene.m_bgColor);
		}
		this.m_bgColors=t_bgColors;
		this.m_stdSize=t_size;
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_128.png","",1,c_Image.m_DefaultFlags));
		// The inner circle is 92% of the button's size, leaving a rim of the outer color.
		m_bg.p_setSize(t_size*0.92F,t_size*0.92F,true,true);
		m_bg.p_setPosition(p_width()*0.5F,p_height()*0.5F);
		p_addChild(m_bg);
		m_qm=new c_Label().m_Label_new("?",bb_uigraphics.g_boldFont,1.0F,1,false,false,0.0F,0.0F);
		m_qm.p_resizeBy2(m_bg.p_height()*0.9F/m_qm.p_height(),true,true);
		m_qm.p_setPosition(m_bg.p_width()*0.52F,m_bg.p_height()*0.54F);
		// The "?" is a child of the inner circle, so its position is measured in that circle's
		// space.
		m_bg.p_addChild(m_qm);
		m_checkMark=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/checkmark.png","",1,c_Image.m_DefaultFlags));
		m_checkMark.p_setColor2(c_UIGraphics.m_COLOR_W_LIGHT_GREEN);
		m_checkMark.p_resizeBy2(m_bg.p_height()*0.7F/m_checkMark.p_height(),true,true);
		m_checkMark.p_setPosition(m_bg.p_width()*0.68F,m_bg.p_height()*0.4F);
		p_addChild(m_checkMark);
		m_wobbleAction=new c_ScaleAction().m_ScaleAction_new(this,1.0F,250,null,23);
		return this;
	}
	public final c_HintButton m_HintButton_new2(){
		super.m_Sprite_new3();
		return this;
	}
	/**
	 * m_bgColors needs at least three entries: index 0 for normal, 1 for focused and 2 for solved.
	 */
	public final void p_updateAppearance2(boolean t_isSolved,boolean t_isFocused,boolean t_hasMoreHints){
		m_checkMark.p_visible2(t_isSolved);
		if(t_isSolved){
			m_bg.p_setColor2(m_bgColors[2]);
			m_qm.p_visible2(false);
		}else{
			// While unsolved, the "?" shows only if more hints remain.
			m_qm.p_visible2(t_hasMoreHints);
			if(t_isFocused){
				m_bg.p_setColor2(m_bgColors[1]);
			}else{
				m_bg.p_setColor2(m_bgColors[0]);
			}
		}
		return;
	}
	public final void p_wobble(){
		// The button first shrinks to 20% of its standard size.
		p_setSize(m_stdSize*0.2F,m_stdSize*0.2F,true,true);
		m_wobbleAction.p_init4(this,5.0F,250,null,23);
		// The single action object is reused and added only when not already attached, so repeated
		// wobbles restart it instead of stacking copies.
		if(!p_hasAction(m_wobbleAction)){
			p_addAction(m_wobbleAction);
		}
		return;
	}
}
