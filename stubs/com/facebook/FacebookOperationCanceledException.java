// Stand-in for com.facebook.FacebookOperationCanceledException of the Facebook Android SDK 3.x.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
	public FacebookOperationCanceledException(String message) { super(message); }
}
