// Stands in for Monkey's Android audio driver (mojo's gxtkAudio): keeps channel and music state, plays nothing.
package com.valritor.category;

import java.io.IOException;
import java.io.InputStream;

class gxtkAudio{
	gxtkSample[] sample=new gxtkSample[32];
	int[] state=new int[32];
	float[] rate=new float[32];
	int musicState;
	gxtkAudio(){
		java.util.Arrays.fill(rate,1.0f);
	}
	gxtkSample LoadSample(String path){
		InputStream in=BBGame.Game().OpenInputStream(path);
		if(in==null) return null;
		try{
			in.close();
		}catch(IOException ex){
		}
		return new gxtkSample(path);
	}
	void PlaySample(gxtkSample s,int channel,int flags){
		sample[channel]=s;
		state[channel]=1;
	}
	void SetRate(int channel,float r){
		rate[channel]=r;
	}
	int MusicState(){
		return musicState;
	}
	void PauseMusic(){
		if(musicState==1) musicState=2;
	}
	void ResumeMusic(){
		if(musicState==2) musicState=1;
	}
	void StopMusic(){
		musicState=0;
	}
}
