/*
 * Sprite showing the cached spinner image at a square size, with a RotateAction at the given
 * velocity attached; the no-arg constructor builds a bare sprite.
 */
package com.valritor.category;

class c_Spinner extends c_Sprite
{	
	public final c_Spinner m_Spinner_new( float size,float velocity )
	{
		super.m_Sprite_new( bb_director.g_imagePool.p_getCached( "nuts_spinner_128.png","",1,c_Image.m_DefaultFlags ) );
		p_setSize( size,size,true,true );
		p_addAction( (new c_RotateAction().m_RotateAction_new( velocity )) );
		return this;
	}
	
	public final c_Spinner m_Spinner_new2()
	{
		super.m_Sprite_new3();
		return this;
	}
}
