/*
 * Sprite that toggles sound on touch. It shows an on or off icon matching the sound manager's
 * state, with a tint chosen by night mode.
 */
package com.valritor.category;

class c_SoundButton extends c_Sprite implements c_IUserInputReceiver{
	public final void p_updateColors(){
		if(c_ImageManager.m_isNightMode){
			p_setColor2(c_UIGraphics.m_COLOR_W_LIGHT_GREEN);
		}else{
			p_setColor2(c_UIGraphics.m_COLOR_W_YELLOW);
		}
	}
	public final void p_changeImage(){
		if(bb_director.g_soundManager.p_soundEnabled2()){
			p_setImage(bb_director.g_imagePool.p_getCached("images/sound_on.png","",1,c_Image.m_DefaultFlags),true,true);
		}else{
			p_setImage(bb_director.g_imagePool.p_getCached("images/sound_off.png","",1,c_Image.m_DefaultFlags),true,true);
		}
	}
	public final c_SoundButton m_SoundButton_new(){
		super.m_Sprite_new3();
		// The tint is set before the image is chosen, and both run once at construction.
		p_updateColors();
		p_changeImage();
		return this;
	}
	public final void p_setSoundImage(){
		float t_h=p_height();
		p_changeImage();
		// keep the previous height after swapping the image
		p_resizeBy2(t_h/p_height(),true,true);
	}
	@Override
	public final boolean p_receiveInput(){
		boolean t_handled=false;
		// Acts only on a new touch of the first finger that lands inside the sprite while it is
		// visible. It plays sound 0 first, then flips the enabled flag and swaps the icon.
		if(p_visible() && bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			bb_director.g_soundManager.p_soundEnabled(!bb_director.g_soundManager.p_soundEnabled2());
			p_setSoundImage();
			t_handled=true;
		}else{
			t_handled=false;
		}
		return t_handled;
	}
}
