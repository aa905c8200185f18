/*
 * Holds the current drawing state: a 2D transform stored as basis vectors and a translation,
 * color, alpha, blend mode and scissor rectangle, plus a matrix stack. p_Validate sends the
 * transform to the render device only when m_matDirty is set.
 */
package com.valritor.category;

class c_GraphicsContext{
	c_Image m_defaultFont=null;
	c_Image m_font=null;
	int m_firstChar=0;
	int m_matrixSp=0;
	/**
	 * These defaults form the identity transform: i = (1,0), j = (0,1) and no translation.
	 */
	float m_ix=1.0F;
	float m_iy=0.0F;
	float m_jx=0.0F;
	float m_jy=1.0F;
	float m_tx=0.0F;
	float m_ty=0.0F;
	int m_tformed=0;
	int m_matDirty=0;
	float m_color_r=0.0F;
	float m_color_g=0.0F;
	float m_color_b=0.0F;
	float m_alpha=0.0F;
	int m_blend=0;
	float m_scissor_x=0.0F;
	float m_scissor_y=0.0F;
	float m_scissor_width=0.0F;
	float m_scissor_height=0.0F;
	/**
	 * 192 floats leave room for 32 sets of the six transform values.
	 */
	float[] m_matrixStack=new float[192];
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
	public final int p_Validate(){
		if((m_matDirty)!=0){
			// Reads the matrix from bb_graphics.g_context, then clears the dirty flag so an
			// unchanged matrix is not sent again.
			bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix,bb_graphics.g_context.m_iy,bb_graphics.g_context.m_jx,bb_graphics.g_context.m_jy,bb_graphics.g_context.m_tx,bb_graphics.g_context.m_ty);
			m_matDirty=0;
		}
		return 0;
	}
}
