package com.valritor.category;

/**
 * Blinks a node's alpha: the first half of each period keeps the original alpha, the second half
 * shows t_alpha. t_count periods (0 = forever), then the alpha is restored and the receiver told.
 */
class c_BlinkAction extends c_Action{
	float m__alpha=0.0f;
	float m__origAlpha=1.0f;
	int m__periodMs=0;
	int m__count=0;
	c_IActionCallback m__receiver=null;
	int m__elapsedTime=0;
	public final c_BlinkAction m_BlinkAction_new(c_Node2d t_node2d,float t_alpha,int t_periodMs,int t_count,c_IActionCallback t_receiver){
		super.m_Action_new();
		m__alpha=t_alpha;
		m__origAlpha=t_node2d.p_alpha();
		m__periodMs=t_periodMs;
		m__count=t_count;
		m__receiver=t_receiver;
		return this;
	}
	public final c_BlinkAction m_BlinkAction_new2(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_doStep(c_Node2d t_node2d,int t_dt){
		m__elapsedTime+=t_dt;
		if(m__periodMs<=0){
			return;
		}
		if(m__elapsedTime%m__periodMs<m__periodMs/2){
			t_node2d.p_setAlpha(m__origAlpha,true);
		}else{
			t_node2d.p_setAlpha(m__alpha,true);
		}
	}
	@Override
	public final boolean p_isDone(c_Node2d t_node2d,int t_dt){
		if(m__count>0 && m__elapsedTime>=m__count*m__periodMs){
			t_node2d.p_setAlpha(m__origAlpha,true);
			if(m__receiver!=null){
				m__receiver.p_onActionComplete(this,t_node2d);
			}
			return true;
		}
		return false;
	}
}
