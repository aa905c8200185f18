/*
 * Tracks whether the game has started, is suspended or has ended, and forwards lifecycle, frame
 * and input calls to the BBGameDelegate only when that state allows. Each forwarded call catches a
 * RuntimeException and passes it to Die. After each change of state it calls the subclass's
 * ValidateUpdateTimer to schedule or cancel frames.
 */
package com.valritor.category;

import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The running game as the app sees it (bb_app.g__game): passes events to the delegate and ends
 * the game when the app throws an error with an empty message (bb_app.g_EndApp).
 */
abstract class BBGame{
	static BBGame _game;
	BBGameDelegate _delegate;
	int _updateRate;
	boolean _started;
	boolean _suspended;
	boolean _ended;
	/**
	 * Taken at construction, so Millisecs counts from game creation; the int cast wraps after 2^31
	 * ms, about 24.8 days.
	 */
	long _startMillis=SystemClock.uptimeMillis();

	BBGame(){
		_game=this;
	}
	static BBGame Game(){
		return _game;
	}
	void SetDelegate(BBGameDelegate delegate){
		_delegate=delegate;
	}
	void SetUpdateRate(int hertz){
		_updateRate=hertz;
		// Revalidating at once reschedules the pending frame with the new rate instead of waiting
		// out the old delay.
		ValidateUpdateTimer();
	}
	int Millisecs(){
		return (int)(SystemClock.uptimeMillis()-_startMillis);
	}
	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract BBDisplayMode[] GetDisplayModes();
	abstract BBDisplayMode GetDesktopMode();
	abstract String LoadState();
	abstract int SaveState(String state);
	abstract void OpenUrl(String url);
	abstract void ValidateUpdateTimer();
	abstract void SetKeyboardEnabled(boolean enabled);

	/**
	 * Opens http(s) URLs; null when the path can't be read.
	 */
	InputStream OpenInputStream(String path){
		if(!path.startsWith("http://") && !path.startsWith("https://")) return null;
		try{
			HttpURLConnection con=(HttpURLConnection)new URL(path).openConnection();
			// Only 2xx codes give a stream, e.g. 200; a 404 disconnects and falls through to null.
			if(con.getResponseCode()/100==2) return con.getInputStream();
			con.disconnect();
		}catch(IOException ex){
		}
		return null;
	}
	/**
	 * The file as UTF-8 text; "" when missing.
	 */
	String LoadString(String path){
		InputStream in=OpenInputStream(path);
		if(in==null) return "";
		try(InputStream s=in){
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buf=new byte[8192];
			// Copies in 8 KB chunks until read returns -1 at the end; try-with-resources closes
			// the stream on both the normal and the error path.
			for(int n;(n=s.read(buf))>0;) out.write(buf,0,n);
			return new String(out.toByteArray(),StandardCharsets.UTF_8);
		}catch(IOException ex){
			return "";
		}
	}

	void StartGame(){
		// A second call, a call after the end, or one before SetDelegate does nothing.
		if(_started || _ended || _delegate==null) return;
		_started=true;
		try{
			_delegate.StartGame();
		}catch(RuntimeException ex){
			// When Die returns, _ended is set, so the ValidateUpdateTimer below only cancels
			// frames.
			Die(ex);
		}
		ValidateUpdateTimer();
	}
	void SuspendGame(){
		// Suspend and resume only flip between each other, so two pauses in a row reach the
		// delegate once.
		if(!_started || _suspended || _ended) return;
		_suspended=true;
		try{
			_delegate.SuspendGame();
		}catch(RuntimeException ex){
			Die(ex);
		}
		ValidateUpdateTimer();
	}
	void ResumeGame(){
		if(!_started || !_suspended || _ended) return;
		_suspended=false;
		try{
			_delegate.ResumeGame();
		}catch(RuntimeException ex){
			Die(ex);
		}
		ValidateUpdateTimer();
	}
	void UpdateGame(){
		if(!_started || _ended) return;
		try{
			_delegate.UpdateGame();
		}catch(RuntimeException ex){
			Die(ex);
		}
	}
	void RenderGame(){
		if(!_started || _ended) return;
		try{
			_delegate.RenderGame();
		}catch(RuntimeException ex){
			Die(ex);
		}
	}
	void KeyEvent(int event,int data){
		if(!_started || _ended) return;
		try{
			_delegate.KeyEvent(event,data);
		}catch(RuntimeException ex){
			Die(ex);
		}
	}
	void TouchEvent(int event,int data,float x,float y){
		if(!_started || _ended) return;
		try{
			_delegate.TouchEvent(event,data,x,y);
		}catch(RuntimeException ex){
			Die(ex);
		}
	}
	/**
	 * An empty message is the app's request to end; anything else is a real error.
	 */
	void Die(RuntimeException ex){
		// A null message is not equal to "", so it is rethrown as a real error.
		if(!"".equals(ex.getMessage())) throw ex;
		_ended=true;
		ValidateUpdateTimer();
	}
}
