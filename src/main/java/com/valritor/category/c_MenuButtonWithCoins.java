/*
 * Builds a menu button node with a rounded background, a large coloured title, a dimmer subtitle,
 * a hint icon and a cost label beneath it. Colours follow night mode and a palette entry picked by
 * the button's index. p_setCostText can be called again later to refresh the cost label, but only
 * once the constructor has made the labels.
 */
package com.valritor.category;

class c_MenuButtonWithCoins extends c_Node2d
{
	int m_index;
	c_Label m_bigLabel;
	c_Label m_smallLabel;
	c_Sprite m_coin;
	c_Label m_coinsLabel;
	boolean m_isEnabled;
	/**
	 * A non-empty t_coinsText always wins. Otherwise a cost of 0 or less shows the free text, and
	 * a positive cost shows the number, unless t_alwaysShowCost is false and the player's hint
	 * count falls short. For example, a cost of 5 with 3 hints shows the get text.
	 */
	public final void p_setCostText( final int t_coins, final boolean t_alwaysShowCost, final String t_coinsText )
	{
		String t_text = "";
		if( t_coinsText.length() > 0 )
		{
			t_text = t_coinsText;
		} else
		{
			t_text = c_UIText.m_free[ bb_director.g_uiLanguageId ];
			if( t_coins > 0 )
			{
				t_text = String.valueOf( t_coins );
				if( !t_alwaysShowCost )
				{
					int t_playerCoins = c_Data.m_getHintCount();
					if( t_coins > t_playerCoins )
					{
						t_text = c_UIText.m_get[ bb_director.g_uiLanguageId ];
					}
				}
			}
		}
		this.m_coinsLabel.p_setText( t_text );
		// Rescales to 0.85 of the subtitle height on every call, since new text changes the
		// label's size.
		this.m_coinsLabel.p_resizeBy2( this.m_smallLabel.p_height() * 0.85f / this.m_coinsLabel.p_height(), true, true );
		if( this.m_coinsLabel.p_right() > this.p_width() )
		{
			// The label is centred on its x, so its full width may be at most twice the room left
			// to the right edge. With width 200, x 170 and label width 80, the factor is 60/80 =
			// 0.75, so half of the new width 60 reaches exactly 200.
			this.m_coinsLabel.p_resizeBy2( ( this.p_width() - this.m_coinsLabel.p_x() ) / this.m_coinsLabel.p_width() * 2.0f, true, true );
		}
	}
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new( final int t_index, final float t_width, final float t_height, String t_bigText, String t_smallText, final int t_coins, final boolean t_alwaysShowCost, String t_coinsText )
	{
		super.m_Node2d_new();
		this.p_setSize( t_width, t_height, true, true );
		this.m_index = t_index;
		int[] t_bgColor = c_UIGraphics.m_COLOR_GREY_248;
		if( c_ImageManager.m_isNightMode )
		{
			t_bgColor = c_UIGraphics.m_COLOR_GREY_64;
		}
		c_RoundedRectangle t_bg = new c_RoundedRectangle().m_RoundedRectangle_new( t_width, t_height, 0.2f * t_height, t_bgColor, false );
		t_bg.p_setPosition( t_width * 0.5f, t_height * 0.5f );
		this.p_addChild( t_bg );
		float t_bigLabelSize = 0.47f;
		float t_smallLabelSize = 0.36f;
		// Languages 1 and 2 get a slightly smaller title.
		if( bb_director.g_uiLanguageId == 1 )
		{
			t_bigLabelSize = 0.45f;
			t_smallLabelSize = 0.36f;
		} else
		{
			if( bb_director.g_uiLanguageId == 2 )
			{
				t_bigLabelSize = 0.45f;
			}
		}
		// The modulo wraps any index onto the palette, so indices past its length reuse colours.
		int[] t_paletteColor = c_ImageManager.m_W_PALETTE_2[ t_index % bb_std_lang.length( c_ImageManager.m_W_PALETTE_2 ) ];
		if( c_ImageManager.m_isNightMode )
		{
			t_paletteColor = c_ImageManager.m_W_PALETTE_IAP[ t_index % bb_std_lang.length( c_ImageManager.m_W_PALETTE_IAP ) ];
		}
		this.m_bigLabel = new c_Label().m_Label_new( t_bigText, bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0.0f, 0.0f );
		this.m_bigLabel.p_resizeBy2( t_height * t_bigLabelSize / this.m_bigLabel.p_height(), true, true );
		this.m_bigLabel.p_setColor2( t_paletteColor );
		this.m_bigLabel.p_setAnchorPoint( 0.0f, 1.0f );
		this.m_bigLabel.p_setPosition( 0.04f * t_width, 0.62f * t_height );
		this.p_addChild( this.m_bigLabel );
		this.m_smallLabel = new c_Label().m_Label_new( t_smallText, bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f );
		this.m_smallLabel.p_resizeBy2( t_height * t_smallLabelSize / this.m_smallLabel.p_height(), true, true );
		this.m_smallLabel.p_setAnchorPoint( 0.0f, 0.5f );
		this.m_smallLabel.p_setPosition( 0.05f * t_width, 0.7f * t_height );
		this.m_smallLabel.p_setAlpha( 0.75f, true );
		this.p_addChild( this.m_smallLabel );
		// The coin icon and the cost label share this x, set in from the right edge by a fraction
		// of the height.
		float t_coinX = 0.95f * t_width - 0.28f * t_height;
		float t_coinY = t_height * 0.57f;
		this.m_coin = new c_Sprite().m_Sprite_new( bb_director.g_imagePool.p_getCached( "images/hint.png", "", 1, c_Image.m_DefaultFlags ) );
		this.m_coin.p_setColor2( t_paletteColor );
		this.m_coin.p_resizeBy2( 0.47f * t_height / this.m_coin.p_height(), true, true );
		this.m_coin.p_setAnchorPoint( 0.5f, 1.0f );
		this.m_coin.p_setPosition( t_coinX, t_coinY );
		this.p_addChild( this.m_coin );
		// Starts with a space as placeholder text so that it has a height to scale from. It must
		// be created after m_smallLabel, whose height it copies.
		this.m_coinsLabel = new c_Label().m_Label_new( " ", bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f );
		this.m_coinsLabel.p_resizeBy2( this.m_smallLabel.p_height() * 0.85f / this.m_coinsLabel.p_height(), true, true );
		this.m_coinsLabel.p_setAnchorPoint( 0.5f, 0.5f );
		this.m_coinsLabel.p_setPosition( t_coinX, 0.75f * t_height );
		this.p_setCostText( t_coins, t_alwaysShowCost, t_coinsText );
		this.p_addChild( this.m_coinsLabel );
		if( c_ImageManager.m_isNightMode )
		{
			this.m_smallLabel.p_setColor2( c_UIGraphics.m_COLOR_GREY_248 );
			this.m_coinsLabel.p_setColor2( c_UIGraphics.m_COLOR_GREY_248 );
		} else
		{
			this.m_smallLabel.p_setColor2( c_UIGraphics.m_COLOR_GREY_128 );
			this.m_coinsLabel.p_setColor2( c_UIGraphics.m_COLOR_GREY_96 );
		}
		return this;
	}
	/**
	 * Leaves a bare node with no children; p_setCostText needs the labels that
	 * m_MenuButtonWithCoins_new creates.
	 */
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	c_MenuButtonWithCoins()
	{
		this.m_index = 0;
		this.m_bigLabel = null;
		this.m_smallLabel = null;
		this.m_coin = null;
		this.m_coinsLabel = null;
		this.m_isEnabled = true;
	}
}
