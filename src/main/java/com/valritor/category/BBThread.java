package com.valritor.category;

/**
 * Start runs Run__UNSAFE__ on a new Java thread; IsRunning is true until it returns.
 */
class BBThread{
	volatile boolean _running;
	public void Start(){
		if(_running) return;
		_running=true;
		new Thread(()->{
			try{
				Run__UNSAFE__();
			}finally{
				_running=false;
			}
		}).start();
	}
	public boolean IsRunning(){
		return _running;
	}
	public void Run__UNSAFE__(){
	}
}
