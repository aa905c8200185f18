// Stand-in for com.facebook.Session of the Facebook Android SDK 3.x. There is no login UI: opening
// always succeeds with a generated access token. State changes reach the callbacks on the main looper.
package com.facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		public OpenRequest(Activity activity) {}

		public OpenRequest setPermissions(List<String> permissions) { return this; }
	}

	static Session active;
	// Callbacks of the UiLifecycleHelpers; told of every change of a session.
	static final List<StatusCallback> callbacks = new ArrayList<>();
	SessionState state = SessionState.CREATED;
	String token = "";

	public static Session getActiveSession() { return active; }

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, List<String> permissions, StatusCallback callback) {
		active = new Session();
		active.change(SessionState.OPENED, "FAKE-" + UUID.randomUUID(), callback);
		return active;
	}

	public void openForRead(OpenRequest request) { change(SessionState.OPENED, "FAKE-" + UUID.randomUUID(), null); }

	public void closeAndClearTokenInformation() { change(SessionState.CLOSED, "", null); }

	void change(final SessionState newState, final String newToken, final StatusCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				state = newState;
				token = newToken;
				if (callback != null) callback.call(Session.this, state, null);
				for (StatusCallback c : new ArrayList<>(callbacks)) c.call(Session.this, state, null);
			}
		});
	}

	public boolean isOpened() { return state.isOpened(); }

	public boolean isClosed() { return state.isClosed(); }

	public String getAccessToken() { return token; }
}
