/*
 * Drives account, cloud config, house ad and analytics flows through the UI, while the
 * ParseStubServer instance answers the Parse client's requests. Its users, sessions and classes
 * maps are seeded and read directly. Each test begins with empty server maps and a closed Facebook
 * session, and @After closes that session again. The helpers at the end build the common paths:
 * openHub taps the title's account button, form opens log-in or sign-up, and send types email and
 * password and taps send. logIn also waits until the session is valid and no async source is
 * pending. Server answers arrive asynchronously, which is why the tests wait with waitFor and not
 * with fixed frame counts.
 */
package com.valritor.category;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import com.facebook.Session;
import com.google.android.gms.analytics.Tracker;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Servers and accounts: each job from the start, against the stand-in server. */
public class ServerTest extends GameTest{
	ParseStubServer server;

	@Before public void emptyServer(){
		// Closed before the start as well, so a session left over from an earlier test is never
		// restored.
		closeFacebook();
		server=ParseStubServer.running;
		server.users.clear();
		server.sessions.clear();
		server.classes.clear();
	}

	@After public void closeSession(){
		closeFacebook();
		frames(1);
	}

	// The Facebook stand-in's session is not the program's: it outlives a start.
	void closeFacebook(){
		if(Session.getActiveSession()!=null) Session.getActiveSession().closeAndClearTokenInformation();
	}

	@Test public void cloudConfigApplied(){
		start();
		// Once the ad manager is ready, the cloud values asserted below have been applied in place
		// of those set at start.
		waitFor(()->bb_.g_adManager.m_isReady);
		assertEquals(0,bb_.g_ratingInvitationMode); // the start sets 1, the cloud says 0
		assertEquals(3,c_Data.m_HINTS_AT_START);
		assertEquals(2,c_Data.m_HINT_BONUS);
		assertEquals(1,c_Data.m_BONUS_FREQ);
		assertArrayEquals(new int[]{10,25,60},c_Data.m_skuHints);
		assertArrayEquals(new String[]{"0.99","1.99","3.99"},c_Data.m_skuPrice);
		assertEquals(2,bb_.g_adManager.m_ads.p_Size());
		assertTrue(c_Data.m_data.m_values.p_Contains("i"));
	}

	@Test public void analyticsOfASolvedPuzzleAndDispatchOnSuspend(){
		startOnTitle();
		play();
		solve();
		// The first hit carries a session start. The last one is the solved event, with the
		// interface language as action and the solved count 1 as label.
		Tracker t_t=GA.trackers.get("UA-00000000-0");
		assertEquals("start",t_t.hits.get(0).get("&sc"));
		Map<String,String> t_hit=t_t.hits.get(t_t.hits.size()-1);
		assertEquals("solved",t_hit.get("&ec"));
		assertEquals(c_UIText.m_language[0],t_hit.get("&ea"));
		assertEquals("1",t_hit.get("&el"));
		// Clearing the log first isolates the line that pause writes under the GAv4 tag, which
		// must report the full number of hits kept.
		ShadowLog.clear();
		controller.pause();
		String t_sent="dispatch UA-00000000-0: "+t_t.hits.size()+" hits kept";
		assertTrue(ShadowLog.getLogsForTag("GAv4").stream().anyMatch(t_l->t_l.msg.equals(t_sent)));
		controller.resume();
	}

	@Test public void titleAdBlockInstall(){
		startOnTitle();
		play();
		solve();
		back();
		c_TitleScene t_title=(c_TitleScene)scene();
		// After one solved puzzle and a return to the title, the ad block appears once its data
		// has loaded.
		waitFor(()->t_title.m_adBlock.p_visible());
		assertEquals("Word Hunt",t_title.m_adBlock.m_titleLabel.p_text());
		frames(40);
		tapNode(t_title.m_adBlock.m_installButton);
		// 1000 choices hidden; showing the next ad is the first of them.
		assertEquals(999,bb_director.g_sharedPreferences.p_GetItem3("ad_wordhunt",0));
		assertMarket("com.example.wordhunt");
		// Installing moves the block on to the next ad.
		assertEquals("Letter Drop",t_title.m_adBlock.m_titleLabel.p_text());
	}

