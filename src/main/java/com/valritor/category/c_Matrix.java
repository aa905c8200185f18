/*
 * Holds a 2D affine transform as two axis vectors (ix,iy) and (jx,jy) plus an offset (tx,ty),
 * starting at identity. Translate, rotate and scale all go through p_transform, which composes the
 * new matrix on the local side, so each later call acts in the space already set up. p_transformX
 * and p_transformY then map a point to integer coordinates.
 */
package com.valritor.category;

class c_Matrix
{
	float m__ix=1.0f;
	float m__iy=.0f;
	float m__jx=.0f;
	float m__jy=1.0f;
	float m__tx=.0f;
	float m__ty=.0f;
	public final int p_setMatrix( final float t_ix, final float t_iy, final float t_jx, final float t_jy, final float t_tx, final float t_ty )
	{
		this.m__ix = t_ix;
		this.m__iy = t_iy;
		this.m__jx = t_jx;
		this.m__jy = t_jy;
		this.m__tx = t_tx;
		this.m__ty = t_ty;
		return 0;
	}
	/**
	 * Reads the first six entries, so the array needs at least six.
	 */
	public final int p_setMatrix2( final float t_m[] )
	{
		this.p_setMatrix( t_m[0], t_m[1], t_m[2], t_m[3], t_m[4], t_m[5] );
		return 0;
	}
	public final int p_setIdentity()
	{
		this.p_setMatrix( 1.0f, .0f, .0f, 1.0f, .0f, .0f );
		return 0;
	}
	public final c_Matrix m_Matrix_new()
	{
		this.p_setIdentity();
		return this;
	}
	public final c_Matrix m_Matrix_new2( final float t_m[] )
	{
		this.p_setMatrix( t_m[0], t_m[1], t_m[2], t_m[3], t_m[4], t_m[5] );
		return this;
	}
	public final c_Matrix m_Matrix_new3( final float t_ix, final float t_iy, final float t_jx, final float t_jy, final float t_tx, final float t_ty )
	{
		this.p_setMatrix( t_ix, t_iy, t_jx, t_jy, t_tx, t_ty );
		return this;
	}
	/**
	 * Computes this times the given matrix. For example, after translate(10,5) and then
	 * scale(2,2), tx stays 10 and ix becomes 2, so transformX(1,1) gives 2+0+10 = 12.
	 */
	public final int p_transform( final float t_mix, final float t_miy, final float t_mjx, final float t_mjy, final float t_mtx, final float t_mty )
	{
		float t_ix = this.m__ix * t_mix + this.m__jx * t_miy;
		float t_iy = this.m__iy * t_mix + this.m__jy * t_miy;
		float t_jx = this.m__ix * t_mjx + this.m__jx * t_mjy;
		float t_jy = this.m__iy * t_mjx + this.m__jy * t_mjy;
		float t_tx = this.m__ix * t_mtx + this.m__jx * t_mty + this.m__tx;
		float t_ty = this.m__iy * t_mtx + this.m__jy * t_mty + this.m__ty;
		this.p_setMatrix( t_ix, t_iy, t_jx, t_jy, t_tx, t_ty );
		return 0;
	}
	public final int p_translate( final float t_x, final float t_y )
	{
		this.p_transform( 1.0f, .0f, .0f, 1.0f, t_x, t_y );
		return 0;
	}
	public final int p_rotate( final float t_angle )
	{
		// The angle is in degrees and D2R converts it. At 90 degrees the i axis becomes (0,-1) and
		// the j axis becomes (1,0).
		this.p_transform( (float)Math.cos( bb_std_lang.D2R * t_angle ), -(float)Math.sin( bb_std_lang.D2R * t_angle ), (float)Math.sin( bb_std_lang.D2R * t_angle ), (float)Math.cos( bb_std_lang.D2R * t_angle ), .0f, .0f );
		return 0;
	}
	public final int p_scale( final float t_x, final float t_y )
	{
		this.p_transform( t_x, .0f, .0f, t_y, .0f, .0f );
		return 0;
	}
	public final int p_transformX( final float t_x, final float t_y )
	{
		// The int cast truncates toward zero.
		return (int)( this.m__ix * t_x + this.m__jx * t_y + this.m__tx );
	}
	public final int p_transformY( final float t_x, final float t_y )
	{
		return (int)( this.m__iy * t_x + this.m__jy * t_y + this.m__ty );
	}
}
