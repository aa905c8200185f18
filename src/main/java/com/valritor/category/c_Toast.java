/*
 * Sizes a background sprite around a wrapped text label, slides it up from below the active scene,
 * holds it, then slides it down and detaches it. show4 starts a one-shot timer and a 500 ms entry
 * tween together; the timer's callback starts the exit tween, and that tween's callback removes
 * the toast.
 */
package com.valritor.category;

class c_Toast extends c_Sprite implements c_IActionCallback{
	
	public final c_Toast m_Toast_new( String txt,c_BitmapFont font,int[] txtColor,int[] bgColor,float bgAlpha ){
		super.m_Sprite_new3();
		// Black uses the black image; any other color tints the white image, and white is left
		// untinted.
		if( c_ArrayUtil.m_areEqual( bgColor, c_UIGraphics.m_COLOR_BLACK ) ){
			p_setImage( bb_director.g_imagePool.p_getCached( "nuts_square_black_16.png", "", 1, c_Image.m_DefaultFlags ), true, true );
		}
		else{
			p_setImage( bb_director.g_imagePool.p_getCached( "nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags ), true, true );
			if( !c_ArrayUtil.m_areEqual( bgColor, c_UIGraphics.m_COLOR_WHITE ) ){
				p_setColor2( bgColor ); 
			}
		}
		
		p_setAlpha( bgAlpha, true );
		// The scale makes the text height 3.5% of the device height, and lines wrap at 80% of the
		// device width.
		c_Label msg = new c_Label().m_Label_new( txt, font, (bb_app.g_DeviceHeight() * 0.035f) / font.p_GetFontHeight(), 2, false, false, bb_app.g_DeviceWidth() * 0.8f, 0.0f );
		p_setSize( msg.p_width() * 1.1f, msg.p_height() + msg.p_width() * 0.1f, true, true );
		msg.p_setPosition( p_width() * 0.5f, p_height() * 0.53f );
			if( !c_ArrayUtil.m_areEqual( txtColor, c_UIGraphics.m_COLOR_WHITE ) ){
				msg.p_setColor2( txtColor );
			}
		p_addChild( (c_Node2d)(msg) );
		
		p_setAnchorPoint( 0.5f, 1.0f );
		return this;
	}
	
	public final c_Toast m_Toast_new2(){
		super.m_Sprite_new3();
		return this;
	}
	
	public final void p_show4( float duration ){
		c_Scene scene = bb_director.g_activeScene;
		if( scene != null ){
			//set position and make sure it is on top
			p_setPosition( scene.p_width() * 0.5f, scene.p_height() + p_height() * 1.5f );
			scene.p_addChild2( this, 99999999 );
			// The extra 500 ms covers the entry tween, so a 2.0 second duration gives a 2500 ms
			// timer.
			p_addAction( new c_TimerAction().m_TimerAction_new( (int)(1000.0f * duration + 500.0f), 0, this, false ) ); 
			p_addAction( new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new( this, p_x(), scene.p_height() * 0.9f, 500, null, 23 ) );
		}
	}
	
	public final void p_onActionComplete( c_Action callingAction,c_Node2d n ){
		// The entry tween has no callback, so the only non-timer caller is the exit tween, and its
		// completion detaches the toast.
		c_TimerAction timer = bb_std_lang.as( c_TimerAction.class, callingAction );
		if( timer != null ){
			p_addAction( new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new( this, p_x(), bb_app.g_DeviceHeight() + p_height() * 1.5f, 500, this, 22 ) );
		}
		else{
			p_parent2().p_removeChild( this );
		}
	}
}
