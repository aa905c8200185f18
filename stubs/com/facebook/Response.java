// Stand-in for com.facebook.Response of the Facebook Android SDK 3.x.
package com.facebook;

public class Response {
	final Request request;
	final String raw;
	final FacebookRequestError error;

	Response(Request request, String raw, FacebookRequestError error) {
		this.request = request;
		this.raw = raw;
		this.error = error;
	}

	public Request getRequest() { return request; }

	public String getRawResponse() { return raw; }

	public FacebookRequestError getError() { return error; }
}
