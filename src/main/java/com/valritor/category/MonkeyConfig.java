/*
 * Holds the project's build settings as string constants. Switches are the text "1" or "0" rather
 * than booleans, so callers must compare strings or parse them, and numeric settings such as the
 * version code are strings as well. File-type lists join glob patterns with "|". The manifest
 * entries hold Android manifest XML elements as text, with escaped quotes, tabs and newlines.
 */
package com.valritor.category;

class MonkeyConfig {

	static final String ANALYTICS="google";
	static final String ANDROID_APP_LABEL="@string/app_name";
	static final String ANDROID_APP_PACKAGE="com.valritor.category";
	static final String ANDROID_GAMEPAD_ENABLED="0";
	static final String ANDROID_IAP_PROVIDER="brl";
	static final String ANDROID_LIBGOOGLEPLAY_AVAILABLE="1";
	static final String ANDROID_MANIFEST_ACTIVITY="\n";
	static final String ANDROID_MANIFEST_APPLICATION="<meta-data android:name=\"com.facebook.sdk.ApplicationId\" android:value=\"\\ YOUR_FACEBOOK_APP_ID\" />\n\t\t<activity android:name=\"com.facebook.LoginActivity\" android:theme=\"@android:style/Theme.Translucent.NoTitleBar\" android:label=\"@string/app_name\" />\n<meta-data android:name=\"com.google.android.gms.version\" android:value=\"@integer/google_play_services_version\" />\n";
	static final String ANDROID_MANIFEST_MAIN="<uses-permission android:name=\"com.android.vending.BILLING\" />\n";
	static final String ANDROID_NATIVE_GL_ENABLED="0";
	static final String ANDROID_SCREEN_ORIENTATION="portrait";
	static final String ANDROID_VERSION_CODE="7";
	static final String ANDROID_VERSION_NAME="1.0.7";
	/**
	 * For example, "*.bin|*.dat" splits on "|" into two extension patterns.
	 */
	static final String BINARY_FILES="*.bin|*.dat";
	static final String BRL_DATABUFFER_IMPLEMENTED="1";
	static final String BRL_GAMETARGET_IMPLEMENTED="1";
	static final String BRL_HTTPREQUEST_IMPLEMENTED="1";
	static final String BRL_MONKEYSTORE_IMPLEMENTED="1";
	static final String BRL_THREAD_IMPLEMENTED="1";
	static final String CONFIG="release";
	static final String CURRENCY_MODE="items";
	static final String DEBUG_PRINT_LEVEL="0";
	static final String FACEBOOK_APP_ID="YOUR_FACEBOOK_APP_ID";
	static final String HAS_INAPP="1";
	static final String HAS_INHOUSE_ADS="1";
	static final String HOST="winnt";
	static final String IMAGE_FILES="*.png|*.jpg|*.gif|*.bmp";
	static final String IOS_IAP_PROVIDER="brl";
	static final String IS_PLAY_SERVICES_ADDED="1";
	static final String LANG="java";
	static final String MOJO_DRIVER_IMPLEMENTED="1";
	static final String MOJO_HICOLOR_TEXTURES="1";
	static final String MOJO_IMAGE_FILTERING_ENABLED="1";
	static final String MUSIC_FILES="*.ogg|*.m4a";
	static final String NETWORK_ADS="0";
	static final String OPENGL_DEPTH_BUFFER_ENABLED="1";
	static final String OPENGL_GLES20_ENABLED="0";
	static final String PARSE_DEV_SERVER="0";
	static final String SAFEMODE="0";
	static final String SHOW_FPS="0";
	static final String SOUND_FILES="*.ogg|*.m4a";
	static final String SRCS="C:/Monkey/MonkeyXPro83a/modules/brl/native/android_iab/src/com/android/vending/billing/IInAppBillingService.aidl";
	static final String STEP_BY_STEP_DEBUG="0";
	static final String TARGET="android";
	static final String TEXT_FILES="*.txt|*.xml|*.json|*.csv";
	static final String USES_PARSE="1";
	static final String USE_DEBUG_COLORS="0";
	static final String WORD_DEBUG="0";
}
