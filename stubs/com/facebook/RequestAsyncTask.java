// Stand-in for com.facebook.RequestAsyncTask of the Facebook Android SDK 3.x (only returned, never used).
package com.facebook;

public class RequestAsyncTask {}
