/*
 * Loads an image file on a background thread and reports the result to a callback. Start registers
 * the loader with bb_asyncevent before starting the thread. p_UpdateAsyncEvents does nothing while
 * the thread runs; afterwards it unregisters and passes the callback either a c_Image built from
 * the loaded surface or null.
 */
package com.valritor.category;

class c_AsyncImageLoader extends c_AsyncImageLoaderThread implements c_IAsyncEventSource{
	String m__mpath="";
	int m__frames=0;
	int m__flags=0;
	c_IOnLoadImageComplete m__onComplete=null;
	public final c_AsyncImageLoader m_AsyncImageLoader_new(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		super.m_AsyncImageLoaderThread_new();
		m__device=bb_graphics.g_GetGraphicsDevice();
		this.m__mpath=t_path;
		// The callback receives the path exactly as given, while the thread loads from the fixed
		// data path.
		this.m__path=bb_data.g_FixDataPath(t_path);
		this.m__frames=t_frames;
		this.m__flags=t_flags;
		this.m__onComplete=t_onComplete;
		return this;
	}
	public final c_AsyncImageLoader m_AsyncImageLoader_new2(){
		super.m_AsyncImageLoaderThread_new();
		return this;
	}
	public final void Start(){
		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start();
	}
	public final void p_UpdateAsyncEvents(){
		if(!IsRunning()){
			bb_asyncevent.g_RemoveAsyncEventSource(this);
			if(m__result){
				m__surface.OnUnsafeLoadComplete();
				c_Image t_image=new c_Image().m_Image_new().p_Init(m__surface,m__frames,m__flags);
				m__onComplete.p_OnLoadImageComplete(t_image,m__mpath,this);
			}else{
				m__onComplete.p_OnLoadImageComplete(null,m__mpath,this);
			}
		}
	}
}
