/*
 * Image node that draws itself and then its children inside its own transform. setSize keeps
 * per-axis image scales so the image fills the node's width and height, and setImage resets the
 * size to the image's pixel size. draw saves matrix and alpha, applies position, rotation and
 * optional mirroring, draws the current frame with an optional tint, then shifts by the anchor so
 * children draw from the node's top-left. Colour changes on a visible sprite set the global
 * invalidated flag.
 */
package com.valritor.category;

class c_Sprite extends c_Node2d
{	
	c_Image m__image=null;
	float m__imgScaleX= 1.0f;
	float m__imgScaleY= 1.0f;
	int m__firstFrame= 0;
	float m__frameDelay= 0.0f;
	boolean m__isLooping= true;
	boolean m__mustRestoreOriginal= false;
	boolean m__hasCustomColor= false;
	/**
	 * Tint as r, g, b passed straight to SetColor; used only while hasCustomColor is set.
	 */
	int[] m__color= new int[3];
	boolean m_mirrorY= false;
	boolean m_mirrorX= false;
	int m__frameIndex= 0;
	
	@Override
	public final void p_setSize( float width,float height,boolean scaleChildren,boolean repositionChildren )
	{
		super.p_setSize( width,height,scaleChildren,repositionChildren );
		if( m__image!=null )
		{
			// Example: a 64-pixel-wide image set to width 128 gives scale 2.0. Without an image
			// this is skipped, so a sprite from m_Sprite_new3 keeps scale 1.0 until setImage.
			m__imgScaleX=width / (float)m__image.p_Width();
			m__imgScaleY=height / (float)m__image.p_Height();
		}
	}
	
	public final void p_setImage( c_Image image,boolean scaleChildren,boolean repositionChildren )
	{
		m__image=image;
		p_setSize( (float)image.p_Width(),(float)image.p_Height(),scaleChildren,repositionChildren );
	}
	
	public final c_Sprite m_Sprite_new( c_Image image )
	{
		super.m_Node2d_new();
		p_setImage( image,true,true );
		return this;
	}
	
	public final void p_setFPS( float fps )
	{
		// Milliseconds per frame: 20 fps gives 50.0; fps 0 gives infinity under float division.
		m__frameDelay=1000.0f / fps;
	}
	
	public final c_Sprite m_Sprite_new2( c_Image image,float fps,int firstFrame,boolean isLooping,boolean mustRestoreOriginal )
	{
		super.m_Node2d_new();
		p_setImage( image,true,true );
		m__firstFrame=firstFrame;
		p_setFPS( fps );
		m__isLooping=isLooping;
		m__mustRestoreOriginal=mustRestoreOriginal;
		return this;
	}
	
	public final c_Sprite m_Sprite_new3()
	{
		super.m_Node2d_new();
		return this;
	}

	public final void p_setColor( int r,int g,int b )
	{
		m__hasCustomColor=true;
		m__color[0]=r;
		m__color[1]=g;
		m__color[2]=b;
		if( p_visible() )
		{
			bb_director.g_invalidated=true;
		}
	}
	
	public final void p_setColor2( int[] color )
	{
		p_setColor( color[0],color[1],color[2] );
	}
	
	public final void p_clearColor()
	{
		m__hasCustomColor=false;
		if( p_visible() )
		{
			bb_director.g_invalidated=true;
		}
	}
	
	@Override
	public final void p_draw()
	{
		if( !p_visible() )
		{
			return;
		}
		// Requires an image to be set, since m__image is used below without a check.
		bb_graphics.g_PushMatrix();
		float oldAlpha= bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha( p_alpha() );
		bb_graphics.g_Translate( p_x(),p_y() );
		bb_graphics.g_Rotate( p_angle() );
		if( m_mirrorX || m_mirrorY )
		{
			// mirror around the sprite's center rather than its anchor
			bb_graphics.g_PushMatrix();
			float dx = p_width() * ( 0.5f - p_anchorX() );
			float dy = p_height() * ( 0.5f - p_anchorY() );
			bb_graphics.g_Translate( dx, dy );
			// mirrorX applies (1,0,0,-1), negating the y axis; mirrorY applies (-1,0,0,1),
			// negating the x axis; both together turn the image 180 degrees about its centre.
			if( m_mirrorX )
			{
				bb_graphics.g_Transform( 1, 0, 0, -1, 0, 0 );
			}
			if( m_mirrorY )
			{
				bb_graphics.g_Transform( -1, 0, 0, 1, 0, 0 );
			}
			bb_graphics.g_Translate( -dx, -dy );
		}
		// The handle is the anchor fraction of the image's pixel size: anchor 0.5 on a 64-pixel
		// image gives 32, so rotation and placement pivot there.
		m__image.p_SetHandle( (float)m__image.p_Width() * p_anchorX(),(float)m__image.p_Height() * p_anchorY() );
		if( m__hasCustomColor )
		{
			bb_graphics.g_SetColor( (float)m__color[0],(float)m__color[1],(float)m__color[2] );
		}
		bb_graphics.g_DrawImage2( m__image,0.0f,0.0f,0.0f,m__imgScaleX,m__imgScaleY,m__frameIndex );
		if( m__hasCustomColor )
		{
			// Restores white so the tint does not carry over to children or later draws.
			bb_graphics.g_SetColor( 255.0f,255.0f,255.0f );
		}
		if( m_mirrorX || m_mirrorY )
		{
			bb_graphics.g_PopMatrix();
		}
		// Moves the origin to the node's top-left (anchor 0.5, width 100 gives -50) for the
		// children; the mirror matrix is already popped, so children are not mirrored.
		bb_graphics.g_Translate( -p_width() * p_anchorX(), -p_height() * p_anchorY() );
		for( int i = 0; i < m_children.p_Size(); i = i + 1 )
		{
			c_Node2d child = m_children.p_Get2( i );
			child.p_draw();
		}
		bb_graphics.g_SetAlpha( oldAlpha );
		bb_graphics.g_PopMatrix();
	}
}
