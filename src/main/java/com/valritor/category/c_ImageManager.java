/*
 * Holds shared static display state: a night-mode flag written by m_setNightMode, a night
 * background color array and several two-dimensional palette tables.
 */
package com.valritor.category;

class c_ImageManager extends c_UIGraphics{
	static boolean m_isNightMode;
	public static void m_setNightMode(boolean t_on){
		m_isNightMode=t_on;
	}
	static int[] m_nightBgColor;
	static int[][] m_PALETTE;
	static int[][] m_W_PALETTE;
	static int[][] m_W_PALETTE_2;
	static int[][] m_W_PALETTE_IAP;
}
