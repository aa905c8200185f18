/*
 * Callback receiving a loaded c_Image together with its path and the event source.
 */
package com.valritor.category;

interface c_IOnLoadImageComplete{
	public void p_OnLoadImageComplete(c_Image t_loadedImage,String t_path,c_IAsyncEventSource t_source);
}
