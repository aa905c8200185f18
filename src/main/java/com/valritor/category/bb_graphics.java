/*
 * Keeps the affine matrix as six floats with a push stack, plus colour and alpha. Colour and alpha
 * go to the render device at once. The matrix is only marked dirty, and g_context.p_Validate sends
 * it just before each draw. g_SetGraphicsDevice must run before g_BeginRender opens a frame. Image
 * drawing pushes a transform built from position, rotation, scale and handle, draws, then pops it.
 */
package com.valritor.category;

/**
 * mojo.graphics: the current matrix, colour and alpha live in g_context; drawing goes to
 * g_renderDevice (set by g_BeginRender).
 */
class bb_graphics{
	static gxtkGraphics g_device=null;
	static c_GraphicsContext g_context=(new c_GraphicsContext()).m_GraphicsContext_new();
	/**
	 * Stays null until g_BeginRender, and g_SetColor and g_SetAlpha call it, so those need a begun
	 * frame.
	 */
	static gxtkGraphics g_renderDevice=null;
	public static int g_SetGraphicsDevice(gxtkGraphics t_dev){
		g_device=t_dev;
		return 0;
	}
	public static gxtkGraphics g_GetGraphicsDevice(){
		return g_device;
	}
	/**
	 * Start of a frame: identity matrix, white, opaque.
	 */
	public static int g_BeginRender(){
		g_renderDevice=g_device;
		// Resetting the stack pointer drops any pushes left over from the previous frame.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0F,0.0F,0.0F,1.0F,0.0F,0.0F);
		g_SetColor(255.0F,255.0F,255.0F);
		g_SetAlpha(1.0F);
		return 0;
	}
	/**
	 * null when the file is missing.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf!=null){
			return (new c_Image()).m_Image_new().p_Init(t_surf,t_frameCount,t_flags);
		}
		return null;
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		gxtkSurface t_surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf!=null){
			return (new c_Image()).m_Image_new().p_Init2(t_surf,t_frameWidth,t_frameHeight,t_frameCount,t_flags);
		}
		return null;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		g_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	public static float g_GetAlpha(){
		return g_context.m_alpha;
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		// Only the exact identity gives false; (1,0,0,1,5,0) counts as transformed because tx is
		// 5.
		boolean t_tformed=t_ix!=1.0F || t_iy!=0.0F || t_jx!=0.0F || t_jy!=1.0F || t_tx!=0.0F || t_ty!=0.0F;
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		g_context.m_tformed=t_tformed ? 1 : 0;
		// Marks the matrix as not yet sent; p_Validate pushes it to the device before the next
		// draw.
		g_context.m_matDirty=1;
		return 0;
	}
	public static int g_PushMatrix(){
		int t_sp=g_context.m_matrixSp;
		// A full stack doubles in length, e.g. 12 floats grow to 24, and resize keeps the saved
		// entries.
		if(t_sp==bb_std_lang.length(g_context.m_matrixStack)){
			g_context.m_matrixStack=(float[])bb_std_lang.resize(g_context.m_matrixStack,t_sp*2,float.class);
		}
		// Each saved matrix takes six floats in ix,iy,jx,jy,tx,ty order, which g_PopMatrix reads
		// back the same way.
		g_context.m_matrixStack[t_sp+0]=g_context.m_ix;
		g_context.m_matrixStack[t_sp+1]=g_context.m_iy;
		g_context.m_matrixStack[t_sp+2]=g_context.m_jx;
		g_context.m_matrixStack[t_sp+3]=g_context.m_jy;
		g_context.m_matrixStack[t_sp+4]=g_context.m_tx;
		g_context.m_matrixStack[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		int t_sp=g_context.m_matrixSp-6;
		// Restoring goes through g_SetMatrix, so the identity flag is recomputed and the matrix is
		// marked dirty again.
		g_SetMatrix(g_context.m_matrixStack[t_sp+0],g_context.m_matrixStack[t_sp+1],g_context.m_matrixStack[t_sp+2],g_context.m_matrixStack[t_sp+3],g_context.m_matrixStack[t_sp+4],g_context.m_matrixStack[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	/**
	 * Multiplies the given matrix onto the current one (applied first).
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		// Example: the current matrix translates by (10,20), then g_Scale(2,3) gives ix2=2, jy2=3,
		// tx2=10, ty2=20, so points are scaled first and then moved.
		float t_ix2=t_ix*g_context.m_ix+t_iy*g_context.m_jx;
		float t_iy2=t_ix*g_context.m_iy+t_iy*g_context.m_jy;
		float t_jx2=t_jx*g_context.m_ix+t_jy*g_context.m_jx;
		float t_jy2=t_jx*g_context.m_iy+t_jy*g_context.m_jy;
		float t_tx2=t_tx*g_context.m_ix+t_ty*g_context.m_jx+g_context.m_tx;
		float t_ty2=t_tx*g_context.m_iy+t_ty*g_context.m_jy+g_context.m_ty;
		g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		g_Transform(1.0F,0.0F,0.0F,1.0F,t_x,t_y);
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0F,0.0F,t_y,0.0F,0.0F);
		return 0;
	}
	/**
	 * t_angle in degrees.
	 */
	public static int g_Rotate(float t_angle){
		// D2R turns degrees into radians; 90 gives c≈0 and s=1.
		float t_c=(float)Math.cos(t_angle*bb_std_lang.D2R);
		float t_s=(float)Math.sin(t_angle*bb_std_lang.D2R);
		g_Transform(t_c,-t_s,t_s,t_c,0.0F,0.0F);
		return 0;
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		// Translate to x,y, then rotate, then scale, then shift by the negative handle, so the
		// handle lands on x,y. The push/pop pair leaves the caller's matrix unchanged.
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		// The frame's m_x,m_y pick its cell on the shared surface; width and height come from the
		// image.
		g_renderDevice.DrawSurface2(t_image.m_surface,0.0F,0.0F,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		g_PopMatrix();
		return 0;
	}
	/**
	 * Draws the part srcX,srcY,srcW,srcH of the frame at x,y (less the handle).
	 */
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcW,int t_srcH,int t_frame){
		// No push happens here, so the current matrix applies as it is.
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// Source offsets count from the frame's corner; a frame at (64,0) with srcX 8 reads from
		// surface x 72.
		g_renderDevice.DrawSurface2(t_image.m_surface,-t_image.m_tx+t_x,-t_image.m_ty+t_y,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcW,t_srcH);
		return 0;
	}
}
