package com.valritor.category;

/**
 * mojo.graphics Image: frames of equal size cut from one surface. No flag is used by the game.
 */
class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	c_Frame[] m_frames=new c_Frame[0];
	float m_tx=0.0F;
	float m_ty=0.0F;
	public final c_Image m_Image_new(){
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		this.m_tx=t_tx;
		this.m_ty=t_ty;
		return 0;
	}
	/**
	 * The surface is a horizontal strip of t_nframes frames.
	 */
	public final c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_iflags){
		m_surface=t_surf;
		m_width=m_surface.width/t_nframes;
		m_height=m_surface.height;
		m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=(new c_Frame()).m_Frame_new(t_i*m_width,0);
		}
		return this;
	}
	/**
	 * Frames of t_iwidth x t_iheight, left to right, then row by row.
	 */
	public final c_Image p_Init2(gxtkSurface t_surf,int t_iwidth,int t_iheight,int t_nframes,int t_iflags){
		m_surface=t_surf;
		m_width=t_iwidth;
		m_height=t_iheight;
		m_frames=new c_Frame[t_nframes];
		int t_ix=0;
		int t_iy=0;
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			if(t_ix+m_width>t_surf.width){
				t_ix=0;
				t_iy+=m_height;
			}
			m_frames[t_i]=(new c_Frame()).m_Frame_new(t_ix,t_iy);
			t_ix+=m_width;
		}
		return this;
	}
}
