/*
 * Keeps one Google Analytics tracker per property id in a static map and sends hits through it.
 * startSession must run for a property before sendEvent; otherwise sendEvent only logs an error.
 * Calling startSession again replaces the stored tracker and starts a new session.
 * setDispatchPeriod and dispatch act on the shared GoogleAnalytics instance rather than on any one
 * tracker.
 */
package com.valritor.category;

import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

class GA {
	
	static HashMap<String,Tracker> trackers = new HashMap<String,Tracker>();
	
	@SuppressWarnings("deprecation")
	static void startSession ( String property ){
		Tracker t = GoogleAnalytics.getInstance(BBAndroidGame.AndroidGame().GetActivity() ).newTracker(property);
		trackers.put(property, t);
		t.send(new HitBuilders.AppViewBuilder().setNewSession().build());
	}
	
	@SuppressWarnings("deprecation")
	static void sendEvent( String property, String category, String eventName, String label, int value ){
		Tracker t = trackers.get(property);
		if(t != null)
			t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(eventName).setLabel(label).setValue(value).build());
		else
			Log.v("[Monkey]","GA ERROR: tracker not found");
	}
	
	static void setDispatchPeriod( int seconds ){
		GoogleAnalytics.getInstance(BBAndroidGame.AndroidGame().GetActivity()).setLocalDispatchPeriod(seconds);
	}
	
	static void dispatch(){
		GoogleAnalytics.getInstance(BBAndroidGame.AndroidGame().GetActivity().getBaseContext()).dispatchLocalHits();
	}
	
	
}
