/*
 * Exercises the Android host and the node and scene framework under Robolectric, using the start,
 * frames, touch, back and restart helpers inherited from GameTest to drive the activity and its
 * game loop. Nearly every test calls start or startOnTitle first, because the assertions read
 * globals such as bb_director, bb_app and bb_input that only a started game fills in. The log list
 * is the state shared between helpers and tests: drawn nodes, activity delegates and the local
 * LogScene append to it. Assertions then compare its toString with the expected order of calls.
 */
package com.valritor.category;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The Android host, mojo's modules, fonts and the scene framework. */
public class HostFrameworkTest extends GameTest{
	/**
	 * Event names in the order they happen. JUnit builds a new instance for each test, so the list
	 * starts empty in every test.
	 */
	List<String> log=new ArrayList<>();

	/** Adds up the steps the loop gives it; never done. */
	c_Action counter(final int[] t_steps){
		// t_steps[0] counts p_doStep calls and t_steps[1] sums the dt each call received. Because
		// p_isDone always answers false, the action is never dropped and keeps counting for as
		// long as its node is stepped.
		return new c_Action(){
			public void p_doStep(c_Node2d t_n,int t_dt){ t_steps[0]++; t_steps[1]+=t_dt; }
			public boolean p_isDone(c_Node2d t_n,int t_dt){ return false; }
		};
	}

	c_Node2d drawn(final String t_name){
		// Logs its name only when drawn while visible. Draw order and the skipping of hidden nodes
		// can therefore be read back from log.
		return new c_Node2d(){
			public void p_draw(){ if(p_visible()) log.add(t_name); }
		}.m_Node2d_new();
	}

	// ---- host ----

	@Test public void startCreatesTheAppAndRunsItsLoop(){
		start();
		assertSame(activity,BBAndroidGame.AndroidGame().GetActivity());
		assertTrue(bb_app.g__app instanceof c_GameActivity);
		assertSame(bb_app.g__app,bb_director.g_activity);
		assertTrue(scene() instanceof c_LanguageScene);
		assertEquals(720,bb_app.g_DeviceWidth());
		assertEquals(1280,bb_app.g_DeviceHeight());
		// Ten frames give ten steps totalling 160, so the loop hands the action a dt of 16 on each
		// frame.
		int[] t_steps=new int[2];
		scene().p_addAction(counter(t_steps));
		frames(10);
		assertEquals(10,t_steps[0]);
		assertEquals(160,t_steps[1]);
	}

	@Test public void lifecycleReachesGameAndDelegates(){
		start();
		// the Parse client's Facebook API joined through AddActivityDelegate during the start
		assertTrue(BBAndroidGame.AndroidGame()._delegates.contains(bb_parse.g_parseClient.m_fbClient.m__nativeAPI));
		// The delegate is added after start, yet the log already holds create and resume.
		// AddActivityDelegate therefore replays the lifecycle events the activity has passed.
		BBAndroidGame.AndroidGame().AddActivityDelegate(new ActivityDelegate(){
			public void onCreate(android.os.Bundle b){ log.add("create"); }
			public void onResume(){ log.add("resume"); }
			public void onPause(){ log.add("pause"); }
			public void onStop(){ log.add("stop"); }
			public void onDestroy(){ log.add("destroy"); }
		});
		assertEquals("[create, resume]",log.toString());
		int[] t_steps=new int[2];
		scene().p_addAction(counter(t_steps));
		// While paused the loop steps nothing, so five frames leave the counter at zero.
		controller.pause();
		frames(5);
		assertEquals(0,t_steps[0]);
		controller.resume();
		frames(1);
		// the time spent suspended is not one huge step
		assertEquals(1,t_steps[0]);
		assertEquals(0,t_steps[1]);
		// Each of pause, stop and destroy reaches the delegate and is logged after the second
		// resume.
		controller.pause().stop().destroy();
		assertEquals("[create, resume, pause, resume, pause, stop, destroy]",log.toString());
	}

