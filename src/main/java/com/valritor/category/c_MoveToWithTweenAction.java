/*
 * Animates a scene node's position from its place at init time to a target over a fixed duration.
 * p_doStep adds the frame time to m__elapsedTime and asks bb_tweening for each axis, giving the
 * start, the total change and the duration. p_isDone then snaps to the exact target once the
 * elapsed time reaches the duration, and notifies the callback receiver if there is one.
 */
package com.valritor.category;

/**
 * Moves a node from where it is at init to (x, y) over timeMs through the chosen tween.
 */
class c_MoveToWithTweenAction extends c_Action{
	float m__startX=0.0f;
	float m__startY=0.0f;
	float m__finalX=0.0f;
	float m__finalY=0.0f;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__tween=0;
	int m__elapsedTime=0;
	public final void p_init7(c_Node2d t_node2d,float t_x,float t_y,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		m__startX=t_node2d.p_x();
		m__startY=t_node2d.p_y();
		m__finalX=t_x;
		m__finalY=t_y;
		m__timeMs=t_timeMs;
		m__callbackReceiver=t_receiver;
		m__tween=t_tween;
		m__elapsedTime=0;
		m_isDead=false;
	}
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new(c_Node2d t_node2d,float t_x,float t_y,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		super.m_Action_new();
		p_init7(t_node2d,t_x,t_y,t_timeMs,t_receiver,t_tween);
		return this;
	}
	@Override
	public final boolean p_isDone(c_Node2d t_node2d,int t_dt){
		if(m__elapsedTime>=m__timeMs){
			// The snap removes any tween rounding and corrects a step that overran the duration;
			// for example, timeMs 500 with 16 ms steps reaches 512.
			t_node2d.p_setPosition(m__finalX,m__finalY);
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node2d);
			}
			return true;
		}
		return false;
	}
	@Override
	public final void p_doStep(c_Node2d t_node2d,int t_dt){
		m__elapsedTime+=t_dt;
		float t_x=bb_tweening.g_Tweening(m__tween,m__elapsedTime,m__startX,m__finalX-m__startX,m__timeMs);
		float t_y=bb_tweening.g_Tweening(m__tween,m__elapsedTime,m__startY,m__finalY-m__startY,m__timeMs);
		t_node2d.p_setPosition(t_x,t_y);
	}
}
