// Stand-in for com.google.android.gms.analytics.Tracker (Play services analytics v4): keeps each hit
// in a list and logs it.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	static final String TAG = "GAv4";
	public final String trackingId;
	public final List<Map<String, String>> hits = new ArrayList<>();

	Tracker(String trackingId) { this.trackingId = trackingId; }

	public void send(Map<String, String> params) {
		hits.add(new LinkedHashMap<>(params));
		Log.i(TAG, trackingId + " " + params);
	}
}
