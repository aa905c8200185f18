/*
 * Static min, max, clamp and absolute-value helpers for ints, each with a float twin whose name
 * ends in 2; no state is shared.
 */
package com.valritor.category;

class bb_math {
    public static int g_Max(int t_x, int t_y) {
        if (t_x > t_y) {
            return t_x;
        }
        return t_y;
    }

    public static float g_Max2(float t_x, float t_y) {
        if (t_x > t_y) {
            return t_x;
        }
        return t_y;
    }

    public static int g_Min(int t_x, int t_y) {
        if (t_x < t_y) {
            return t_x;
        }
        return t_y;
    }

    public static float g_Min2(float t_x, float t_y) {
        if (t_x < t_y) {
            return t_x;
        }
        return t_y;
    }

    /**
     * The lower bound is checked first, so when t_min exceeds t_max an input below t_min still
     * returns t_min: Clamp(5, 10, 3) gives 10.
     */
    public static int g_Clamp(int t_n, int t_min, int t_max) {
        if (t_n < t_min) {
            return t_min;
        }
        if (t_n > t_max) {
            return t_max;
        }
        return t_n;
    }

    public static float g_Clamp2(float t_n, float t_min, float t_max) {
        if (t_n < t_min) {
            return t_min;
        }
        if (t_n > t_max) {
            return t_max;
        }
        return t_n;
    }

    /**
     * Integer.MIN_VALUE negates to itself under int overflow, so it comes back unchanged and still
     * negative.
     */
    public static int g_Abs(int t_x) {
        if (t_x >= 0) {
            return t_x;
        }
        return -t_x;
    }

    public static float g_Abs2(float t_x) {
        if (t_x >= 0.0f) {
            return t_x;
        }
        return -t_x;
    }
}
