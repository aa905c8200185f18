// Stand-in for com.facebook.FacebookRequestError of the Facebook Android SDK 3.x.
package com.facebook;

public class FacebookRequestError {
	final String message;

	FacebookRequestError(String message) { this.message = message; }

	public String getErrorMessage() { return message; }
}
