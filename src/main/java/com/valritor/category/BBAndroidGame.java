/*
 * Ties the game to one Activity and its View. Frames run as a Runnable reposted on the main
 * thread's Handler, sizes come from the view or the display, saved state lives in the Activity's
 * private preferences, and data paths map to app assets. For each lifecycle callback from
 * MonkeyGame it first updates the game's state, then calls the ActivityDelegates in registration
 * order over a copy of the list.
 */
package com.valritor.category;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The game inside MonkeyGame: its view, assets and preferences, the frame loop on the main
 * looper, and the Activity's lifecycle calls passed on to the ActivityDelegates.
 */
class BBAndroidGame extends BBGame{
	static BBAndroidGame _androidGame;
	Activity _activity;
	View _view;
	/**
	 * Bound to the main looper, so frames run on the same thread as input and lifecycle callbacks
	 * and never overlap them.
	 */
	Handler _handler=new Handler(Looper.getMainLooper());
	ArrayList<ActivityDelegate> _delegates=new ArrayList<>();
	boolean _created;
	boolean _resumed;
	Runnable _loop=new Runnable(){
		public void run(){
			// schedules the next frame first, so SetUpdateRate inside the update reschedules it
			ValidateUpdateTimer();
			UpdateGame();
			RenderGame();
		}
	};

	BBAndroidGame(Activity activity,View view){
		_androidGame=this;
		_activity=activity;
		_view=view;
	}
	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}
	Activity GetActivity(){
		return _activity;
	}

	void ValidateUpdateTimer(){
		// Removing first keeps at most one frame pending, however often this is called.
		_handler.removeCallbacks(_loop);
		if(_started && !_suspended && !_ended){
			// Integer division: 60 Hz gives a 16 ms delay (about 62 frames a second) and 30 Hz
			// gives 33; a rate of 0 or less uses 60.
			_handler.postDelayed(_loop,1000/(_updateRate>0 ? _updateRate : 60));
		}
	}
	void Die(RuntimeException ex){
		super.Die(ex);
		// Reached only when super.Die returned, that is when the game ended by request; other
		// errors were already rethrown.
		_activity.finish();
	}

	int GetDeviceWidth(){
		int w=_view.getWidth();
		// Before layout the view width is 0, so the display width is used instead.
		return w>0 ? w : _activity.getResources().getDisplayMetrics().widthPixels;
	}
	int GetDeviceHeight(){
		int h=_view.getHeight();
		return h>0 ? h : _activity.getResources().getDisplayMetrics().heightPixels;
	}
	BBDisplayMode GetDesktopMode(){
		DisplayMetrics m=_activity.getResources().getDisplayMetrics();
		return new BBDisplayMode(m.widthPixels,m.heightPixels);
	}
	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[]{GetDesktopMode()};
	}
	String LoadState(){
		return _activity.getPreferences(Context.MODE_PRIVATE).getString(".monkeystate","");
	}
	int SaveState(String state){
		SharedPreferences.Editor e=_activity.getPreferences(Context.MODE_PRIVATE).edit();
		e.putString(".monkeystate",state);
		// commit writes synchronously; 1 means it succeeded, 0 that it failed.
		return e.commit() ? 1 : 0;
	}
	void OpenUrl(String url){
		try{
			_activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
		}catch(ActivityNotFoundException ex){
		}
	}
	/**
	 * "monkey://data/x" is the asset "monkey/x".
	 */
	InputStream OpenInputStream(String path){
		if(!path.startsWith("monkey://data/")) return super.OpenInputStream(path);
		try{
			return _activity.getAssets().open("monkey/"+path.substring(14));
		}catch(IOException ex){
			return null;
		}
	}
	void SetKeyboardEnabled(boolean enabled){
		InputMethodManager imm=(InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(enabled){
			_view.requestFocus();
			imm.showSoftInput(_view,0);
		}else{
			imm.hideSoftInputFromWindow(_view.getWindowToken(),0);
		}
	}

	/**
	 * A delegate added after onCreate gets onCreate(null) at once, and onResume if resumed.
	 */
	void AddActivityDelegate(ActivityDelegate delegate){
		// Duplicates (by equals) are ignored, so no delegate hears a callback twice.
		if(_delegates.contains(delegate)) return;
		_delegates.add(delegate);
		if(_created) delegate.onCreate(null);
		if(_resumed) delegate.onResume();
	}
	ActivityDelegate[] Delegates(){
		// Callbacks loop over this copy, so a delegate added during one is not visited by that
		// loop but gets its replayed calls from AddActivityDelegate.
		return _delegates.toArray(new ActivityDelegate[0]);
	}
	void onCreate(Bundle savedInstanceState){
		_created=true;
		for(ActivityDelegate d:Delegates()) d.onCreate(savedInstanceState);
	}
	void onSaveInstanceState(Bundle outState){
		for(ActivityDelegate d:Delegates()) d.onSaveInstanceState(outState);
	}
	void onResume(){
		_resumed=true;
		ResumeGame();
		for(ActivityDelegate d:Delegates()) d.onResume();
	}
	void onPause(){
		_resumed=false;
		SuspendGame();
		for(ActivityDelegate d:Delegates()) d.onPause();
	}
	void onStop(){
		for(ActivityDelegate d:Delegates()) d.onStop();
	}
	void onDestroy(){
		// Setting _ended first makes ValidateUpdateTimer cancel the pending frame without
		// reposting it.
		_ended=true;
		ValidateUpdateTimer();
		for(ActivityDelegate d:Delegates()) d.onDestroy();
	}
	void onActivityResult(int requestCode,int resultCode,Intent data){
		for(ActivityDelegate d:Delegates()) d.onActivityResult(requestCode,resultCode,data);
	}
}
