/*
 * Holds two shared static bitmap fonts, bold and small, which c_AdBlock reads.
 */
package com.valritor.category;

class bb_uigraphics {
    static c_BitmapFont g_boldFont;
    static c_BitmapFont g_smallFont;
}
