// Stand-in for com.facebook.Request of the Facebook Android SDK 3.x. Only GET "/me" is answered, from
// the stand-in's own fake account below; the callback runs on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	// The stand-in's own account (the fields the game asks for).
	public static String account = "{\"id\":\"100000000000001\",\"name\":\"Test User\",\"email\":\"test.user@example.com\","
			+ "\"token_for_business\":\"TFB100000000000001\",\"gender\":\"female\",\"locale\":\"en_US\"}";

	final Session session;
	final String graphPath;
	final Callback callback;
	Object tag;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.callback = callback;
	}

	public Object getTag() { return tag; }

	public void setTag(Object tag) { this.tag = tag; }

	public RequestAsyncTask executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (session == null || !session.isOpened()) callback.onCompleted(new Response(Request.this, null, new FacebookRequestError("An open session is required")));
				else if (!"/me".equals(graphPath)) callback.onCompleted(new Response(Request.this, null, new FacebookRequestError("Unsupported request " + graphPath)));
				else callback.onCompleted(new Response(Request.this, account, null));
			}
		});
		return new RequestAsyncTask();
	}
}
