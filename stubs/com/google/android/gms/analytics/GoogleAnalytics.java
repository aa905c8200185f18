// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Play services analytics v4):
// nothing leaves the device; trackers keep their hits (see Tracker).
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {
	static GoogleAnalytics instance;
	public final List<Tracker> trackers = new ArrayList<>();
	public int dispatchPeriod = 1800;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) instance = new GoogleAnalytics();
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		Tracker t = new Tracker(trackingId);
		trackers.add(t);
		return t;
	}

	public void setLocalDispatchPeriod(int seconds) { dispatchPeriod = seconds; }

	/**
	 * Only logs how many hits each tracker holds; the real library sends the queued hits.
	 */
	public void dispatchLocalHits() {
		for (Tracker t : trackers) Log.i(Tracker.TAG, "dispatch " + t.trackingId + ": " + t.hits.size() + " hits kept");
	}
}
