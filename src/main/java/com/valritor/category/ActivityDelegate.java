/*
 * Empty lifecycle hooks: a subclass overrides the ones it needs, and BBAndroidGame calls each
 * registered delegate from the matching Activity callback.
 */
package com.valritor.category;

import android.content.Intent;
import android.os.Bundle;

/**
 * Gets the Activity's lifecycle calls once added with BBAndroidGame.AddActivityDelegate.
 */
class ActivityDelegate{
	public void onCreate(Bundle savedInstanceState){
	}
	public void onSaveInstanceState(Bundle outState){
	}
	public void onResume(){
	}
	public void onPause(){
	}
	public void onStop(){
	}
	public void onDestroy(){
	}
	public void onActivityResult(int requestCode,int resultCode,Intent data){
	}
}
