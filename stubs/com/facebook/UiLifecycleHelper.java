// Stand-in for com.facebook.UiLifecycleHelper of the Facebook Android SDK 3.x: registers the status
// callback with the stand-in Session from onCreate to onDestroy.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UiLifecycleHelper {
	final Session.StatusCallback callback;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) { this.callback = callback; }

	public void onCreate(Bundle savedInstanceState) {
		if (callback != null && !Session.callbacks.contains(callback)) Session.callbacks.add(callback);
	}

	public void onResume() {}

	public void onPause() {}

	public void onStop() {}

	public void onDestroy() { Session.callbacks.remove(callback); }

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void onSaveInstanceState(Bundle outState) {}
}
