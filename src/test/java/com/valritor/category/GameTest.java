package com.valritor.category;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts the game as Android does and drives it with frames, touches and the back key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w360dp-h640dp-xhdpi")
public abstract class GameTest{
	// Every start is a fresh process on a device: the program's statics go back to their first values.
	static Map<Field,Object> statics;
	ActivityController<MonkeyGame> controller;
	MonkeyGame activity;

	@Before public void freshProcess() throws Exception{
		if(statics==null){
			statics=new LinkedHashMap<>();
			for(String t_name:new File("target/classes/com/valritor/category").list()){
				if(!t_name.endsWith(".class") || t_name.startsWith("ParseStubServer")) continue;
				Class<?> t_class=Class.forName("com.valritor.category."+t_name.replace(".class",""),true,getClass().getClassLoader());
				for(Field t_f:t_class.getDeclaredFields()){
					int t_mod=t_f.getModifiers();
					if(Modifier.isStatic(t_mod) && !Modifier.isFinal(t_mod)){
						t_f.setAccessible(true);
						statics.put(t_f,copy(t_f.get(null)));
					}
				}
			}
		}
		for(Map.Entry<Field,Object> t_e:statics.entrySet()) t_e.getKey().set(null,copy(t_e.getValue()));
		ParseStubServer.start();
	}

	/** Arrays are copied, so what a run writes into them stays out of the next start. */
	static Object copy(Object t_v){
		if(t_v==null || !t_v.getClass().isArray()) return t_v;
		Object t_c=Array.newInstance(t_v.getClass().getComponentType(),Array.getLength(t_v));
		System.arraycopy(t_v,0,t_c,0,Array.getLength(t_v));
		return t_c;
	}

	/** The app ends with its test, so nothing of it acts in the next one. */
	@After public void endApp(){
		if(controller!=null && !activity.isDestroyed()) controller.pause().stop().destroy();
	}

	MonkeyGame start(){
		controller=Robolectric.buildActivity(MonkeyGame.class).setup();
		activity=controller.get();
		frames(2);
		return activity;
	}

	/** Ends the app as Android does and starts it again; saved state stays. */
	MonkeyGame restart() throws Exception{
		controller.pause().stop().destroy();
		freshProcess();
		return start();
	}

	/** Starts with a language chosen, on the title scene. */
	MonkeyGame startOnTitle(){
		start();
		if(bb_director.g_activeScene instanceof c_LanguageScene){
			tapNode(((c_LanguageScene)bb_director.g_activeScene).m_buttons[0]);
		}
		frames(30);
		return activity;
	}

	void frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/** Runs frames, giving threads (HTTP, loaders) real time, until the condition holds. */
	void waitFor(BooleanSupplier t_cond){
		for(int t_i=0;t_i<600 && !t_cond.getAsBoolean();t_i++){
			frames(1);
			try{ Thread.sleep(5); }catch(InterruptedException e){ throw new RuntimeException(e); }
		}
		assertTrue("condition not reached",t_cond.getAsBoolean());
	}

	void touch(int t_action,float t_x,float t_y){
		long t_t=SystemClock.uptimeMillis();
		MotionEvent t_e=MotionEvent.obtain(t_t,t_t,t_action,t_x,t_y,0);
		activity._view.dispatchTouchEvent(t_e);
		t_e.recycle();
	}

	void tap(float t_x,float t_y){
		touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		frames(1);
		touch(MotionEvent.ACTION_UP,t_x,t_y);
		frames(2);
	}

	/** Screen point of a node's centre (nodes that are not rotated). */
	float[] centre(c_Node2d t_node){
		c_Point t_origin=t_node.p_toLocal(0.0f,0.0f);
		return new float[]{t_node.p_width()/2-t_origin.m_x,t_node.p_height()/2-t_origin.m_y};
	}

	void tapNode(c_Node2d t_node){
		float[] t_c=centre(t_node);
		tap(t_c[0],t_c[1]);
	}

	void back(){
		activity.onBackPressed();
		frames(2);
	}

	c_Scene scene(){
		return bb_director.g_activeScene;
	}
}
