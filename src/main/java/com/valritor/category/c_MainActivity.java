package com.valritor.category;

/**
 * The app object: sets up the director's shared objects and drives the active scene.
 */
class c_MainActivity extends c_App{
	boolean m__backPressed=false;
	int m__lastMillisecs=-1;
	public final c_MainActivity m_MainActivity_new(){
		super.m_App_new();
		bb_director.g_activity=this;
		return this;
	}
	@Override
	public int p_OnCreate(){
		bb_app.g_SetUpdateRate(60);
		bb_director.g_sharedPreferences=c_SharedPreferences.m_init();
		bb_director.g_imagePool=new c_ImagePool().m_ImagePool_new();
		bb_director.g_soundManager=new c_SoundManager().m_SoundManager_new();
		bb_director.g_soundManager.m__soundEnabled=bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",true);
		c_Data.m_loadData();
		bb_parse.g_parseClient=new c_ParseClient().m_ParseClient_new(bb_.g_parseAppId,bb_.g_parseServerUrl,MonkeyConfig.FACEBOOK_APP_ID,1,bb_.g_parseGameClass,new String[0]);
		return 0;
	}
	@Override
	public int p_OnUpdate(){
		int t_now=bb_app.g_Millisecs();
		int t_dt=0;
		if(m__lastMillisecs>=0){
			t_dt=t_now-m__lastMillisecs;
		}
		m__lastMillisecs=t_now;
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_receiveInput();
		}
		// The input pass may have replaced the scene.
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_update(t_dt);
		}
		m__backPressed=false;
		return 0;
	}
	@Override
	public int p_OnRender(){
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_draw();
		}
		return 0;
	}
	@Override
	public int p_OnBack(){
		m__backPressed=true;
		return 0;
	}
	/**
	 * With t_peek the flag stays set for later readers of this frame.
	 */
	public final boolean p_isBackPressed(boolean t_peek){
		boolean t_pressed=m__backPressed;
		if(!t_peek){
			m__backPressed=false;
		}
		return t_pressed;
	}
	public final void p_exitApp(){
		bb_app.g_EndApp();
	}
	@Override
	public int p_OnSuspend(){
		bb_director.g_soundManager.p_pauseMusic();
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onPause();
		}
		return 0;
	}
	@Override
	public int p_OnResume(){
		// The time spent suspended is not fed to the actions as one huge step.
		m__lastMillisecs=-1;
		bb_director.g_soundManager.p_resumeMusic();
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onResume();
		}
		return 0;
	}
}
