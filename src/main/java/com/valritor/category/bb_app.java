/*
 * Static globals and helpers that forward app-level calls to the BBGame held in g__game, which
 * must be set before any of them run. The device size is cached in g__devWidth and g__devHeight
 * and changes only in g_ValidateDeviceWindow.
 */
package com.valritor.category;

class bb_app {
	static BBGame g__game;
	static c_App g__app;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static int g__updateRate;
	static c_GameDelegate g__delegate;
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	public static void g_SaveState(String t_state){
		g__game.SaveState(t_state);
	}
	public static String g_LoadString(String t_path){
		return g__game.LoadString(bb_data.g_FixDataPath(t_path));
	}
	public static void g_ValidateDeviceWindow(boolean t_notifyApp){
		int t_w=g__game.GetDeviceWidth();
		int t_h=g__game.GetDeviceHeight();
		// Resize is signalled only when the size has changed and the caller asks for it.
		if(t_w!=bb_app.g__devWidth || t_h!=bb_app.g__devHeight){
			bb_app.g__devWidth=t_w;
			bb_app.g__devHeight=t_h;
			if(t_notifyApp){
				bb_app.g__app.p_OnResize();
			}
		}
	}
	public static int g_DeviceWidth(){
		return bb_app.g__devWidth;
	}
	public static int g_DeviceHeight(){
		return bb_app.g__devHeight;
	}
	public static void g_EnumDisplayModes(){
		BBDisplayMode[] t_modes=bb_app.g__game.GetDisplayModes();
		c_IntMap2 t_mmap=(new c_IntMap2()).m_IntMap_new();
		c_Stack2 t_mstack=(new c_Stack2()).m_Stack_new();
		for(int t_i=0;t_i<bb_std_lang.length(t_modes);t_i=t_i+1){
			int t_w=t_modes[t_i].width;
			int t_h=t_modes[t_i].height;
			// Width goes in the high 16 bits and height in the low bits; 800x600 gives 52429400.
			// Duplicate sizes keep the first mode's position in the list.
			int t_size=(t_w<<16)|t_h;
			if(!t_mmap.p_Contains3(t_size)){
				c_DisplayMode t_mode=(new c_DisplayMode()).m_DisplayMode_new(t_modes[t_i].width,t_modes[t_i].height);
				t_mmap.p_Insert(t_size,t_mode);
				t_mstack.p_Push4(t_mode);
			}
		}
		bb_app.g__displayModes=t_mstack.p_ToArray();
		BBDisplayMode t_desktop=bb_app.g__game.GetDesktopMode();
		if(t_desktop!=null){
			bb_app.g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(t_desktop.width,t_desktop.height);
		} else {
			// The cached device size is used here, and it stays 0 by 0 until
			// g_ValidateDeviceWindow has run.
			bb_app.g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
		}
	}
	public static void g_EndApp(){
		bb_std_lang.error("");
	}
	public static void g_SetUpdateRate(int t_hertz){
		bb_app.g__updateRate=t_hertz;
		bb_app.g__game.SetUpdateRate(t_hertz);
	}
	public static void g_OpenUrl(String t_url){
		bb_app.g__game.OpenUrl(t_url);
	}
}
