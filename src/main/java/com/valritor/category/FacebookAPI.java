/*
 * Wraps the Facebook Android SDK session, Graph requests and web dialogs, and reports each outcome
 * to FacebookAPIListener callbacks as a request id, a REQ_ type code, an endpoint or action, an
 * HTTP method and a result string. init registers the object as an activity delegate so that
 * onCreate can build the UiLifecycleHelper, which the other lifecycle hooks forward to. Session
 * changes reach the listener through SessionStatusCallback. request and dialog share one id
 * counter and return at once, while their results arrive later in SDK callbacks.
 */
package com.valritor.category;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.WebDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FacebookAPI extends ActivityDelegate {
	
	private static final String TAG = "[Monkey FB]";
    /**
     * Holds the last id handed out; request and dialog both increment it first, so the first call
     * of either returns 1.
     */
    private static int reqId = 0;
    
    static final boolean isDebug = false;  
    
    // Request type definition
    public static final int REQ_SESSION_STATUS_CHANGE = 0;
    /**
     * These are the reqType codes given to the listener: login and logout come from session state
     * changes, REQ_REQUEST from request and REQ_DIALOG from dialog.
     */
    public static final int REQ_LOGIN = 1;
    public static final int REQ_LOGOUT = 2;
    public static final int REQ_REQUEST = 3;
    public static final int REQ_DIALOG = 4;
    
    /**
     * Forwards session state changes to the listener passed to init().
     */
    private class SessionStatusCallback implements Session.StatusCallback {
        public FacebookAPIListener nutsCallback;
        @Override
        public void call(Session session, SessionState state, Exception exception) {
        	// With no listener set, nothing is reported and loggedIn is not updated either.
        	if (nutsCallback != null) {
        		// An exception takes precedence over the state and is reported with id 0, using an
        		// empty string when its message is null.
        		if(exception != null){
        			String s = exception.getMessage() == null ? "" : exception.getMessage();
        			nutsCallback.onError(0, REQ_SESSION_STATUS_CHANGE, "", "", s);
        		}else if(state.isOpened()){
        			loggedIn = true;
        			nutsCallback.onComplete(0, REQ_LOGIN, "", "", session.getAccessToken());
        		}
        		else if(state.isClosed()){
        			// Only a close that follows an open sends a logout notice, so a session that
        			// closes without ever opening stays silent.
        			if(loggedIn){
        				nutsCallback.onComplete(0, REQ_LOGOUT, "", "", "session closed");
        			}
        			loggedIn = false;
        		}
        	}
        }
    }

    private UiLifecycleHelper uiHelper;
    private SessionStatusCallback sessionStatusCallback = new SessionStatusCallback();
    private boolean loggedIn = false;
    
    public FacebookAPI(){
    }
    
    public void init(String appId, String[] permissions, FacebookAPIListener nutsSessionStatusCallback){
    	// Add the delegate to get Android lifecycle notifications 
    	BBAndroidGame.AndroidGame().AddActivityDelegate(this);
        
    	// Listener that is notified of session status changes
    	sessionStatusCallback.nutsCallback = nutsSessionStatusCallback;
    }
    
    public void login( String[] permissions ) {
    	Session session = Session.getActiveSession();	
    	// A session that exists but is neither opened nor closed is opened in place; otherwise a
    	// new active session is opened with the login UI allowed. The outcome comes back through
    	// session state changes, not a return value.
    	if (session != null && !session.isOpened() && !session.isClosed()) {
                session.openForRead(new Session.OpenRequest(BBAndroidGame.AndroidGame().GetActivity()).setPermissions(Arrays.asList(permissions)));
        } else {
                Session.openActiveSession( BBAndroidGame.AndroidGame().GetActivity(), true, Arrays.asList(permissions), null);
        }
    }

    public void logout(){
    	// Closes the active session and clears its cached token
    	Session s = Session.getActiveSession();
    	if(s != null)
    		s.closeAndClearTokenInformation();
    }

    public boolean isValidSession(){
    	Session s = Session.getActiveSession();
    	return s == null ? false : s.isOpened();
    }
    
    public String getToken(){
    	Session s = Session.getActiveSession();
    	return s == null ? "" : s.getAccessToken();
    }
    
    public int request( final String graphPath, final FacebookAPIListener callback ){
    	return request(graphPath, null, "GET", callback);
    }

    public int request( final String graphPath, final String[][] parameters, final String httpMethod, final FacebookAPIListener callback ){
    	// httpMethod must match an HttpMethod constant name such as "GET" or "POST", or valueOf
    	// throws before reqId is incremented.
    	Request req = new Request(Session.getActiveSession(), graphPath, StringArray2Bundle(parameters), HttpMethod.valueOf(httpMethod), new Request.Callback() {
			public void onCompleted(Response response) {
				// The request id is carried in the request's tag
				int requestId = (Integer)response.getRequest().getTag();
				FacebookRequestError error = response.getError();
				if(error == null)
					callback.onComplete(requestId, REQ_REQUEST, graphPath, httpMethod, response.getRawResponse());
				else
					callback.onError(requestId, REQ_REQUEST, graphPath, httpMethod, error.getErrorMessage());
			}
    	});
    	// The same value is tagged and returned, so the result callback reports the id the caller
    	// received.
    	reqId++;
    	req.setTag(reqId);
    	req.executeAsync();
    	return reqId;
    }
    
    public int dialog( final String action,  final String[][] parameters, final FacebookAPIListener callback ){
    	reqId++; 	// unique request id per app life
    	// The id is copied into a final local so the listener reports this dialog's id even after
    	// later calls raise reqId.
    	final int requestId = reqId;
    	WebDialog dlg = new WebDialog.Builder(BBAndroidGame.AndroidGame().GetActivity(), Session.getActiveSession(), action, StringArray2Bundle(parameters)).setOnCompleteListener(new WebDialog.OnCompleteListener() {
			@Override
			// Bundle contains all request params
			public void onComplete(Bundle values, FacebookException error) {
				if(error != null) {
					// Dialog results leave the method slot empty, and the SDK's cancellation
					// exception is mapped to onCancel.
					if(error instanceof FacebookOperationCanceledException){
						callback.onCancel(requestId, REQ_DIALOG, action, "");
					}else{
						callback.onError(requestId, REQ_DIALOG, action, "", error.getMessage());
					}
				} else {
					// A dialog that succeeds without a "request" value counts as cancelled; only
					// with that value does the listener get the whole bundle as JSON.
					final String rId = values.getString("request");
					if (rId != null) {
						callback.onComplete(requestId, REQ_DIALOG, action, "", Bundle2JSONString(values));
					} else {
						callback.onCancel(requestId, REQ_DIALOG, action, "");
					}
				}
			}
		}).build();
		dlg.show();
		return reqId;
    }
    
    /////////////////////////////////
    // Standard android lifecycle calls
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// This must run before the other lifecycle overrides, because each of them calls uiHelper,
    	// which is created only here.
    	uiHelper = new UiLifecycleHelper(BBAndroidGame.AndroidGame().GetActivity(), sessionStatusCallback);
    	uiHelper.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
    	uiHelper.onResume();
    }
    
    @Override
    public void onPause() {
    	uiHelper.onPause();
    }
    
    @Override
    public void onStop() {
    	uiHelper.onStop();
    }
    
    @Override
    public void onDestroy(){
    	uiHelper.onDestroy();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    	uiHelper.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        uiHelper.onSaveInstanceState(savedInstanceState);
    }
    
    /////////////////////////////////
    // Helper functions
    // Converts a Bundle to a JSON string; keys containing "[" are collected into arrays
    private String Bundle2JSONString(Bundle data){
    	JSONObject json = new JSONObject();
    	Set< String > keys = data.keySet();
    	HashMap< String, JSONArray > arrayMap = new HashMap< String, JSONArray >();
    	for(String s : keys) {
    		try {
    			if(s.contains("[")){
    				// The text before the first bracket groups the elements, so "to[0]" and
    				// "to[1]" both go into "to". The index is dropped and elements are appended in
    				// keySet order.
    				String key = s.substring(0, s.indexOf("["));
    				if(arrayMap.containsKey(key) == false)
    					arrayMap.put(key, new JSONArray());
    				JSONArray ja = arrayMap.get(key); 
    				ja.put(data.get(s));	// Keep adding the elements to the array
    			}else{
    				json.put(s, data.get(s));
    			}
    		}catch(JSONException e){
    			// A key that fails is logged and skipped, and the rest of the bundle is still
    			// converted.
    			Log.i(TAG, "Error in Bundle2JSONString: " + e.getMessage());
    		}
    	}
    	// Add all non empty arrays to the JSON
    	keys = arrayMap.keySet();
    	for(String s : keys) {
    		try {
    			// Arrays are added after all plain keys, so an array replaces a plain key of the
    			// same name; for example, {"request":"42","to[0]":"a"} becomes
    			// {"request":"42","to":["a"]}.
    			json.put(s, arrayMap.get(s));
    		}catch(JSONException e){
    			Log.i(TAG, "Error in Bundle2JSONString: " + e.getMessage());
    		}
    	}
    	return json.toString();
	}
    
    private Bundle StringArray2Bundle(String[][] pairs){
    	Bundle params = new Bundle();
    	// A null array gives an empty Bundle. Each row needs a key at index 0 and a value at index
    	// 1, and a repeated key keeps its last value.
    	for(int i=0; pairs != null && i < pairs.length; i++){
    		params.putString(pairs[i][0], pairs[i][1]);
    	}
    	return params;
    }

}