	@Test public void houseAdDialogAtBlockStartCreditsTheReward(){
		startOnTitle();
		waitFor(()->bb_.g_adManager.m_isReady);
		// Three plays show no ad dialog and the fourth shows one; after the reward the countdown
		// is back at 3.
		for(int t_i=0;t_i<3;t_i++){
			play();
			assertNull(((c_WordScene)scene()).m_adDialog);
			back();
		}
		play();
		c_WordScene t_w=(c_WordScene)scene();
		assertTrue(t_w.m_adDialog.p_visible());
		frames(30);
		int t_hints=c_Data.m_getHintCount();
		tapNode(t_w.m_adDialog.m_downloadButton);
		// The download credits 2 hints and stores 1000 for this ad, one more than the 999 that an
		// install from the title block stores.
		assertEquals(t_hints+2,c_Data.m_getHintCount());
		assertEquals(3,bb_.g_houseAdCountDown);
		assertEquals(1000,bb_director.g_sharedPreferences.p_GetItem3("ad_wordhunt",0));
		assertMarket("com.example.wordhunt");
	}

	@Test public void logInWithButtonOpensTheHub(){
		c_BackendInitialScreen t_hub=openHub();
		assertTrue(t_hub.p_visible());
		assertFalse(t_hub.m_isLocked);
		back();
		frames(40);
		// After back and the closing frames the input receiver stack is empty, so the hub no
		// longer takes input.
		assertEquals(0,scene().m__inputReceiverStack.p_Size());
	}

	@Test public void signUpWithEmail() throws Exception{
		// The seeded account's address lacks the final letter of the one finally used. The first
		// send therefore gets the email-taken error, and typing 'm' at the end makes a new
		// address.
		user("bob@example.co","pw",false);
		c_BackendLoginScreen t_f=form(true);
		send(t_f,"bob@example.co","secret");
		waitFor(()->t_f.m_emailErrorLabel.p_text().equals(c_UIText.m_emailTaken[0]));
		type(t_f.m_emailInput,"m");
		tapNode(t_f.m_sendButton);
		waitFor(()->top() instanceof c_BackendMessageScreen);
		JSONObject t_u=server.find("email","bob@example.com");
		assertEquals("secret",t_u.getString("password"));
		// Sign-up stores the markets list and the interface language on the new user record.
		assertEquals("[1]",t_u.getJSONArray("markets").toString());
		assertEquals("en",t_u.getString("lang"));
		assertTrue(bb_parse.g_parseClient.p_isValidSession());
		assertEquals(bb_utilities.g_formatString(c_UIText.m_registrationMessage[0],new String[]{"bob@example.com"}),((c_BackendMessageScreen)top()).m_msgLabel.p_text());
	}

	@Test public void logInWithEmptyAndWrongPasswordThenVerifyScreen() throws Exception{
		// URL-reserved characters reach the server intact in the log-in query
		user("ann@example.com","a<b|c^d`e>1",false);
		c_BackendLoginScreen t_f=form(false);
		// An empty password gets the password-required message, and the password without its final
		// 1 gets invalid credentials. Appending 1 then logs in.
		send(t_f,"ann@example.com","");
		waitFor(()->t_f.m_passErrorLabel.p_text().equals(c_UIText.m_passwordRequired[0]));
		type(t_f.m_passInput,"a<b|c^d`e>");
		tapNode(t_f.m_sendButton);
		waitFor(()->t_f.m_passErrorLabel.p_text().equals(c_UIText.m_invalidCredentials[0]));
		type(t_f.m_passInput,"1");
		tapNode(t_f.m_sendButton);
		// The account is unverified, so log-in ends on the verify-email screen and the form hides.
		waitFor(()->top() instanceof c_BackendVerifyEmailScreen);
		assertTrue(bb_parse.g_parseClient.p_isValidSession());
		assertFalse(t_f.p_visible());
	}

	@Test public void passwordResetShowsAMessageThatOkCloses() throws Exception{
		user("ann@example.com","secret",true);
		c_BackendLoginScreen t_f=form(false);
		// The address without its last letter gives invalid email on reset. Appending 'm' matches
		// the seeded user.
		type(t_f.m_emailInput,"ann@example.co");
		tapNode(t_f.m_resetButton);
		waitFor(()->t_f.m_emailErrorLabel.p_text().equals(c_UIText.m_invalidEmail[0]));
		type(t_f.m_emailInput,"m");
		tapNode(t_f.m_resetButton);
		waitFor(()->top() instanceof c_BackendMessageScreen);
		c_BackendMessageScreen t_m=(c_BackendMessageScreen)top();
		assertEquals(bb_utilities.g_formatString(c_UIText.m_passwordResetMessage[0],new String[]{"ann@example.com"}),t_m.m_msgLabel.p_text());
		tapNode(t_m.m_exitButton);
		frames(40);
		assertEquals(0,scene().m__inputReceiverStack.p_Size());
	}

