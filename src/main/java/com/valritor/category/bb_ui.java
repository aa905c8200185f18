/*
 * Holds one shared static int array, g_darkBgColor, and no methods.
 */
package com.valritor.category;

class bb_ui {
    static int[] g_darkBgColor;
}
