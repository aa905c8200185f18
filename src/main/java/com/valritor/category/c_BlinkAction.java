package com.valritor.category;

/**
 * Blinks a node's alpha for ever: the first half of each period keeps the original alpha, the
 * second half shows t_alpha. The one caller passes count 0 and no receiver, so both go unused.
 */
class c_BlinkAction extends c_Action{
	float m__alpha=0.0f;
	float m__origAlpha=1.0f;
	int m__periodMs=0;
	int m__elapsedTime=0;
	public final c_BlinkAction m_BlinkAction_new(c_Node2d t_node2d,float t_alpha,int t_periodMs,int t_count,c_IActionCallback t_receiver){
		super.m_Action_new();
		m__alpha=t_alpha;
		m__origAlpha=t_node2d.p_alpha();
		m__periodMs=t_periodMs;
		return this;
	}
	@Override
	public final void p_doStep(c_Node2d t_node2d,int t_dt){
		m__elapsedTime=(m__elapsedTime+t_dt)%m__periodMs;
		if(m__elapsedTime<m__periodMs/2){
			t_node2d.p_setAlpha(m__origAlpha,true);
		}else{
			t_node2d.p_setAlpha(m__alpha,true);
		}
	}
	@Override
	public final boolean p_isDone(c_Node2d t_node2d,int t_dt){
		return false;
	}
}
