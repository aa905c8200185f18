/*
 * Empty handlers that BBGame calls for start, suspend, resume, each frame's update and render, and
 * input; the constants are the event codes sent to KeyEvent and TouchEvent.
 */
package com.valritor.category;

/**
 * Receives the game's events; mojo's c_GameDelegate overrides these.
 */
class BBGameDelegate{
	static final int KeyDown=1;
	static final int KeyUp=2;
	static final int KeyChar=3;
	static final int TouchDown=7;
	static final int TouchUp=8;
	static final int TouchMove=9;
	public void StartGame(){
	}
	public void SuspendGame(){
	}
	public void ResumeGame(){
	}
	public void UpdateGame(){
	}
	public void RenderGame(){
	}
	public void KeyEvent(int event,int data){
	}
	public void TouchEvent(int event,int data,float x,float y){
	}
}
