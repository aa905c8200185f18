/*
 * A scene-sized node anchored at its top-left whose position is clamped to the scene's viewport
 * limits.
 */
package com.valritor.category;

class c_Viewport extends c_Node2d{
	public final c_Viewport m_Viewport_new(){
		super.m_Node2d_new();
		p_setAnchorPoint( 0.0f, 0.0f );
		return this;
	}
	
	public final void p_setPosition( float vpX,float vpY ){
		// With limits 0 to 200, a request of 250 becomes 200 and a request of -10 becomes 0.
		float newX = bb_math.g_Clamp2( vpX, p_scene().m_minViewportX, p_scene().m_maxViewportX );
		float newY = bb_math.g_Clamp2( vpY, p_scene().m_minViewportY, p_scene().m_maxViewportY );
		super.p_setPosition( newX, newY );
	}
	
	public final void p_setScene( c_Scene s ){
		super.p_setScene( s );
		// The viewport takes the full size of whichever scene it is attached to.
		p_setSize( s.p_width(), s.p_height(), true, true );
	}
}
