/*
 * Lays out a vertical stack of word rows centred in this node and routes taps and focus to them.
 * p_initWith2 must run first: it sizes and places one c_WordBlock per word, reusing blocks from
 * earlier calls and hiding any extra ones. The other methods then skip hidden blocks, so only rows
 * for the current list take part.
 */
package com.valritor.category;

class c_WordArea extends c_Node2d implements c_IUserInputReceiver{
	c_ArrayList15 m_wordBlocks=(new c_ArrayList15().m_ArrayList_new());
	public c_WordArea(){
	}
	public final c_WordArea m_WordArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		return this;
	}
	public final c_WordArea m_WordArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Row height is 0.9*height/5*0.85 and row spacing is that divided by 0.85. For height 500 that
	 * gives 76.5 and 90, and width is min(459, width*0.9). With 3 words mid is 1, so rows sit at y
	 * 160, 250 and 340.
	 */
	public final void p_initWith2(c_ArrayList t_wordDataList){
		float t_margin=p_height()*0.05f;
		float t_btnHeight=p_height()*0.9f/5.0f*0.85f;
		float t_btnWidth=t_btnHeight*6.0f;
		t_btnWidth=bb_math.g_Min2(t_btnWidth,p_width()*0.9f);
		float t_btnBaseY=p_height()*0.5f;
		float t_mid=(t_wordDataList.p_Size()-1)*0.5f;
		for(int t_i=0;t_i<t_wordDataList.p_Size();t_i=t_i+1){
			c_WordBlock t_wordBlock=null;
			// A reused block keeps the size it was built with; only new blocks get this call's
			// size.
			if(t_i>=m_wordBlocks.p_Size()){
				t_wordBlock=(new c_WordBlock().m_WordBlock_new(t_btnWidth,t_btnHeight));
				p_addChild(t_wordBlock);
				m_wordBlocks.p_Add16(t_wordBlock);
			}else{
				t_wordBlock=m_wordBlocks.p_Get2(t_i);
			}
			t_wordBlock.p_visible2(true);
			t_wordBlock.p_setPosition(p_width()*0.5f,t_btnBaseY+(t_i-t_mid)*t_btnHeight/0.85f);
			t_wordBlock.p_initWith4(t_wordDataList.p_Get2(t_i),t_i);
		}
		// Surplus blocks from a longer earlier list are hidden rather than removed, so they can be
		// reused later.
		for(int t_i2=t_wordDataList.p_Size();t_i2<m_wordBlocks.p_Size();t_i2=t_i2+1){
			m_wordBlocks.p_Get2(t_i2).p_visible2(false);
		}
	}
	public final void p_setFocus(c_WordData t_wordData){
		for(int t_i=0;t_i<m_wordBlocks.p_Size();t_i=t_i+1){
			c_WordBlock t_block=m_wordBlocks.p_Get2(t_i);
			if(t_block.p_visible()){
				// Compares by reference, so exactly one matching visible row gets focus and all
				// others lose it.
				t_block.p_setFocus2(t_block.m_wordData==t_wordData);
			}
		}
	}
	public final void p_hideFocus(){
		for(int t_i=0;t_i<m_wordBlocks.p_Size();t_i=t_i+1){
			c_WordBlock t_block=m_wordBlocks.p_Get2(t_i);
			if(t_block.p_visible()){
				t_block.p_setFocus2(false);
			}
		}
	}
	/**
	 * Stops at the first visible block that consumes the touch, so overlapping rows never both
	 * act.
	 */
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<m_wordBlocks.p_Size();t_i=t_i+1){
				c_WordBlock t_block=m_wordBlocks.p_Get2(t_i);
				if(t_block.p_visible()){
					if(t_block.p_receiveInput()){
						return true;
					}
				}
			}
		}
		return false;
	}
	public final void p_showWord(c_WordData t_wordData){
		for(int t_i=0;t_i<m_wordBlocks.p_Size();t_i=t_i+1){
			c_WordBlock t_wordBlock=m_wordBlocks.p_Get2(t_i);
			if(!t_wordBlock.p_visible()){
				continue;
			}
			t_wordBlock.p_showWord(t_wordData);
		}
	}
	/**
	 * Staggers wobbles 150 apart. Only visible rows with hints left count, and the first of them
	 * wobbles at once with delay 0.
	 */
	public final void p_startButtonAnimation(){
		int t_delayCounter=0;
		for(int t_i=0;t_i<m_wordBlocks.p_Size();t_i=t_i+1){
			c_WordBlock t_wordBlock=m_wordBlocks.p_Get2(t_i);
			if(t_wordBlock.p_visible() && t_wordBlock.p_hasMoreHints()){
				t_wordBlock.p_wobbleButton(t_delayCounter);
				t_delayCounter+=150;
			}
		}
	}
}
