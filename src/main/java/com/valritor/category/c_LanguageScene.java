package com.valritor.category;

/**
 * Language choice: one button per language id, each named in its own language. Shown first when
 * no language is saved yet, so it loads the fonts itself.
 */
class c_LanguageScene extends c_Scene{
	static String[] m_NAMES=new String[]{"English","Deutsch","Русский","Français","Español","Italiano","Português"};
	c_Sprite m_bg=null;
	c_Sprite m_globe=null;
	c_SimpleButton[] m_buttons=new c_SimpleButton[0];
	public final c_LanguageScene m_LanguageScene_new(){
		super.m_Scene_new();
		if(bb_uigraphics.g_smallFont==null){
			((c_GameActivity)bb_director.g_activity).p_loadFonts();
		}
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(p_width(),p_height(),true,true);
		m_bg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(m_bg);
		m_globe=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/globe.png",1,c_Image.m_DefaultFlags));
		m_globe.p_resizeBy2(p_height()*0.08f/m_globe.p_height(),true,true);
		m_globe.p_setPosition(p_width()*0.5f,p_height()*0.1f);
		p_addChild(m_globe);
		if(c_ImageManager.m_isNightMode){
			m_bg.p_setColor2(c_ImageManager.m_nightBgColor);
			m_globe.p_setColor2(c_UIGraphics.m_COLOR_W_LIGHT_ORANGE);
		}else{
			m_globe.p_setColor2(c_UIGraphics.m_COLOR_W_LIGHT_BLUE);
		}
		// Rows 0.1H apart from 0.22H down; the current language is green, the others take the
		// button default.
		int t_count=bb_std_lang.length(m_NAMES);
		m_buttons=new c_SimpleButton[t_count];
		float t_btnWidth=bb_math.g_Min2(p_width()*0.7f,p_height()*0.4f);
		float t_btnHeight=p_height()*0.075f;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			int[] t_bgColor=bb_std_lang.emptyIntArray;
			if(t_i==bb_director.g_uiLanguageId){
				t_bgColor=c_UIGraphics.m_COLOR_W_LIGHT_GREEN;
			}
			m_buttons[t_i]=new c_SimpleButton().m_SimpleButton_new(t_btnWidth,t_btnHeight,m_NAMES[t_i],bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,t_bgColor,0.2f);
			m_buttons[t_i].p_setPosition(p_width()*0.5f,p_height()*(0.22f+0.1f*t_i));
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final void p_selectLanguage(int t_langId){
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		c_Data.m_setLanguage(t_langId);
		c_Data.m_saveData();
		// Language 2 needs the Cyrillic bold and thin fonts, the others the euro ones.
		((c_GameActivity)bb_director.g_activity).p_loadFonts();
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
	}
	/**
	 * Back returns to the title when a language is already set, otherwise it ends the app.
	 */
	public final boolean p_receiveInput(){
		boolean t_consumed=false;
		if(super.p_receiveInput()){
			t_consumed=true;
		}else{
			if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
				t_consumed=true;
				if(bb_director.g_uiLanguageId>=0){
					bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
				}else{
					bb_director.g_activity.p_exitApp();
				}
			}else{
				if(bb_input.g_TouchHit(0)!=0){
					for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
						if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
							p_selectLanguage(t_i);
							t_consumed=true;
							break;
						}
					}
				}
			}
		}
		return t_consumed;
	}
}
