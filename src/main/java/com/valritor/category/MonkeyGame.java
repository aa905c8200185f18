/*
 * Builds a focusable view as the game's screen, creates the BBAndroidGame, runs the app's init and
 * main code, then starts the game. Lifecycle callbacks reach the game after the platform call on
 * create, resume and result, and before it on pause, stop and destroy. Touches become one event
 * per affected pointer, and keys become Monkey key codes, characters, or both.
 */
package com.valritor.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The Activity Android launches: one plain view is the game's screen; touches on it, keys and
 * back go to the game, and the lifecycle calls go to the game and its ActivityDelegates.
 */
public class MonkeyGame extends Activity{
	/**
	 * Higher than any code MonkeyKey returns, so back never collides with a mapped key.
	 */
	static final int KEY_BACK=416;
	BBAndroidGame _game;
	View _view;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		_view=new View(this){
			@Override
			public boolean onTouchEvent(MotionEvent event){
				return onGameTouch(event);
			}
			@Override
			public boolean onCheckIsTextEditor(){
				return true;
			}
			// the soft keyboard's text comes back as key events
			@Override
			public InputConnection onCreateInputConnection(EditorInfo attrs){
				attrs.inputType=InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
				attrs.imeOptions=EditorInfo.IME_FLAG_NO_EXTRACT_UI;
				return new BaseInputConnection(this,false);
			}
		};
		_view.setFocusable(true);
		_view.setFocusableInTouchMode(true);
		setContentView(_view);
		// Focus lets the view get key events and the soft keyboard shown by SetKeyboardEnabled.
		_view.requestFocus();
		// Must precede bbInit, which stores BBGame.Game() in bb_app.g__game.
		_game=new BBAndroidGame(this,_view);
		try{
			bb_.bbInit();
			bb_.bbMain();
		}catch(RuntimeException ex){
			// An end request from init or main sets _ended and finishes the Activity, so StartGame
			// below returns early; any other error is rethrown.
			_game.Die(ex);
		}
		_game.StartGame();
		// Delegates added during main get onCreate here with the real bundle.
		_game.onCreate(savedInstanceState);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		_game.onSaveInstanceState(outState);
	}
	@Override
	protected void onResume(){
		super.onResume();
		_game.onResume();
	}
	@Override
	protected void onPause(){
		_game.onPause();
		super.onPause();
	}
	@Override
	protected void onStop(){
		_game.onStop();
		super.onStop();
	}
	@Override
	protected void onDestroy(){
		_game.onDestroy();
		super.onDestroy();
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		_game.onActivityResult(requestCode,resultCode,data);
	}
	@Override
	public void onBackPressed(){
		// Back is sent as a press and a release; the default handling is skipped, so the Activity
		// does not close on its own.
		_game.KeyEvent(BBGameDelegate.KeyDown,KEY_BACK);
		_game.KeyEvent(BBGameDelegate.KeyUp,KEY_BACK);
	}

	/**
	 * Pointer ids 0..31 are Monkey's touch indices; positions are in view pixels.
	 */
	boolean onGameTouch(MotionEvent e){
		int action=e.getActionMasked();
		for(int i=0;i<e.getPointerCount();i++){
			int id=e.getPointerId(i);
			if(id>=32) continue;
			// Only the pointer at the action index changed: when a second finger lands, pointer 1
			// gets TouchDown and pointer 0 is skipped.
			boolean actor=i==e.getActionIndex();
			int event;
			// A cancel releases every pointer in the event.
			if(action==MotionEvent.ACTION_CANCEL){
				event=BBGameDelegate.TouchUp;
			}else if(actor && (action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN)){
				event=BBGameDelegate.TouchDown;
			}else if(actor && (action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP)){
				event=BBGameDelegate.TouchUp;
			}else if(action==MotionEvent.ACTION_MOVE){
				event=BBGameDelegate.TouchMove;
			}else{
				continue;
			}
			_game.TouchEvent(event,id,e.getX(i),e.getY(i));
		}
		// Always consumed, so the view keeps getting the gesture's later events.
		return true;
	}

	/**
	 * Monkey's key code for an Android key, 0 when it has none.
	 */
	static int MonkeyKey(int code){
		// KEYCODE_C gives 'A'+2 = 67; letters map to upper case and digits to 48..57.
		if(code>=KeyEvent.KEYCODE_A && code<=KeyEvent.KEYCODE_Z) return 'A'+code-KeyEvent.KEYCODE_A;
		if(code>=KeyEvent.KEYCODE_0 && code<=KeyEvent.KEYCODE_9) return '0'+code-KeyEvent.KEYCODE_0;
		switch(code){
		case KeyEvent.KEYCODE_DEL: return 8;
		case KeyEvent.KEYCODE_TAB: return 9;
		case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
		case KeyEvent.KEYCODE_ESCAPE: return 27;
		case KeyEvent.KEYCODE_MOVE_END: return 35;
		case KeyEvent.KEYCODE_MOVE_HOME: return 36;
		case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
		case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
		}
		return 0;
	}
	@Override
	public boolean onKeyDown(int code,KeyEvent event){
		if(code==KeyEvent.KEYCODE_BACK) return super.onKeyDown(code,event);
		int key=MonkeyKey(code);
		if(key!=0) _game.KeyEvent(BBGameDelegate.KeyDown,key);
		// A key may send both: A gives KeyDown 65 and KeyChar 97, while Enter has no Monkey code
		// but still sends KeyChar 10.
		int chr=event.getUnicodeChar();
		if(chr!=0) _game.KeyEvent(BBGameDelegate.KeyChar,chr);
		return key!=0 || chr!=0 || super.onKeyDown(code,event);
	}
	@Override
	public boolean onKeyUp(int code,KeyEvent event){
		int key=MonkeyKey(code);
		if(key==0) return super.onKeyUp(code,event);
		_game.KeyEvent(BBGameDelegate.KeyUp,key);
		return true;
	}
	@Override
	public boolean onKeyMultiple(int code,int count,KeyEvent event){
		// Text committed as one multiple-key event arrives here; each UTF-16 unit becomes a
		// KeyChar, so an emoji sends two.
		String chars=event.getCharacters();
		if(chars==null) return super.onKeyMultiple(code,count,event);
		for(int i=0;i<chars.length();i++) _game.KeyEvent(BBGameDelegate.KeyChar,chars.charAt(i));
		return true;
	}
}
