/*
 * Draws an easy/hard toggle: a short rounded track between two labels, with a red knob resting at
 * one end. The knob sits on the left when c_Data's colour-coded flag is set and on the right when
 * it is not. p_receiveInput flips that flag on a tap and moves the knob to match.
 */
package com.valritor.category;

class c_ModeSwitch extends c_Node2d implements c_IUserInputReceiver
{
	c_RoundedRectangle m_bg;
	c_Sprite m_switch;
	c_Label m_easy;
	c_Label m_hard;
	public final void p_updateSwitchPosition()
	{
		if( c_Data.m_isColorCoded() )
		{
			// Half the track height in from the left end puts the knob's centre over the round end
			// cap.
			this.m_switch.p_setPosition( this.m_bg.p_left() + this.m_bg.p_height() * 0.5f, this.m_bg.p_y() );
		} else
		{
			this.m_switch.p_setPosition( this.m_bg.p_right() - this.m_bg.p_height() * 0.5f, this.m_bg.p_y() );
		}
	}
	public final c_ModeSwitch m_ModeSwitch_new( final float t_width, final float t_height )
	{
		super.m_Node2d_new();
		this.p_setSize( t_width, t_height, true, true );
		// The track is one height wide and 0.3 high, with a radius of 0.15, half its height, so
		// both ends are fully round.
		this.m_bg = new c_RoundedRectangle().m_RoundedRectangle_new( 1.0f * t_height, 0.3f * t_height, 0.15f * t_height, c_UIGraphics.m_COLOR_GREY_160, false );
		this.m_bg.p_setPosition( t_width * 0.5f, t_height * 0.5f );
		this.p_addChild( this.m_bg );
		this.m_switch = new c_Sprite().m_Sprite_new( bb_director.g_imagePool.p_getCached( "nuts_circle_white_128.png", "", 1, c_Image.m_DefaultFlags ) );
		this.m_switch.p_setColor2( c_UIGraphics.m_COLOR_W_RED );
		this.m_switch.p_setSize( t_height * 0.75f, t_height * 0.75f, true, true );
		this.p_addChild( this.m_switch );
		// This scale makes the text 0.75 of the node's height.
		this.m_easy = new c_Label().m_Label_new( c_TextManager.m_easy[ bb_director.g_uiLanguageId ], bb_uigraphics.g_smallFont, t_height * 0.75f / bb_uigraphics.g_smallFont.p_GetFontHeight(), 1, false, false, 0.0f, 0.0f );
		this.m_easy.p_setAnchorPoint( 1.0f, 0.5f );
		this.m_easy.p_setPosition( this.m_bg.p_left() - t_height * 0.5f, t_height * 0.5f );
		this.p_addChild( this.m_easy );
		this.m_hard = new c_Label().m_Label_new( c_TextManager.m_hard[ bb_director.g_uiLanguageId ], bb_uigraphics.g_smallFont, t_height * 0.75f / bb_uigraphics.g_smallFont.p_GetFontHeight(), 1, false, false, 0.0f, 0.0f );
		this.m_hard.p_setAnchorPoint( 0.0f, 0.5f );
		this.m_hard.p_setPosition( this.m_bg.p_right() + t_height * 0.5f, t_height * 0.5f );
		this.p_addChild( this.m_hard );
		this.p_updateSwitchPosition();
		return this;
	}
	public final c_ModeSwitch m_ModeSwitch_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Recolours only the labels and the track, and the constructor does not call it.
	 */
	public final void p_updateColors()
	{
		if( c_ImageManager.m_isNightMode )
		{
			this.m_easy.p_setColor2( c_UIGraphics.m_COLOR_GREY_248 );
			this.m_hard.p_setColor2( c_UIGraphics.m_COLOR_GREY_248 );
			this.m_bg.p_setColor2( c_UIGraphics.m_COLOR_GREY_160 );
		} else
		{
			this.m_easy.p_setColor2( c_UIGraphics.m_COLOR_GREY_160 );
			this.m_hard.p_setColor2( c_UIGraphics.m_COLOR_GREY_160 );
			this.m_bg.p_setColor2( c_UIGraphics.m_COLOR_GREY_192 );
		}
	}
	public final boolean p_receiveInput()
	{
		// A tap inside the node toggles the mode unless it lands beyond the end already selected:
		// left of the track while colour-coded, or right of it while not. Such taps return false
		// and leave the input unconsumed.
		if( bb_input.g_TouchHit( 0 ) != 0 && this.p_containsPoint( bb_input.g_TouchX( 0 ), bb_input.g_TouchY( 0 ) ) && ( !( bb_input.g_TouchX( 0 ) > this.m_bg.p_right() ) || c_Data.m_isColorCoded() ) && ( !( bb_input.g_TouchX( 0 ) < this.m_bg.p_left() ) || !c_Data.m_isColorCoded() ) )
		{
			bb_director.g_soundManager.p_playSound( 0, -1, 1.0f );
			boolean t_newSetting = false;
			if( !c_Data.m_isColorCoded() )
			{
				t_newSetting = true;
			}
			c_Data.m_setColorCoded( t_newSetting );
			this.p_updateSwitchPosition();
			return true;
		}
		return false;
	}
}
