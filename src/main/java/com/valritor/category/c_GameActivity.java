/*
 * Starts the game. p_OnCreate runs the parent setup, picks a rating mode, loads sounds, starts GA
 * and the ad manager, reads saved flags, chooses the first scene and opens the store with every
 * SKU. The first scene depends on the stored UI language: with none set, the language scene is
 * shown and no fonts are loaded here; otherwise fonts load before the title scene is built.
 */
package com.valritor.category;

class c_GameActivity extends c_MainActivity{
	public final c_GameActivity m_GameActivity_new(){
		super.m_MainActivity_new();
		return this;
	}
	public final void p_loadResources(){
		String t_ext=".ogg";
		// The six sounds are registered under ids 0 to 5 from .ogg files in the sounds folder.
		bb_director.g_soundManager.p_loadSound(0,"sounds/click2"+t_ext,0);
		bb_director.g_soundManager.p_loadSound(1,"sounds/chime"+t_ext,1);
		bb_director.g_soundManager.p_loadSound(2,"sounds/bell"+t_ext,2);
		bb_director.g_soundManager.p_loadSound(3,"sounds/hint"+t_ext,3);
		bb_director.g_soundManager.p_loadSound(4,"sounds/solved"+t_ext,4);
		bb_director.g_soundManager.p_loadSound(5,"sounds/arrow"+t_ext,5);
		return;
	}
	public final void p_loadFonts(){
		//installing fonts
		String t_smallFontFile="fonts/roboto/roboto_light_35_white_combined.txt";
		String t_thinFontFile="fonts/opensans/opensans_64_white_euro_lowcase.txt";
		String t_boldFontFile="fonts/roboto/roboto_black_64_white_euro.txt";
		// Language id 2 switches the bold and thin fonts to the cyr files.
		if(bb_director.g_uiLanguageId==2){
			t_boldFontFile="fonts/roboto/roboto_black_70_white_cyr.txt";
			t_thinFontFile="fonts/opensans/opensans_64_white_cyr_lowcase.txt";
		}
		// The small font loads only once, while the bold and thin fonts reload on every call, so a
		// later call after a language change replaces them.
		if(bb_uigraphics.g_smallFont==null){
			bb_uigraphics.g_smallFont=c_BitmapFont.m_Load(t_smallFontFile,false);
			c_DrawingPoint t_kerning=new c_DrawingPoint().m_DrawingPoint_new2();
			// Each font gets a negative vertical kerning offset: -6 for small, -14 for bold and
			// -18 for thin.
			t_kerning.m_y=-6.0F;
			bb_uigraphics.g_smallFont.p_Kerning2(t_kerning);
		}
		bb_uigraphics.g_boldFont=c_BitmapFont.m_Load(t_boldFontFile,false);
		c_DrawingPoint t_kerning=new c_DrawingPoint().m_DrawingPoint_new2();
		t_kerning.m_y=-14.0F;
		bb_uigraphics.g_boldFont.p_Kerning2(t_kerning);
		bb_.g_thinFont=c_BitmapFont.m_Load(t_thinFontFile,false);
		t_kerning=new c_DrawingPoint().m_DrawingPoint_new2();
		t_kerning.m_y=-18.0F;
		bb_.g_thinFont.p_Kerning2(t_kerning);
		return;
	}
	@Override public final int p_OnCreate(){
		super.p_OnCreate();
		int t_1=1;
		// With t_1 fixed at 1, this branch always sets rating mode 1.
		if(t_1==1){
			bb_.g_ratingInvitationMode=1;
		}else{
			if(t_1==7){
				bb_.g_ratingInvitationMode=2;
			}
		}
		p_loadResources();
		GA.startSession("UA-00000000-0");
		GA.setDispatchPeriod(300);
		bb_.g_adManager=new c_AdManager().m_AdManager_new("com.valritor.category.1");
		bb_.g_adManager.p_init2();
		// The paying flag and night mode come from shared preferences and default to false when
		// unset.
		bb_.g_isPayingUser=bb_director.g_sharedPreferences.p_GetItem5("hadIAP",false);
		c_ImageManager.m_setNightMode(bb_director.g_sharedPreferences.p_GetItem5("nightMode",false));
		if(bb_director.g_uiLanguageId<0){
			bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
		}else{
			p_loadFonts();
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}
		bb_.g_purchaseManager=new c_PurchaseManager().m_PurchaseManager_new(new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new());
		final String[] t_skus=c_Data.m_getAllSkus();
		bb_.g_purchaseManager.p_addProducts(t_skus,1);
		bb_.g_purchaseManager.p_openStore();
		return 0;
	}
	@Override public final int p_OnSuspend(){
		GA.dispatch();
		super.p_OnSuspend();
		return 0;
	}
}
