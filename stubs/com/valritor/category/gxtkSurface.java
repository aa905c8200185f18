// Stands in for an image loaded by Monkey's OpenGL renderer: holds only the image size.
package com.valritor.category;

class gxtkSurface{
	int width;
	int height;
	void OnUnsafeLoadComplete(){
	}
}
