/*
 * Fades a node's alpha linearly from its value at init time to a target over a set time; p_doStep
 * advances it and p_isDone ends it.
 */
package com.valritor.category;

class c_FadeAction extends c_Action{
	float m__finalAlpha=0.0F;
	float m__origAlpha=0.0F;
	int m__timeMs=0;
	float m__rate=0.0F;
	c_IActionCallback m__receiver=null;
	int m__elapsedTime=0;
	public final void p_init6(c_Node2d t_node2d,float t_finalAlpha,float t_timeSec,c_IActionCallback t_receiver){
		m__finalAlpha=t_finalAlpha;
		m__origAlpha=t_node2d.p_alpha();
		// The cast drops any fraction of a millisecond.
		m__timeMs=(int)(t_timeSec*1000.0F);
		// The alpha change per millisecond; e.g. fading from 1.0 to 0.0 over 0.5 s gives 500 ms
		// and a rate of -0.002.
		m__rate=(m__finalAlpha-m__origAlpha)/(float)m__timeMs;
		m__receiver=t_receiver;
		m__elapsedTime=0;
	}
	public final c_FadeAction m_FadeAction_new(c_Node2d t_node2d,float t_finalAlpha,float t_timeSec,c_IActionCallback t_receiver){
		super.m_Action_new();
		p_init6(t_node2d,t_finalAlpha,t_timeSec,t_receiver);
		return this;
	}
	public final c_FadeAction m_FadeAction_new2(){
		super.m_Action_new();
		return this;
	}
	@Override public final boolean p_isDone(c_Node2d t_node2d,int t_dt){
		boolean t_=true;
		if(m__elapsedTime>=m__timeMs){
			// Snaps to the exact target so no rounding error or overshoot remains, then notifies
			// the receiver if one was set.
			t_node2d.p_setAlpha(m__finalAlpha,true);
			if(m__receiver!=null){
				m__receiver.p_onActionComplete(this,t_node2d);
			}
		}else{
			t_=false;
		}
		return t_;
	}
	@Override public final void p_doStep(c_Node2d t_node2d,int t_dt){
		m__elapsedTime+=t_dt;
		// In the example, after 200 ms the alpha is 1.0 - 0.4 = 0.6; a step that passes the end
		// time can overshoot the target until p_isDone runs.
		t_node2d.p_setAlpha(m__origAlpha+m__rate*(float)m__elapsedTime,true);
		return;
	}
}
