/*
 * Shows or hides a black square sprite, optionally fading alpha to 0.9 or to 0 over 0.25 in the
 * fade action's units. On a fade-out it passes itself as the callback, so it becomes invisible
 * only after the fade completes.
 */
package com.valritor.category;

class c_Shade extends c_Sprite implements c_IActionCallback{
	boolean m_withFade=false;
	public final c_Shade m_Shade_new(boolean t_withFade){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png","",1,c_Image.m_DefaultFlags));
		this.m_withFade=t_withFade;
		if(t_withFade){
			p_setAlpha(0.0f,true);
		}
		return this;
	}
	public final c_Shade m_Shade_new2(){
		super.m_Sprite_new3();
		return this;
	}
	public final void p_show(boolean t_on){
		// Clearing actions first stops a fade that is still running from overriding the new state.
		p_removeAllActions();
		if(t_on){
			p_visible2(true);
			if(m_withFade){
				p_addAction((new c_FadeAction()).m_FadeAction_new(this,0.9f,0.25f,null));
			}
		}else{
			if(m_withFade){
				p_addAction((new c_FadeAction()).m_FadeAction_new(this,0.0f,0.25f,this));
			}else{
				p_visible2(false);
			}
		}
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2d){
		p_visible2(false);
	}
}
