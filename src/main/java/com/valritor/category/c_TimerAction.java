/*
 * Counts elapsed milliseconds step by step and, once the delay is reached, notifies the callback
 * receiver and optionally queues a follow-up action on a node. A one-shot timer then reports
 * itself done; a repeating one resets and keeps running.
 */
package com.valritor.category;

class c_TimerAction extends c_Action{
	int m__delay=0;
	c_IActionCallback m_callbackReceiver=null;
	int m_timerId=0;
	boolean m_repeated=false;
	int m_elapsedTime=0;
	
	c_Action m_nextAction=null;
	c_Node2d m_nextNode=null;
	
	public final void p_init5( int milliseconds,int id,c_IActionCallback owner,boolean isRepeated ){
		m__delay = milliseconds;
		m_callbackReceiver = owner;
		m_timerId = id;
		m_repeated = isRepeated;
		m_isDead = false;
	}
	
	public final c_TimerAction m_TimerAction_new( int milliseconds,int id,c_IActionCallback owner,boolean isRepeated ){
		super.m_Action_new();
		p_init5( milliseconds, id, owner, isRepeated );
		return this;
	}
	
	public final c_TimerAction m_TimerAction_new2(){
		super.m_Action_new();
		return this;
	}
	
	public final void p_reset(){
		m_elapsedTime = 0;
	}
	
	/**
	 * Returns true only for a non-repeating timer whose delay has passed; with a 500 ms delay and
	 * 200 ms steps, elapsed reaches 600 after three steps and the timer fires then. The next node
	 * must be set whenever a next action is.
	 */
	public final boolean p_isDone( c_Node2d n,int dt ){
		boolean done = false;
		if( m_elapsedTime >= m__delay ){
			if( m_callbackReceiver != null ){
				m_callbackReceiver.p_onActionComplete( this, n );
			}
			if( m_nextAction != null ){
				m_nextNode.p_addAction( m_nextAction );
			}
			if( !m_repeated ){
				done = true;
			}
			else{
				// Resetting to zero drops any overshoot, so with a 500 ms delay an elapsed 600
				// restarts at 0 rather than 100.
				p_reset();
			}
		}
		return done;
	}
	
	public final void p_doStep( c_Node2d n,int dt ){
		m_elapsedTime += dt;
	}
	
	public final int p_getId(){
		return m_timerId;
	}
	
	public final void p_delay( int milliseconds ){
		m__delay = milliseconds;
	}
	
	public final int p_delay2(){
		return m__delay;
	}
}