	@Test public void sessionRestoredAtTheNextStart() throws Exception{
		user("ann@example.com","secret",true);
		logIn("ann@example.com","secret");
		String t_id=bb_parse.g_parseClient.m_me.p_id();
		Map<String,JSONObject> t_objects=new LinkedHashMap<>();
		// A game data object owned by the logged-in user is seeded in CategoryGameData, so the
		// next start has something to load.
		t_objects.put("g1",new JSONObject().put("objectId","g1").put("userId",t_id).put("rank",2));
		server.classes.put("CategoryGameData",t_objects);
		restart();
		waitFor(()->bb_parse.g_parseClient.m_myGameData.p_isInitialized());
		assertEquals(t_id,bb_parse.g_parseClient.m_me.p_id());
		assertEquals(2,bb_parse.g_parseClient.m_myGameData.p_GetItem3("rank",0));
		// With the session restored, the title hides its account button.
		assertFalse(((c_TitleScene)scene()).m_fbButton.p_visible());
		// A session the server no longer knows (209) is dropped.
		server.sessions.clear();
		restart();
		// The dropped session also clears the stored parseToken, and the title shows the account
		// button again.
		waitFor(()->bb_director.g_sharedPreferences.p_GetItem2("parseToken","").isEmpty());
		assertFalse(bb_parse.g_parseClient.p_isValidSession());
		assertTrue(((c_TitleScene)scene()).m_fbButton.p_visible());
	}

	@Test public void verifyEmailReminderAfterNextAndResend() throws Exception{
		JSONObject t_u=user("ann@example.com","secret",false);
		logIn("ann@example.com","secret");
		restart();
		waitFor(()->bb_parse.g_parseClient.m_myGameData.p_isInitialized());
		play();
		solve();
		// For an unverified user, Next after a solved puzzle opens the verify reminder. A resend
		// leaves the record unverified with an empty token field.
		tapNode(((c_WordScene)scene()).m_nextButton);
		c_BackendVerifyEmailScreen t_v=(c_BackendVerifyEmailScreen)top();
		tapNode(t_v.m_resendButton);
		waitFor(()->top() instanceof c_BackendMessageScreen);
		assertEquals("",t_u.getString("emailVerifyToken"));
		assertFalse(t_u.getBoolean("emailVerified"));
	}

	@Test public void facebookLogin() throws Exception{
		c_BackendInitialScreen t_hub=openHub();
		tapNode(t_hub.m_fbButton);
		// The Facebook log-in creates a user whose facebook auth id and name come from the
		// Facebook session's profile.
		waitFor(()->bb_parse.g_parseClient.p_isValidSession());
		JSONObject t_u=server.find("email","test.user@example.com");
		assertEquals("TFB100000000000001",t_u.getJSONObject("authData").getJSONObject("facebook").getString("id"));
		assertEquals("Test User",t_u.getString("name"));
		frames(40);
		assertFalse(t_hub.p_visible());
		assertFalse(((c_TitleScene)scene()).m_fbButton.p_visible());
	}

	@Test public void promoClaim() throws Exception{
		c_BackendLoginScreen t_f=form(true);
		send(t_f,"cat@example.com","secret");
		// A fresh sign-up waits for both the config and the user's game data before the first
		// puzzle. Next then offers the promo screen.
		waitFor(()->bb_parse.g_parseClient.m_config.p_isInitialized() && bb_parse.g_parseClient.m_myGameData.p_isInitialized());
		tapNode(((c_BackendMessageScreen)top()).m_exitButton);
		frames(40);
		play();
		solve();
		int t_hints=c_Data.m_getHintCount();
		tapNode(((c_WordScene)scene()).m_nextButton);
		c_BackendPromoScreen t_p=(c_BackendPromoScreen)top();
		tapNode(t_p.m_claimButton);
		// Claiming adds 5 hints and writes the promo id into the user's game data object, the only
		// one in the class.
		waitFor(()->c_Data.m_getHintCount()==t_hints+5);
		assertFalse(t_p.p_visible());
		JSONObject t_g=server.classes.get("CategoryGameData").values().iterator().next();
		assertEquals("[\"welcome_bonus\"]",t_g.getJSONArray("promos").toString());
		assertEquals(bb_parse.g_parseClient.m_me.p_id(),t_g.getString("userId"));
	}

	@Test public void toastOnParseError() throws Exception{
		user("ann@example.com","secret",false);
		logIn("ann@example.com","secret");
		c_BackendVerifyEmailScreen t_v=(c_BackendVerifyEmailScreen)top();
		// With no sessions left, the resend fails with the server's invalid session error, which
		// is shown as a toast.
		server.sessions.clear();
		tapNode(t_v.m_resendButton);
		waitFor(()->toast()!=null);
		c_Toast t_t=toast();
		assertEquals("invalid session token",((c_Label)t_t.m_children.p_Get2(0)).p_text());
		frames(40);
		// The toast settles at 90% of the scene height, then removes itself, and the verify screen
		// takes input again.
		assertEquals(scene().p_height()*0.9f,t_t.p_y(),1.0f);
		waitFor(()->toast()==null);
		assertTrue(t_v.m_resendButton.p_visible());
		assertFalse(t_v.m_isLocked);
	}

