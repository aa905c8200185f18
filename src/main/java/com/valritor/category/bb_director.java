package com.valritor.category;

class bb_director{
	static c_MainActivity g_activity;
	static c_Scene g_activeScene;
	static c_ImagePool g_imagePool;
	static c_SharedPreferences g_sharedPreferences;
	static c_SoundManager g_soundManager;
	static int g_uiLanguageId=-1;
	static boolean g_invalidated;
	/**
	 * The old scene is destroyed first; the new one is active before its p_init2 runs. The two
	 * flags (always true) are not used.
	 */
	public static void g_replaceScene(c_Scene t_scene,boolean t_flag1,boolean t_flag2){
		if(g_activeScene!=null){
			g_activeScene.p_onDestroy();
		}
		g_activeScene=t_scene;
		t_scene.p_init2();
	}
	public static String g_uiLanguageCode(boolean t_flag){
		if(g_uiLanguageId<0){
			return "";
		}
		return c_Data.m_langKey[g_uiLanguageId];
	}
}
