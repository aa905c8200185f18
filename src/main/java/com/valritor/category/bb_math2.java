/*
 * Estimates the standard normal cumulative probability of t_x: |x|/sqrt(2) feeds a polynomial in t
 * = 1/(1 + p·s) times exp(-s²), the sign mirrors the result, and phi(0) comes out near 0.5.
 */
package com.valritor.category;

class bb_math2 {
    public static float g_phi(float t_x) {
        float t_a1 = 0.2548296f;
        float t_a2 = -0.28449672f;
        float t_a3 = 1.4214138f;
        float t_a4 = -1.4531521f;
        float t_a5 = 1.0614054f;
        float t_p = 0.3275911f;
        int t_sign = 1;
        if (t_x < 0.0f) {
            t_sign = -1;
        }
        float t_scaled = bb_math.g_Abs2(t_x) / ((float) Math.sqrt(2.0f));
        float t_t = 1.0f / ((t_p * t_scaled) + 1.0f);
        float t_y = 1.0f - ((((((((((t_a5 * t_t) + t_a4) * t_t) + t_a3) * t_t) + t_a2) * t_t) + t_a1) * t_t) * ((float) Math.exp((-t_scaled) * t_scaled)));
        return 0.5f * (t_sign * t_y + 1.0f);
    }
}
