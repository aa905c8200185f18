/*
 * Implements an action that turns a node each step by a rate given in angle units per second and
 * stored per millisecond. The first constructor spins forever, and isDone then never reports done.
 * The timed constructors store the duration in milliseconds and a normalised final angle. doStep
 * adds the frame time to the elapsed time that isDone checks. Once the elapsed time reaches the
 * duration, isDone snaps the node to the final angle and notifies the callback, if one is set.
 */
package com.valritor.category;

class c_RotateAction extends c_Action{
	float m__angularVelocity=.0f;
	boolean m__infinitely=false;
	int m__timeMs=0;
	float m__finalAngle=.0f;
	c_IActionCallback m__callbackReceiver=null;
	int m__elapsedTime=0;
	public final c_RotateAction m_RotateAction_new(float t_angularVelocity){
		super.m_Action_new();
		// Dividing by 1000 lets doStep multiply by a frame time in milliseconds; for example, 90
		// per second becomes 0.09, so a 16 ms step turns the node by 1.44.
		this.m__angularVelocity=t_angularVelocity/1000.0f;
		this.m__infinitely=true;
		return this;
	}
	public final c_RotateAction m_RotateAction_new2(c_Node2d t_node2d,float t_angularVelocity,float t_timeSec){
		super.m_Action_new();
		m__angularVelocity=t_angularVelocity/1000.0f;
		// The cast truncates, so 1.2345 s becomes 1234 ms.
		m__timeMs=(int)(t_timeSec*1000.0f);
		// The target is fixed at construction from the node's current angle; for example, starting
		// at 30 with 90 per second for 2 s gives 30 + 180 = 210, then normalised.
		m__finalAngle=bb_utilities.g_normalizeAngle(t_node2d.p_angle()+t_angularVelocity*t_timeSec);
		return this;
	}
	public final c_RotateAction m_RotateAction_new3(c_Node2d t_node2d,float t_angularVelocity,float t_timeSec,c_IActionCallback t_callbackReceiver){
		super.m_Action_new();
		this.m__angularVelocity=t_angularVelocity/1000.0f;
		this.m__timeMs=(int)(t_timeSec*1000.0f);
		this.m__finalAngle=bb_utilities.g_normalizeAngle(t_node2d.p_angle()+t_angularVelocity*t_timeSec);
		this.m__callbackReceiver=t_callbackReceiver;
		return this;
	}
	public final c_RotateAction m_RotateAction_new4(){
		super.m_Action_new();
		return this;
	}
	public final boolean p_isDone(c_Node2d t_node2d,int t_dt){
		boolean t_done=false;
		if(this.m__infinitely==false){
			if(this.m__elapsedTime>=this.m__timeMs){
				t_done=true;
				// Snapping to the stored target removes any drift from per-step rounding or from
				// the last step overshooting the duration.
				t_node2d.p_setAngle(this.m__finalAngle);
				if(this.m__callbackReceiver!=null){
					this.m__callbackReceiver.p_onActionComplete(this,t_node2d);
				}
			}
		}
		return t_done;
	}
	public final void p_doStep(c_Node2d t_node2d,int t_dt){
		this.m__elapsedTime=this.m__elapsedTime+t_dt;
		t_node2d.p_setAngle(t_node2d.p_angle()+this.m__angularVelocity*(float)t_dt);
	}
}
