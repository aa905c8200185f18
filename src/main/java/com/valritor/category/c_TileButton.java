/*
 * Button drawn as a row of letter tiles, one per character. Its colours set the first tile apart
 * from the rest or, in all-yellow mode, colour every tile alike, with night-mode variants of each.
 */
package com.valritor.category;

class c_TileButton extends c_Node2d{
	boolean m_isAllYellow;
	public final void p_updateTileColors(c_LetterTile t_tile,boolean t_isFirstTile){
		int[] t_letterColor=bb_std_lang.emptyIntArray;
		int[] t_bgColor=bb_std_lang.emptyIntArray;
		if(m_isAllYellow){
			if(c_ImageManager.m_isNightMode){
				t_bgColor=c_UIGraphics.m_COLOR_W_LIGHT_ORANGE;
			}else{
				t_bgColor=c_UIGraphics.m_COLOR_W_YELLOW;
			}
			t_letterColor=c_UIGraphics.m_COLOR_WHITE;
		}else{
			t_letterColor=c_UIGraphics.m_COLOR_WHITE;
			if(t_isFirstTile){
				if(c_ImageManager.m_isNightMode){
					t_bgColor=c_UIGraphics.m_COLOR_W_RED;
				}else{
					t_bgColor=c_UIGraphics.m_COLOR_W_LIGHT_GREEN;
				}
			}else{
				if(c_ImageManager.m_isNightMode){
					t_bgColor=c_UIGraphics.m_COLOR_W_YELLOW;
				}else{
					t_bgColor=c_UIGraphics.m_COLOR_W_ORANGE;
				}
			}
		}
		t_tile.p_setColor2(t_bgColor);
		t_tile.m_letterLabel.p_setColor2(t_letterColor);
	}
	/**
	 * Tiles are laid left to right with a 1-unit gap, and the node width grows to the right edge
	 * of the last tile. For example, two tiles 30 wide give a width of 61, with the second tile at
	 * x 31.
	 */
	public final c_TileButton m_TileButton_new(String t_text,boolean t_allYellow){
		super.m_Node2d_new();
		m_isAllYellow=t_allYellow;
		float t_tileX=0.0f;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			c_LetterTile t_tile=new c_LetterTile().m_LetterTile_new(bb_std_lang.slice(t_text,t_i,t_i+1),new int[]{255,255,255},new int[]{255,255,255});
			t_tile.p_setAnchorPoint(0.0f,0.0f);
			t_tile.p_setPosition(t_tileX,0.0f);
			p_addChild(t_tile);
			p_setSize(t_tile.p_width()+t_tileX,t_tile.p_height(),false,false);
			t_tileX=t_tileX+(t_tile.p_width()+1.0f);
			p_updateTileColors(t_tile,t_i==0);
		}
		return this;
	}
	public final c_TileButton m_TileButton_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Reapplies colours to every child that is a letter tile. The first-tile colours go to
	 * whichever tile is child 0.
	 */
	public final void p_updateColors(){
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			c_LetterTile t_tile=bb_std_lang.as(c_LetterTile.class,m_children.p_Get2(t_i));
			if(t_tile!=null){
				p_updateTileColors(t_tile,t_i==0);
			}
		}
	}
}
