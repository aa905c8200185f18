// Stand-in for com.facebook.SessionState of the Facebook Android SDK 3.x (only the states the stand-in Session uses).
package com.facebook;

public enum SessionState {
	CREATED, OPENED, CLOSED;

	public boolean isOpened() { return this == OPENED; }

	public boolean isClosed() { return this == CLOSED; }
}
