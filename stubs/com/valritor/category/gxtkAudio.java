// Stands in for Monkey's Android audio driver (mojo's gxtkAudio): finds the sound files, plays nothing,
// and music never plays.
package com.valritor.category;

import java.io.IOException;
import java.io.InputStream;

class gxtkAudio{
	gxtkSample LoadSample(String path){
		InputStream in=BBGame.Game().OpenInputStream(path);
		if(in==null) return null;
		try{
			in.close();
		}catch(IOException ex){
		}
		return new gxtkSample();
	}
	void PlaySample(gxtkSample s,int channel,int flags){
	}
	void SetRate(int channel,float r){
	}
	int MusicState(){
		return 0;
	}
	void PauseMusic(){
	}
	void ResumeMusic(){
	}
	void StopMusic(){
	}
}