	@Test public void imagesLoadWithTheirFileSizes(){
		start();
		// getCached returns the same image for the same path even when the flags differ, and null
		// for a file that does not exist.
		c_Image t_arrow=bb_director.g_imagePool.p_getCached("images/arrow.png","",1,c_Image.m_DefaultFlags);
		assertEquals(128,t_arrow.p_Width());
		assertEquals(64,t_arrow.p_Height());
		assertSame(t_arrow,bb_director.g_imagePool.p_getCached("images/arrow.png","",1,0));
		assertNull(bb_director.g_imagePool.p_getCached("images/none.png","",1,0));
		final List<c_Image> t_got=new ArrayList<>();
		c_IOnLoadImageComplete t_done=new c_IOnLoadImageComplete(){
			public void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source){ t_got.add(t_image); }
		};
		// Both loads report through the callback, the missing file with a null image, and waitFor
		// polls until both have come in. Their order is not fixed, so the star is taken as
		// whichever entry is non-null.
		bb_asyncloaders.g_LoadImageAsync("images/star.png",1,0,t_done);
		bb_asyncloaders.g_LoadImageAsync("images/none.png",1,0,t_done);
		waitFor(()->t_got.size()==2);
		c_Image t_star=t_got.get(0)!=null ? t_got.get(0) : t_got.get(1);
		assertEquals(32,t_star.p_Width());
		assertTrue(t_got.contains(null));
	}

	@Test public void fontMeasuresText(){
		start();
		c_BitmapFont t_f=bb_uigraphics.g_smallFont;
		assertEquals(42,t_f.p_GetFontHeight());
		float t_a=t_f.p_GetTxtWidth2("a");
		assertTrue(t_a>0);
		// "aa" measures two glyph widths plus one kerning step, so kerning is added between
		// characters and not after the last one.
		assertEquals(2*t_a+t_f.p_Kerning().m_x,t_f.p_GetTxtWidth2("aa"),0.01f);
		assertTrue(t_f.p_GetTxtWidth2("ab c")>t_f.p_GetTxtWidth2("ab"));
		assertEquals(t_f.p_GetTxtWidth2("ab"),t_f.p_GetTxtWidth2("a\u4e00b"),0.01f);
		assertNotNull(t_f.p_GetFaceInfo('\u0436'));
		assertNotNull(t_f.p_GetFaceInfo('\u2022'));
		assertNull(t_f.p_GetFaceInfo('\u4e00'));
	}

	@Test public void touchesAndKeysReachInput(){
		start();
		// TouchHit is 1 only before the next frame, while TouchDown stays 1 until the up event.
		touch(MotionEvent.ACTION_DOWN,5,7);
		assertEquals(1,bb_input.g_TouchHit(0));
		assertEquals(5.0f,bb_input.g_TouchX(0),0.0f);
		assertEquals(7.0f,bb_input.g_TouchY(0),0.0f);
		frames(1);
		assertEquals(0,bb_input.g_TouchHit(0));
		assertEquals(1,bb_input.g_TouchDown(0));
		touch(MotionEvent.ACTION_MOVE,9,11);
		touch(MotionEvent.ACTION_UP,9,11);
		assertEquals(0,bb_input.g_TouchDown(0));
		assertEquals(11.0f,bb_input.g_TouchY(0),0.0f);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
		// DEL is reported as key 8. GetChar yields the typed 'a' once, then 0 when nothing is
		// left.
		assertEquals(1,bb_input.g_KeyHit('A'));
		assertEquals(1,bb_input.g_KeyHit(8));
		assertEquals('a',bb_input.g_GetChar());
		assertEquals(0,bb_input.g_GetChar());
		frames(1);
		assertEquals(0,bb_input.g_KeyHit('A'));
		assertEquals(1,bb_input.g_KeyDown('A'));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_A));
		assertEquals(0,bb_input.g_KeyDown('A'));
	}

	@Test public void stateSurvivesRestartAndUrlsOpenAViewIntent() throws Exception{
		startOnTitle();
		// startOnTitle has already chosen language 0, so the restarted game opens on the title and
		// not on the language scene.
		restart();
		// the chosen language came back through LoadState
		assertTrue(scene() instanceof c_TitleScene);
		assertEquals(0,bb_director.g_uiLanguageId);
		// The URL becomes an ACTION_VIEW intent, which Robolectric records as the next started
		// activity.
		bb_utilities.g_launchBrowser("http://localhost:8337/x");
		Intent t_i=shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,t_i.getAction());
		assertEquals("http://localhost:8337/x",t_i.getDataString());
	}

	// ---- framework ----

	@Test public void nodeLayoutAndHitTesting(){
		start();
		c_Node2d t_root=new c_Node2d().m_Node2d_new();
		t_root.p_setSize(200,100,false,false);
		t_root.p_setPosition(100,200);
		// The position is the anchor point: for size 200x100 at (100,200), left 0 is 100-200*0.5
		// and top 150 is 200-100*0.5.
		assertEquals(0.0f,t_root.p_left(),0.0f);
		assertEquals(150.0f,t_root.p_top(),0.0f);
		c_Node2d t_child=new c_Node2d().m_Node2d_new();
		t_child.p_setSize(20,10,false,false);
		t_child.p_setAnchorPoint(0,0);
		t_child.p_setPosition(30,40);
		t_root.p_addChild(t_child);
		// children are placed from the parent's top-left corner
		assertTrue(t_child.p_containsPoint(31,191));
		assertFalse(t_child.p_containsPoint(29,191));
		assertFalse(t_child.p_containsPoint(31,201));
		// The extra arguments 4,0 let the point one unit left of the edge count as a hit, so they
		// widen the hit box.
		assertTrue(t_child.p_containsPoint2(29,191,4,0));
		// (35,195) is 5 right of and 5 below the child's corner at (30,190).
		assertEquals(5.0f,t_child.p_toLocal(35,195).m_x,0.001f);
		assertEquals(5.0f,t_child.p_toLocal(35,195).m_y,0.001f);
		// Turning the parent 90 degrees about its anchor (100,200) carries the child's corner from
		// (30,190) to (90,270), where toLocal gives the child's origin.
		t_root.p_setAngle(90);
		assertEquals(0.0f,t_child.p_toLocal(90,270).m_x,0.001f);
		assertEquals(0.0f,t_child.p_toLocal(90,270).m_y,0.001f);
		t_root.p_setAngle(0);
		// With both flags set, children scale with the parent: doubling 200x100 to 400x200 takes
		// the child's width from 20 to 40 and its y from 40 to 80.
		t_root.p_setSize(400,200,true,true);
		assertEquals(40.0f,t_child.p_width(),0.0f);
		assertEquals(80.0f,t_child.p_y(),0.0f);
		// z order, equal z in insertion order; hidden children are not drawn
		c_Node2d t_a=drawn("a"),t_hidden=drawn("h");
		t_root.p_removeChild(t_child);
		assertNull(t_child.p_parent2());
		t_root.p_addChild2(t_a,5);
		t_root.p_addChild2(drawn("b"),-1);
		t_root.p_addChild2(drawn("c"),5);
		t_root.p_addChild(drawn("d"));
		t_root.p_addChild(t_hidden);
		t_root.p_addChild(drawn("e"));
		t_hidden.p_visible2(false);
		// Lowering a's z to -5 after insertion re-sorts it first, ahead of b at -1. c, added with
		// z 5, draws last, and the hidden node is skipped, giving a, b, d, e, c.
		t_a.p_setZOrder(-5);
		t_root.p_draw();
		assertEquals("[a, b, d, e, c]",log.toString());
	}

	@Test public void actionsStepEachFrameAndAreDroppedWhenDone(){
		start();
		c_Node2d t_n=new c_Node2d().m_Node2d_new();
		scene().p_addChild(t_n);
		final int[] t_fired=new int[2];
		c_IActionCallback t_cb=new c_IActionCallback(){
			public void p_onActionComplete(c_Action t_action,c_Node2d t_node){ t_fired[((c_TimerAction)t_action).p_getId()]++; }
		};
		// The second argument is the id that p_getId returns and that indexes t_fired. The last
		// flag makes t_again repeat, while t_once is dropped after it fires.
		c_TimerAction t_once=new c_TimerAction().m_TimerAction_new(100,0,t_cb,false);
		c_TimerAction t_again=new c_TimerAction().m_TimerAction_new(100,1,t_cb,true);
		c_FadeAction t_fade=new c_FadeAction().m_FadeAction_new(t_n,0.0f,0.2f,null);
		// in-out back is halfway at half the time and gives the same value on every call
		assertEquals(0.5f,bb_tweening.g_Tweening(24,50.0f,0.0f,1.0f,100.0f),0.001f);
		assertEquals(bb_tweening.g_Tweening(24,20.0f,0.0f,1.0f,100.0f),bb_tweening.g_Tweening(24,20.0f,0.0f,1.0f,100.0f),0.0f);
		// in elastic swings in radians: at 90% of the time it is a quarter of the change below the start
		assertEquals(-0.25f,bb_tweening.g_Tweening(28,90.0f,0.0f,1.0f,100.0f),0.01f);
		t_n.p_addAction(t_once);
		t_n.p_addAction(t_again);
		t_n.p_addAction(t_fade);
		// At 16 per frame, five frames are 80 of the 100-unit timer, so t_once has not fired and
		// the fade is partway. Two more frames reach 112 and fire it.
		frames(5);
		assertEquals(0,t_fired[0]);
		assertTrue(t_n.p_alpha()>0.5f && t_n.p_alpha()<0.7f);
		frames(2);
		assertEquals(1,t_fired[0]);
		assertFalse(t_n.p_hasAction(t_once));
		// Seven more frames bring the total to 224. The fade has ended and been removed, and the
		// repeating timer has fired at 100 and 200.
		frames(7);
		assertEquals(0.0f,t_n.p_alpha(),0.0f);
		assertFalse(t_n.p_hasAction(t_fade));
		assertEquals(2,t_fired[1]);
		assertTrue(t_n.p_hasAction(t_again));
		// a hidden node's actions wait
		t_n.p_visible2(false);
		frames(14);
		assertEquals(2,t_fired[1]);
	}

	@Test public void labelMeasuresAndWraps(){
		start();
		c_BitmapFont t_f=bb_uigraphics.g_smallFont;
		c_Label t_l=new c_Label().m_Label_new("word",t_f,0.5f,1,false,false,0,0);
		assertEquals("word",t_l.p_text());
		// Scale 0.5 halves both the text width and the font height.
		assertEquals(t_f.p_GetTxtWidth2("word")*0.5f,t_l.p_width(),0.01f);
		assertEquals(t_f.p_GetFontHeight()*0.5f,t_l.p_height(),0.01f);
		String t_long="one two three four five six seven eight nine ten";
		// A wrap width of 200 breaks the text into more than two lines. Each line after the first
		// adds the font height less 6, and joining the lines with spaces gives the text back, so
		// breaks replace spaces.
		c_Label t_w=new c_Label().m_Label_new(t_long,t_f,1.0f,2,false,false,200,0);
		int t_lines=t_w.m__lines.length;
		assertTrue(t_lines>2);
		assertTrue(t_w.p_width()<=200);
		assertEquals(t_f.p_GetFontHeight()+(t_lines-1)*(t_f.p_GetFontHeight()-6),t_w.p_height(),0.01f);
		assertEquals(t_long,String.join(" ",t_w.m__lines));
		t_w.p_setText("one\ntwo");
		assertEquals(2,t_w.m__lines.length);
		// A maximum width of 150 with no wrap width shrinks the horizontal font scale until the
		// single line is exactly 150 wide.
		c_Label t_m=new c_Label().m_Label_new(t_long,t_f,1.0f,1,false,false,0,150);
		assertEquals(150.0f,t_m.p_width(),0.01f);
		assertTrue(t_m.p_getFontScaleX()<1.0f);
	}

	@Test public void replacedSceneIsDestroyedAndTheNewOneDrivenEachFrame(){
		start();
		class LogScene extends c_Scene{
			String m_name;
			LogScene(String t_name){ m_name=t_name; m_Scene_new(); }
			/**
			 * Besides its name, init logs whether the director had already made this the active
			 * scene when init ran.
			 */
			public void p_init2(){ log.add(m_name+" init "+(bb_director.g_activeScene==this)); }
			public void p_onDestroy(){ log.add(m_name+" destroy"); }
			public boolean p_receiveInput(){ log.add(m_name+" input"); return false; }
			public void p_update(int t_dt){ log.add(m_name+" update"); }
		}
		LogScene t_a=new LogScene("A"),t_b=new LogScene("B");
		bb_director.g_replaceScene(t_a,true,true);
		log.clear();
		bb_director.g_replaceScene(t_b,true,true);
		assertSame(t_b,scene());
		frames(1);
		// One frame after the replacement, the old scene is destroyed before the new one is
		// initialised as active, then given input and updated.
		assertEquals("[A destroy, B init true, B input, B update]",log.toString());
		// a back press no scene reads lasts one update
		activity.onBackPressed();
		assertTrue(bb_director.g_activity.p_isBackPressed(true));
		frames(1);
		assertFalse(bb_director.g_activity.p_isBackPressed(true));
		// An unread back press does not finish the activity.
		assertFalse(activity.isFinishing());
	}

	@Test public void backLeavesTheWordSceneThenEndsTheApp(){
		startOnTitle();
		tapNode(((c_TitleScene)scene()).m_playButton);
		assertTrue(scene() instanceof c_WordScene);
		back();
		assertTrue(scene() instanceof c_TitleScene);
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test public void emitterBurstsThenRecyclesItsParticles(){
		startOnTitle();
		// Calling p_onActionComplete with nulls starts the star bursts, as the 20 particles seen
		// after one frame show.
		c_RankDialog t_d=new c_RankDialog().m_RankDialog_new(720,1280,null);
		scene().p_addChild(t_d);
		t_d.p_onActionComplete(null,null);
		c_Emitter t_e=t_d.m_starEmitters[1];
		frames(1);
		// A burst emits all 20 particles in one frame and then stops emitting.
		assertEquals(20,t_e.m_children.p_Size());
		assertEquals(0,t_e.m__cache.p_Size());
		assertFalse(t_e.m_emitting);
		c_Node2d t_p=t_e.m_children.p_Get2(0);
		frames(5);
		assertNotEquals(0.0f,t_p.p_x()*t_p.p_x()+t_p.p_y()*t_p.p_y(),0.0f);
		// After 135 frames in all, every particle has died and gone into the cache. Emitter 0 has
		// emitted 20 as well.
		frames(130);
		assertEquals(0,t_e.m_children.p_Size());
		assertEquals(20,t_e.m__cache.p_Size());
		assertEquals(20,t_d.m_starEmitters[0].m_emittedParticleCount);
		t_d.p_onActionComplete(null,null);
		frames(1);
		// the second burst is served from the cache
		assertEquals(20,t_e.m_children.p_Size());
		assertEquals(0,t_e.m__cache.p_Size());
	}
}
