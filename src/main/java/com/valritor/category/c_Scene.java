/*
 * Acts as the root node for a screen: sized to the device, with a viewport child and a stack of
 * modal input receivers. Input goes only to the top of the stack, and drawing shifts everything by
 * the negative viewport position. Receivers are pushed while being attached to a parent node and
 * removed while being detached.
 */
package com.valritor.category;

class c_Scene extends c_Node2d implements c_IUserInputReceiver{
	/**
	 * Stack of modal receivers; the last element is the top.
	 */
	c_ArrayList3 m__inputReceiverStack=new c_ArrayList3().m_ArrayList_new();
	c_Viewport m_viewport=null;
	float m_minViewportX=-999999.0f;
	float m_maxViewportX=999999.0f;
	float m_minViewportY=-999999.0f;
	float m_maxViewportY=999999.0f;
	public void p_onDestroy(){
	}
	public void p_init2(){
	}
	public final boolean p_onPause(){
		return true;
	}
	public final boolean p_onResume(){
		return true;
	}
	public final void p_onLayoutChanged(){
	}
	@Override
	public boolean p_receiveInput(){
		boolean t_handled=false;
		// only the topmost modal receiver gets the input
		if(m__inputReceiverStack.p_Size()>0){
			c_IUserInputReceiver t_topInputReceiver=m__inputReceiverStack.p_GetLast();
			if(t_topInputReceiver!=null){
				t_topInputReceiver.p_receiveInput();
			}
			t_handled=true;
		}else{
			t_handled=false;
		}
		return t_handled;
	}
	@Override
	public final void p_draw(){
		// Translates by minus the viewport offset before drawing the children and undoes it
		// afterward, so the shift does not affect later drawing; e.g. with the viewport at
		// (100,0), a child at x = 150 draws at screen x 50.
		bb_graphics.g_Translate(-m_viewport.p_x(),-m_viewport.p_y());
		super.p_draw();
		bb_graphics.g_Translate(m_viewport.p_x(),m_viewport.p_y());
	}
	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		p_setSize((float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()),false,true);
		p_setAnchorPoint(0.0f,0.0f);
		p_setPosition(0.0f,0.0f);
		p_setScene(this);
		m_viewport=(new c_Viewport()).m_Viewport_new();
		p_addChild2(m_viewport,999999);
		m_viewport.p_setPosition(0.0f,0.0f);
		return this;
	}
	/**
	 * A receiver already on the stack only gets its z order updated, keeping its stack position
	 * and parent. Otherwise it is pushed on top and attached to the given parent at that z. The
	 * stored entry is the node cast to the receiver interface.
	 */
	public final void p_addModalInputReceiver(c_Node2d t_receiver,c_Node2d t_parentNode,int t_z){
		if(m__inputReceiverStack.p_Contains6(bb_std_lang.as(c_IUserInputReceiver.class,t_receiver))){
			t_receiver.p_setZOrder(t_z);
		}else{
			m__inputReceiverStack.p_Add4(bb_std_lang.as(c_IUserInputReceiver.class,t_receiver));
			t_parentNode.p_addChild2(t_receiver,t_z);
		}
	}
	public final void p_addModalInputReceiver2(c_Node2d t_receiver,int t_z){
		p_addModalInputReceiver(t_receiver,this,t_z);
	}
	public final void p_removeModalInputReceiver(c_IUserInputReceiver t_receiverNode){
		// The loop runs until no copy remains, so duplicate entries are all removed.
		while(m__inputReceiverStack.p_Remove3(t_receiverNode)){
		}
		c_Node2d t_node2d=bb_std_lang.as(c_Node2d.class,t_receiverNode);
		// The receiver is detached only when it is a node that currently has a parent.
		if(t_node2d!=null && t_node2d.p_parent2()!=null){
			t_node2d.p_parent2().p_removeChild(t_node2d);
		}
	}
	/**
	 * Removes and detaches the top receiver; does nothing when the stack is empty.
	 */
	public final void p_removeModalInputReceiver2(){
		if(m__inputReceiverStack.p_Size()>0){
			c_IUserInputReceiver t_topInputReceiver=m__inputReceiverStack.p_GetLast();
			p_removeModalInputReceiver(t_topInputReceiver);
		}
	}
}
