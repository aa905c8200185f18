// Stands in for Monkey's OpenGL renderer (mojo's gxtkGraphics): takes every drawing, matrix and colour
// call and draws nothing; loading an image reads only its real size from the PNG header.
package com.valritor.category;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

class gxtkGraphics{
	void SetColor(float r,float g,float b){
	}
	void SetAlpha(float alpha){
	}
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
	}
	void DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
	}
	gxtkSurface LoadSurface(String path){
		gxtkSurface surface=new gxtkSurface();
		return LoadSurface__UNSAFE__(surface,path) ? surface : null;
	}
	boolean LoadSurface__UNSAFE__(gxtkSurface surface,String path){
		InputStream in=BBGame.Game().OpenInputStream(path);
		if(in==null) return false;
		try(DataInputStream d=new DataInputStream(in)){
			// PNG: signature, IHDR length and type, then width and height
			d.skipBytes(16);
			surface.width=d.readInt();
			surface.height=d.readInt();
			return true;
		}catch(IOException ex){
		}
		return false;
	}
}
