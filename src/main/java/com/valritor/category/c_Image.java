package com.valritor.category;

/**
 * mojo.graphics Image: frames of equal size cut from one surface. Flags: 1 MidHandle,
 * 2 XPadding, 4 YPadding (a one-pixel border around each frame).
 */
class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	int m_flags=0;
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
	public final int p_Frames(){
		return bb_std_lang.length(m_frames);
	}
	public final float p_HandleX(){
		return m_tx;
	}
	public final float p_HandleY(){
		return m_ty;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		this.m_tx=t_tx;
		this.m_ty=t_ty;
		this.m_flags=this.m_flags&~1;
		return 0;
	}
	public final int p_ApplyFlags(int t_iflags){
		m_flags=t_iflags;
		if((m_flags&2)!=0){
			for(c_Frame t_f:m_frames){
				t_f.m_x+=1;
			}
			m_width-=2;
		}
		if((m_flags&4)!=0){
			for(c_Frame t_f:m_frames){
				t_f.m_y+=1;
			}
			m_height-=2;
		}
		if((m_flags&1)!=0){
			p_SetHandle((float)(m_width)/2.0F,(float)(m_height)/2.0F);
		}
		return 0;
	}
	/**
	 * The surface is a horizontal strip of t_nframes frames.
	 */
	public final c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_iflags){
		if(bb_std_lang.length(m_frames)!=0){
			bb_std_lang.error("Image already initialized");
		}
		m_surface=t_surf;
		m_width=m_surface.width/t_nframes;
		m_height=m_surface.height;
		m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=(new c_Frame()).m_Frame_new(t_i*m_width,0);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	/**
	 * Frames of t_iwidth x t_iheight, left to right, then row by row.
	 */
	public final c_Image p_Init2(gxtkSurface t_surf,int t_iwidth,int t_iheight,int t_nframes,int t_iflags){
		if(bb_std_lang.length(m_frames)!=0){
			bb_std_lang.error("Image already initialized");
		}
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
			if(t_ix+m_width>t_surf.width || t_iy+m_height>t_surf.height){
				bb_std_lang.error("Image frame outside surface");
			}
			m_frames[t_i]=(new c_Frame()).m_Frame_new(t_ix,t_iy);
			t_ix+=m_width;
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
}