	// ---- helpers ----

	JSONObject user(String t_email,String t_pass,boolean t_verified) throws Exception{
		// objectId is "u" plus the current user count, so ids stay unique because users are only
		// added during a test.
		JSONObject t_u=new JSONObject().put("objectId","u"+server.users.size()).put("username",t_email).put("email",t_email)
			.put("password",t_pass).put("emailVerified",t_verified);
		server.users.put(t_u.getString("objectId"),t_u);
		return t_u;
	}

	c_Node2d top(){
		c_ArrayList3 t_stack=scene().m__inputReceiverStack;
		return t_stack.p_Size()==0 ? null : (c_Node2d)(Object)t_stack.p_GetLast();
	}

	c_Toast toast(){
		// Only the scene's direct children are searched; the result is null when there is no
		// toast.
		for(int t_i=0;t_i<scene().m_children.p_Size();t_i++){
			if(scene().m_children.p_Get2(t_i) instanceof c_Toast) return (c_Toast)scene().m_children.p_Get2(t_i);
		}
		return null;
	}

	void play(){
		tapNode(((c_TitleScene)scene()).m_playButton);
		frames(5);
	}

	c_Tile tile(c_WordScene t_w,int t_word,int t_letter){
		for(c_Tile[] t_row:t_w.m_grid.m_tiles){
			// Null cells are skipped and a miss gives null, so solve can use this to find where
			// words and letters end.
			for(c_Tile t_tile:t_row) if(t_tile!=null && t_tile.m_wordIndex==t_word && t_tile.m_letterIndex==t_letter) return t_tile;
		}
		return null;
	}

	void solve(){
		c_WordScene t_w=(c_WordScene)scene();
		// Walks the words from index 0 until none has a letter 0, tapping each word's letters in
		// order until the next one is missing.
		for(int t_word=0;tile(t_w,t_word,0)!=null;t_word++){
			for(int t_letter=0;tile(t_w,t_word,t_letter)!=null;t_letter++) tapNode(tile(t_w,t_word,t_letter));
			frames(10);
		}
		// Then waits for Next to show and lets 30 frames pass.
		waitFor(()->t_w.m_nextButton.p_visible());
		frames(30);
	}

	c_BackendInitialScreen openHub(){
		startOnTitle();
		tapNode(((c_TitleScene)scene()).m_fbButton);
		frames(40);
		return (c_BackendInitialScreen)top();
	}

	c_BackendLoginScreen form(boolean t_newUser){
		c_BackendInitialScreen t_hub=openHub();
		tapNode(t_newUser ? t_hub.m_signUpButton : t_hub.m_logInButton);
		frames(40);
		return (c_BackendLoginScreen)top();
	}

	/** Focuses the field, moves to its end and types one character per frame, as a keyboard does. */
	void type(c_TextInputField t_field,String t_text){
		tapNode(t_field);
		// MOVE_END puts the cursor after any existing text, so typed characters append; tests rely
		// on this to add one letter to a field.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_MOVE_END));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_MOVE_END));
		frames(1);
		for(char t_c:t_text.toCharArray()){
			// This KeyEvent form carries a character string instead of a key code, as sent from
			// the virtual keyboard map.
			activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),String.valueOf(t_c),KeyCharacterMap.VIRTUAL_KEYBOARD,0));
			frames(1);
		}
		assertTrue(t_field.p_text().endsWith(t_text));
	}

	void send(c_BackendLoginScreen t_f,String t_email,String t_pass){
		type(t_f.m_emailInput,t_email);
		type(t_f.m_passInput,t_pass);
		tapNode(t_f.m_sendButton);
	}

	void logIn(String t_email,String t_pass){
		send(form(false),t_email,t_pass);
		// valid, and every request the login set off has answered
		waitFor(()->bb_parse.g_parseClient.p_isValidSession() && bb_asyncevent.g__sources.p_Length2()==0);
	}

	void assertMarket(String t_appId){
		// Reads the intent the activity started last, which must be an ACTION_VIEW to the market
		// page of the given app id.
		Intent t_i=shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,t_i.getAction());
		assertEquals("market://details?id="+t_appId,t_i.getDataString());
	}
}
