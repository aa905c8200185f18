/*
 * Each g_Rnd call advances one shared LCG seed and maps its bits 8 to 31 to a float in [0,1),
 * which the range variants scale.
 */
package com.valritor.category;

class bb_random {
    static int g_Seed;

    public static float g_Rnd() {
        g_Seed = (g_Seed * 1664525) + 1013904223;
        return ((g_Seed >> 8) & 16777215) / 1.6777216E7f;
    }

    public static float g_Rnd2(float t_low, float t_high) {
        return g_Rnd3(t_high - t_low) + t_low;
    }

    public static float g_Rnd3(float t_range) {
        return g_Rnd() * t_range;
    }
}
