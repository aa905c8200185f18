/*
 * Forwards the platform's lifecycle, update, render and input callbacks to the app in
 * bb_app.g__app. StartGame must run first: it creates and registers the graphics and audio devices
 * and initialises input before p_OnCreate. Each update first checks the device window and
 * processes async events, so request completions reach the app before p_OnUpdate.
 */
package com.valritor.category;

class c_GameDelegate extends BBGameDelegate{
	gxtkGraphics m__graphics=null;
	gxtkAudio m__audio=null;
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public final void StartGame(){
		m__graphics=new gxtkGraphics();
		bb_graphics.g_SetGraphicsDevice(m__graphics);
		m__audio=new gxtkAudio();
		bb_audio.g_SetAudioDevice(m__audio);
		bb_input.g_InitInput();
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
	}
	public final void ResumeGame(){
		bb_app.g__app.p_OnResume();
	}
	public final void UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_asyncevent.g_UpdateAsyncEvents();
		bb_app.g__app.p_OnUpdate();
		// hits and typed characters last one update
		bb_input.g_EndUpdate();
	}
	public final void RenderGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_graphics.g_BeginRender();
		bb_app.g__app.p_OnRender();
	}
	public final void KeyEvent(int t_event,int t_data){
		bb_input.g_KeyEvent(t_event,t_data);
		// The back key is recorded by the input system first and then also passed to p_OnBack.
		if(t_event==BBGameDelegate.KeyDown && t_data==MonkeyGame.KEY_BACK){
			bb_app.g__app.p_OnBack();
		}
	}
	public final void TouchEvent(int t_event,int t_data,float t_x,float t_y){
		bb_input.g_TouchEvent(t_event,t_data,t_x,t_y);
	}
}
