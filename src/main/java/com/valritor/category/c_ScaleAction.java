/*
 * Animates a node's size from the size captured at init toward final scale factors over a
 * duration, using a tweening function of the elapsed milliseconds. Each doStep adds the frame time
 * and resizes the node. Once time is up, isDone snaps to the final scale and notifies the optional
 * receiver. Scales are relative to the start size, so the node's size when init runs is the base.
 */
package com.valritor.category;

class c_ScaleAction extends c_Action{
	float m__startWidth=0.0f;
	float m__startHeight=0.0f;
	float m__finalScaleX=0.0f;
	float m__finalScaleY=0.0f;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__tween=0;
	int m__elapsedTime=0;
	boolean m__isLockedAspectRatio=false;
	/**
	 * Captures the start dimensions and resets the elapsed time and the dead flag, so calling init
	 * again makes the action reusable.
	 */
	public final void p_init3(c_Node2d t_node2d,float t_finalScaleX,float t_finalScaleY,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		m__startWidth=t_node2d.p_width();
		m__startHeight=t_node2d.p_height();
		m__finalScaleX=t_finalScaleX;
		m__finalScaleY=t_finalScaleY;
		m__timeMs=t_timeMs;
		m__callbackReceiver=t_receiver;
		m__tween=t_tween;
		m__elapsedTime=0;
		m__isLockedAspectRatio=false;
		m_isDead=false;
	}
	/**
	 * Uses one factor for both axes and sets locked mode after init3, because init3 clears that
	 * flag.
	 */
	public final void p_init4(c_Node2d t_node2d,float t_finalScale,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		p_init3(t_node2d,t_finalScale,t_finalScale,t_timeMs,t_receiver,t_tween);
		m__isLockedAspectRatio=true;
	}
	public final c_ScaleAction m_ScaleAction_new(c_Node2d t_node2d,float t_finalScale,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		super.m_Action_new();
		p_init4(t_node2d,t_finalScale,t_timeMs,t_receiver,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new2(c_Node2d t_node2d,float t_finalScaleX,float t_finalScaleY,int t_timeMs,c_IActionCallback t_receiver,int t_tween){
		super.m_Action_new();
		p_init3(t_node2d,t_finalScaleX,t_finalScaleY,t_timeMs,t_receiver,t_tween);
		return this;
	}
	public final c_ScaleAction m_ScaleAction_new3(){
		super.m_Action_new();
		return this;
	}
	public final void p_setScale(c_Node2d t_node2d,float t_scaleX,float t_scaleY){
		t_node2d.p_setSize(m__startWidth*t_scaleX,m__startHeight*t_scaleY,true,true);
	}
	@Override
	public final boolean p_isDone(c_Node2d t_node2d,int t_dt){
		boolean t_done=false;
		if(m__elapsedTime>=m__timeMs){
			p_setScale(t_node2d,m__finalScaleX,m__finalScaleY);
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node2d);
			}
			t_done=true;
		}else{
			t_done=false;
		}
		return t_done;
	}
	@Override
	public final void p_doStep(c_Node2d t_node2d,int t_dt){
		m__elapsedTime+=t_dt;
		// The tween starts at 1 with a change of finalScale − 1 over the duration; e.g. with
		// finalScale 2 and a linear tween, halfway gives 1.5.
		float t_scaleX=bb_tweening.g_Tweening(m__tween,(float)m__elapsedTime,1.0f,m__finalScaleX-1.0f,(float)m__timeMs);
		// keep the size positive
		if(t_scaleX<=0.0f){
			t_scaleX=0.0010f;
		}
		// In locked mode Y reuses X, so the aspect ratio stays fixed.
		float t_scaleY=t_scaleX;
		if(!m__isLockedAspectRatio){
			t_scaleY=bb_tweening.g_Tweening(m__tween,(float)m__elapsedTime,1.0f,m__finalScaleY-1.0f,(float)m__timeMs);
			if(t_scaleY<=0.0f){
				t_scaleY=0.0010f;
			}
		}
		p_setScale(t_node2d,t_scaleX,t_scaleY);
	}
}
