/*
 * Caches c_Image objects by string id on top of c_StringMap5. Both getters return the stored image
 * when the id is already present; otherwise they load the image through bb_graphics and store it
 * under that id.
 */
package com.valritor.category;

class c_ImagePool extends c_StringMap5{
	public final c_ImagePool m_ImagePool_new(){
		super.m_StringMap_new();
		return this;
	}
	public final c_Image p_getCached(String t_id,String t_path,int t_frameCount,int t_flags){
		// An empty path means the id doubles as the file path: id "bg.png" with path "" loads
		// "bg.png".
		if(t_path.length()==0){
			t_path=t_id;
		}
		c_Image t_img=null;
		// Lookup uses the id, not the path, so a later call with the same id but a different path
		// returns the first image.
		if(p_Contains(t_id)){
			t_img=p_Get(t_id);
		}else{
			t_img=bb_graphics.g_LoadImage(t_path,t_frameCount,t_flags);
			p_Set9(t_id,t_img);
		}
		return t_img;
	}
	/**
	 * Same id-keyed cache as p_getCached, but a new load passes explicit frame width and height.
	 */
	public final c_Image p_getCached2(String t_id,String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		if(t_path.length()==0){
			t_path=t_id;
		}
		c_Image t_img=null;
		if(p_Contains(t_id)){
			t_img=p_Get(t_id);
		}else{
			t_img=bb_graphics.g_LoadImage2(t_path,t_frameWidth,t_frameHeight,t_frameCount,t_flags);
			p_Set9(t_id,t_img);
		}
		return t_img;
	}
}
