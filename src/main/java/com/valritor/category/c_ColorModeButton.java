/*
 * A sprite button that switches the game between night and day mode. A touch inside it while
 * visible plays a sound, flips the shared night-mode flag, stores it in preferences, swaps the
 * icon and asks the title scene to recolor. In day mode it shows the night icon, and in night mode
 * the day icon.
 */
package com.valritor.category;

class c_ColorModeButton extends c_Sprite implements c_IUserInputReceiver{
	
	public final void p_updateColors(){
		if(c_ImageManager.m_isNightMode){
			p_setColor2(c_UIGraphics.m_COLOR_W_LIGHT_GREEN);
		}else{
			p_setColor2(c_UIGraphics.m_COLOR_W_YELLOW);
		}
	}
	
	public final void p_changeImage(){
		if(c_ImageManager.m_isNightMode){
			p_setImage(bb_director.g_imagePool.p_getCached("images/mode_day.png", "", 1, c_Image.m_DefaultFlags), true, true);
		}else{
			p_setImage(bb_director.g_imagePool.p_getCached("images/mode_night.png", "", 1, c_Image.m_DefaultFlags), true, true);
		}
	}
	
	public final c_ColorModeButton m_ColorModeButton_new(){
		super.m_Sprite_new3();
		p_updateColors();
		p_changeImage();
		return this;
	}
	
	public final void p_setModeImage(){
		float t_origH = p_height();
		p_changeImage();
		float t_newH = p_height();
		// Rescales by the old/new height ratio so the new image keeps the button's height; e.g. 40
		// before and 80 after gives a factor of 0.5.
		p_resizeBy2(t_origH/t_newH, true, true);
	}

	@Override
	public final boolean p_receiveInput(){
		if(!p_visible() || bb_input.g_TouchHit(0)==0 || !p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))){
			return false;
		}
		bb_director.g_soundManager.p_playSound(0, -1, 1f);
		c_ImageManager.m_setNightMode(!c_ImageManager.m_isNightMode);
		bb_director.g_sharedPreferences.p_AddPrim("nightMode", c_ImageManager.m_isNightMode);
		bb_director.g_sharedPreferences.p_commit();
		p_setModeImage();
		c_TitleScene t_titleScene = bb_std_lang.as(c_TitleScene.class, p_scene());
		t_titleScene.p_updateColors();
		return true;
	}
}
