/*
 * Static color arrays shared by UI code, with no initializer in this class. Callers such as the
 * toast compare them to other arrays by content rather than by reference, and pass them to
 * setColor.
 */
package com.valritor.category;

class c_UIGraphics{
	
	static int[] m_COLOR_BLACK;
	static int[] m_COLOR_W_NAVY;
	static int[] m_COLOR_W_LIGHT_BLUE;
	static int[] m_COLOR_GREY_32;
	static int[] m_COLOR_GREY_64;
	static int[] m_COLOR_W_YELLOW;
	static int[] m_COLOR_W_BURGUNDY;
	static int[] m_COLOR_W_ORANGE;
	static int[] m_COLOR_GREY_96;
	static int[] m_COLOR_GREY_80;
	static int[] m_COLOR_GREY_128;
	static int[] m_COLOR_WHITE;
	static int[] m_COLOR_W_GREEN;
	static int[] m_COLOR_W_PURPLE;
	static int[] m_COLOR_GREY_192;
	static int[] m_COLOR_GREY_224;
	static int[] m_COLOR_GREY_248;
	static int[] m_COLOR_GREY_160;
	static int[] m_COLOR_W_LIGHT_ORANGE;
	static int[] m_COLOR_W_RED;
	static int[] m_COLOR_W_LIGHT_GREEN;
}
