// Stands in for Monkey's OpenGL renderer (mojo's gxtkGraphics): takes every drawing, matrix and colour
// call and draws nothing; loading an image reads only its real size from the file header.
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
			int b0=d.readUnsignedByte(),b1=d.readUnsignedByte();
			if(b0==0x89 && b1=='P'){
				// PNG: signature, IHDR length and type, then width and height
				d.skipBytes(14);
				surface.width=d.readInt();
				surface.height=d.readInt();
				return true;
			}
			if(b0=='G' && b1=='I'){
				d.skipBytes(4);
				surface.width=d.readUnsignedByte()|(d.readUnsignedByte()<<8);
				surface.height=d.readUnsignedByte()|(d.readUnsignedByte()<<8);
				return true;
			}
			if(b0==0xff && b1==0xd8){
				// JPEG: walk the segments up to a start-of-frame marker
				while(true){
					if(d.readUnsignedByte()!=0xff) continue;
					int m=d.readUnsignedByte();
					while(m==0xff) m=d.readUnsignedByte();
					if(m==0x01 || (m>=0xd0 && m<=0xd8)) continue;
					int len=d.readUnsignedShort();
					if(m>=0xc0 && m<=0xcf && m!=0xc4 && m!=0xc8 && m!=0xcc){
						d.skipBytes(1);
						surface.height=d.readUnsignedShort();
						surface.width=d.readUnsignedShort();
						return true;
					}
					d.skipBytes(len-2);
				}
			}
		}catch(IOException ex){
		}
		return false;
	}
}
