/*
 * Holds one width and height pair, set only through its constructor.
 */
package com.valritor.category;

class c_DisplayMode{
	int m_width=0;
	int m_height=0;
	public final c_DisplayMode m_DisplayMode_new(int t_width,int t_height){
		m_width=t_width;
		m_height=t_height;
		return this;
	}
}
