// Stand-in for com.facebook.widget.WebDialog of the Facebook Android SDK 3.x. There is no web page
// here: showing the dialog reports it as closed by the user, on the main looper.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends Dialog {
	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	OnCompleteListener listener;

	WebDialog(Context context) { super(context); }

	@Override
	public void show() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) listener.onComplete(null, new FacebookOperationCanceledException("User canceled the dialog"));
			}
		});
	}

	public static class Builder {
		final Context context;
		OnCompleteListener listener;

		public Builder(Context context, Session session, String action, Bundle parameters) { this.context = context; }

		public Builder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			WebDialog dialog = new WebDialog(context);
			dialog.listener = listener;
			return dialog;
		}
	}
}
