/*
 * A scene node with a yellow arrow sprite anchored at its left middle. p_setStdSize fits the
 * sprite to the node, and p_show toggles visibility, starting or stopping a scale animation on the
 * sprite.
 */
package com.valritor.category;

class c_Arrow extends c_Node2d{
	c_Sprite m_arrow=null;
	float m_stdWidth=.0f;
	float m_stdHeight=.0f;
	c_ScaleAction m_scaleAction=null;
	public final c_Arrow m_Arrow_new(){
		super.m_Node2d_new();
		m_arrow=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow.png","",1,c_Image.m_DefaultFlags));
		m_arrow.p_setColor2(c_UIGraphics.m_COLOR_W_YELLOW);
		m_arrow.p_setAnchorPoint(0.0f,0.5f);
		p_addChild(m_arrow);
		return this;
	}
	public final void p_setStdSize(float t_stdWidth,float t_stdHeight){
		m_stdWidth=t_stdWidth;
		m_stdHeight=t_stdHeight;
		p_setSize(t_stdWidth,t_stdHeight,true,true);
		m_arrow.p_setSize(p_width(),p_height(),true,true);
		m_arrow.p_setPosition(0.0f,p_height()*0.5f);
	}
	public final void p_show(boolean t_on){
		if(p_visible()!=t_on){
			p_visible2(t_on);
			if(t_on){
				// Resizes the sprite by 0.1 times the standard width over the current width before
				// animating; for example, 200 and 200 give 0.1.
				m_arrow.p_resizeBy2(m_stdWidth*0.1f/p_width(),true,true);
				if(m_scaleAction==null){
					m_scaleAction=new c_ScaleAction().m_ScaleAction_new(m_arrow,10.0f,500,null,23);
				}else{
					m_scaleAction.p_init4(m_arrow,10.0f,500,null,23);
				}
				// The reused action is attached only once, so repeated shows do not stack it.
				if(!m_arrow.p_hasAction(m_scaleAction)){
					m_arrow.p_addAction(m_scaleAction);
				}
			}else{
				m_arrow.p_removeAction(m_scaleAction);
				m_arrow.p_setSize(m_stdWidth,m_stdHeight,true,true);
			}
		}
	}
}
