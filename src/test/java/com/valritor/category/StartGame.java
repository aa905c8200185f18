package com.valritor.category;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The README's start command: the game under Robolectric with the stand-in server, its loop run, its log printed. */
public class StartGame extends GameTest{
	@Test public void run(){
		ShadowLog.stream=System.out;
		start();
		System.out.println("[start] scene: "+scene().getClass().getSimpleName()+", device "+bb_app.g_DeviceWidth()+"x"+bb_app.g_DeviceHeight());
		int t_seconds=Integer.getInteger("seconds",10);
		for(int t_s=0;t_s<t_seconds;t_s++){
			waitFor(()->true);
			frames(60);
			System.out.println("[start] "+(t_s+1)+" s: "+scene().getClass().getSimpleName());
		}
	}
}
