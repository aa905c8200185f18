/*
 * Shows one word row: an underlined category name with a caption, or the word itself once its
 * status is 1, plus a hint button on the right. p_initWith4 binds the row to a c_WordData and must
 * come before any input, appearance or hint call. Taps go to the enclosing c_WordScene, and a
 * delayed wobble runs through m_wobbleDelay, whose completion calls back into p_onActionComplete.
 */
package com.valritor.category;

class c_WordBlock extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	/**
	 * Hint button side, 1.2 times the row height, so the button overhangs the row.
	 */
	float m_stdBtnSize=0.0f;
	c_HintButton m_hintButton=null;
	/**
	 * Width left of the hint button available to labels. It reaches a quarter of the button's
	 * width past its left edge.
	 */
	float m_maxLabelSpace=0.0f;
	c_Label m_categoryLabel=null;
	c_Label m_categoryCaption=null;
	c_Label m_wordLabel=null;
	c_TimerAction m_wobbleDelay=null;
	public c_WordBlock(){
	}
	public final c_WordBlock m_WordBlock_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		// Local array, so swapping the third colour for night mode leaves the shared colour
		// constants untouched.
		int[][] t_btnColors={c_UIGraphics.m_COLOR_W_ORANGE,c_UIGraphics.m_COLOR_W_RED,c_UIGraphics.m_COLOR_GREY_224};
		if(c_ImageManager.m_isNightMode){
			t_btnColors[2]=c_UIGraphics.m_COLOR_GREY_80;
		}
		m_stdBtnSize=t_height*1.2f;
		m_hintButton=(new c_HintButton().m_HintButton_new(m_stdBtnSize,t_btnColors));
		m_hintButton.p_setPosition(t_width-m_hintButton.p_width()*0.5f,t_height*0.5f);
		p_addChild2(m_hintButton,1);
		m_maxLabelSpace=m_hintButton.p_left()+m_hintButton.p_width()*0.25f;
		c_Sprite t_line=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags)));
		// The underline runs from the left edge to the hint button's centre x.
		t_line.p_setSize(m_hintButton.p_x(),t_height*0.04f,true,true);
		t_line.p_setAnchorPoint(0.0f,1.0f);
		t_line.p_setPosition(0.0f,t_height);
		p_addChild(t_line);
		m_categoryLabel=(new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f));
		m_categoryLabel.p_setAnchorPoint(0.0f,1.0f);
		m_categoryLabel.p_setPosition(0.0f,t_height);
		p_addChild(m_categoryLabel);
		m_categoryCaption=(new c_Label().m_Label_new(c_TextManager.m_category[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f));
		m_categoryCaption.p_setAnchorPoint(0.0f,1.0f);
		m_categoryCaption.p_resizeBy2((t_height*0.35f)/m_categoryCaption.p_height(),true,true);
		m_categoryCaption.p_setPosition(0.0f,t_height*0.35f);
		p_addChild(m_categoryCaption);
		m_wordLabel=(new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f));
		m_wordLabel.p_setPosition(m_maxLabelSpace*0.5f,t_height*0.5f);
		p_addChild(m_wordLabel);
		if(c_ImageManager.m_isNightMode){
			t_line.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			m_categoryLabel.p_setColor2(c_UIGraphics.m_COLOR_W_YELLOW);
			m_categoryCaption.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
			m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else{
			t_line.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
			m_categoryLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			m_categoryCaption.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
			m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		}
		// The timer passes this block as its callback, so when it ends p_onActionComplete wobbles
		// the button.
		m_wobbleDelay=(new c_TimerAction().m_TimerAction_new(100,0,this,false));
		return this;
	}
	public final c_WordBlock m_WordBlock_new2(){
		super.m_Node2d_new();
		return this;
	}
	c_WordData m_wordData=null;
	int m_index=0;
	public final void p_initWith4(c_WordData t_wordData,int t_index){
		m_wordData=t_wordData;
		m_index=t_index;
		m_categoryLabel.p_setText(c_Data.m_categoryNames.p_Get2(t_wordData.m_catId));
		// Uses the smaller of the height fit and the width fit. For example, with a height factor
		// of 2.68 and a width factor of 1.9, the label is scaled by 1.9.
		m_categoryLabel.p_resizeBy2(bb_math.g_Min2((p_height()*0.7f)/m_categoryLabel.p_height(),(m_maxLabelSpace*0.95f)/m_categoryLabel.p_width()),true,true);
		m_wordLabel.p_setText(t_wordData.m_word);
		m_wordLabel.p_resizeBy2(bb_math.g_Min2((p_height()*0.6f)/m_wordLabel.p_height(),(m_maxLabelSpace*0.95f)/m_wordLabel.p_width()),true,true);
		// Status 1 shows the word; any other status shows the category name and caption instead.
		m_wordLabel.p_visible2(t_wordData.m_status==1);
		m_categoryLabel.p_visible2(!m_wordLabel.p_visible());
		m_categoryCaption.p_visible2(!m_wordLabel.p_visible());
		if(c_Data.m_isColorCoded()){
			// Each row index picks a palette colour, with the index passed through g_wrapNumber
			// bounded by 0 and the palette's last index. Both colour slots get the same colour.
			m_hintButton.m_bgColors[0]=c_ImageManager.m_PALETTE[bb_utilities.g_wrapNumber(t_index,0,bb_std_lang.length(c_ImageManager.m_PALETTE)-1)];
			m_hintButton.m_bgColors[1]=m_hintButton.m_bgColors[0];
		}
	}
	public final void p_updateAppearance(){
		// The third flag is true while fewer than length-1 letters are bought, so a 5-letter word
		// allows at most 4.
		m_hintButton.p_updateAppearance2(m_wordData.m_status==1,m_isFocused,m_wordData.m_purchasedCount<m_wordData.m_word.length()-1);
	}
	boolean m_isFocused=false;
	public final void p_setFocus2(boolean t_on){
		m_isFocused=t_on;
		p_updateAppearance();
	}
	/**
	 * A hint-button tap is consumed only if the scene accepts the hint arrow; otherwise it falls
	 * through to the row check. A row tap then syncs hints only if hints were bought and status is
	 * still 0.
	 */
	public final boolean p_receiveInput(){
		if(!p_visible()){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(m_hintButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				if(bb_std_lang.as(c_WordScene.class,p_scene()).p_addHintArrow(m_wordData)){
					bb_director.g_soundManager.p_playSound(3,-1,1.0f);
					return true;
				}
			}
			if(p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				if(!(m_wordData.m_purchasedCount<=0)){
					if(!(m_wordData.m_status!=0)){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						bb_std_lang.as(c_WordScene.class,p_scene()).p_synchronizeHints(m_wordData);
						return true;
					}
				}
			}
		}
		return false;
	}
	public final void p_showWord(c_WordData t_wordData){
		if(m_wordData==t_wordData){
			m_wordLabel.p_visible2(true);
			m_categoryLabel.p_visible2(false);
			m_categoryCaption.p_visible2(false);
		}
	}
	public final boolean p_hasMoreHints(){
		return m_wordData.m_status==0 && m_wordData.m_purchasedCount<m_wordData.m_word.length()-1;
	}
	/**
	 * Re-adds the timer only if it is not already attached, so repeated calls restart one delay
	 * rather than stacking them.
	 */
	public final void p_wobbleButton(int t_delay){
		if(t_delay==0){
			m_hintButton.p_wobble();
		}else{
			m_wobbleDelay.p_reset();
			m_wobbleDelay.p_delay(t_delay);
			if(!p_hasAction(m_wobbleDelay)){
				p_addAction(m_wobbleDelay);
			}
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		m_hintButton.p_wobble();
	}
}
