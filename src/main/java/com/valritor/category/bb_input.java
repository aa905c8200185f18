package com.valritor.category;

/**
 * mojo.input: key and touch state fed by c_GameDelegate. Touch i is key 384+i (KEY_TOUCH0).
 * Hits count the presses since the last update and are cleared after it, with the typed characters.
 */
class bb_input{
	static boolean[] g__keyDown=new boolean[512];
	static int[] g__keyHit=new int[512];
	static int[] g__keyHitQueue=new int[33];
	static int g__keyHitPut=0;
	static int[] g__charQueue=new int[32];
	static int g__charPut=0;
	static int g__charGet=0;
	static float[] g__touchX=new float[32];
	static float[] g__touchY=new float[32];
	public static int g_InitInput(){
		g__keyDown=new boolean[512];
		g__keyHit=new int[512];
		g__keyHitPut=0;
		g__charPut=0;
		g__charGet=0;
		g__touchX=new float[32];
		g__touchY=new float[32];
		return 0;
	}
	public static int g_PutKeyHit(int t_key){
		if(g__keyHitPut==bb_std_lang.length(g__keyHitQueue)){
			return 0;
		}
		g__keyHit[t_key]+=1;
		g__keyHitQueue[g__keyHitPut]=t_key;
		g__keyHitPut+=1;
		return 0;
	}
	public static int g_EndUpdate(){
		for(int t_i=0;t_i<g__keyHitPut;t_i=t_i+1){
			g__keyHit[g__keyHitQueue[t_i]]=0;
		}
		g__keyHitPut=0;
		g__charGet=0;
		g__charPut=0;
		return 0;
	}
	/**
	 * t_event: 1 key down, 2 key up, 3 typed character (t_data is the character).
	 */
	public static int g_KeyEvent(int t_event,int t_data){
		if(t_event==BBGameDelegate.KeyDown){
			if(!g__keyDown[t_data]){
				g__keyDown[t_data]=true;
				g_PutKeyHit(t_data);
			}
		}else if(t_event==BBGameDelegate.KeyUp){
			g__keyDown[t_data]=false;
		}else if(t_event==BBGameDelegate.KeyChar){
			if(g__charPut<bb_std_lang.length(g__charQueue)){
				g__charQueue[g__charPut]=t_data;
				g__charPut+=1;
			}
		}
		return 0;
	}
	/**
	 * t_event: 7 touch down, 8 touch up, 9 touch move; an up keeps the last position.
	 */
	public static int g_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_event==BBGameDelegate.TouchDown){
			g_KeyEvent(BBGameDelegate.KeyDown,384+t_data);
		}else if(t_event==BBGameDelegate.TouchUp){
			g_KeyEvent(BBGameDelegate.KeyUp,384+t_data);
			return 0;
		}
		g__touchX[t_data]=t_x;
		g__touchY[t_data]=t_y;
		return 0;
	}
	public static int g_KeyDown(int t_key){
		return g__keyDown[t_key] ? 1 : 0;
	}
	public static int g_KeyHit(int t_key){
		return g__keyHit[t_key];
	}
	public static int g_GetChar(){
		if(g__charGet==g__charPut){
			return 0;
		}
		int t_chr=g__charQueue[g__charGet];
		g__charGet+=1;
		return t_chr;
	}
	public static int g_TouchDown(int t_index){
		return g_KeyDown(384+t_index);
	}
	public static int g_TouchHit(int t_index){
		return g_KeyHit(384+t_index);
	}
	public static float g_TouchX(int t_index){
		return g__touchX[t_index];
	}
	public static float g_TouchY(int t_index){
		return g__touchY[t_index];
	}
	/**
	 * No joystick on this target.
	 */
	public static int g_JoyHit(int t_button,int t_unit){
		return 0;
	}
	public static int g_EnableKeyboard(){
		bb_app.g__game.SetKeyboardEnabled(true);
		return 0;
	}
	public static int g_DisableKeyboard(){
		bb_app.g__game.SetKeyboardEnabled(false);
		return 0;
	}
}
