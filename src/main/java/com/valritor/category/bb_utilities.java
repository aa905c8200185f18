/*
 * Stateless numeric and text helpers: jump-to-opposite-end range wrapping, angle normalization,
 * half-away-from-zero rounding with decimal and string forms, %n placeholder filling, Euclidean
 * distance, and a pass-through that opens a URL through bb_app.
 */
package com.valritor.category;

class bb_utilities {
    /**
     * An out-of-range value jumps to the opposite end instead of wrapping by its excess: with
     * floor 0 and ceil 9, -1 gives 9 and 12 gives 0, not 2.
     */
    public static int g_wrapNumber(int t_number, int t_floor, int t_ceil) {
        if (t_number < t_floor) {
            return t_ceil;
        }
        if (t_number > t_ceil) {
            return t_floor;
        }
        return t_number;
    }

    public static float g_wrapNumber2(float t_number, float t_floor, float t_ceil) {
        if (t_number < t_floor) {
            return t_ceil;
        }
        if (t_number > t_ceil) {
            return t_floor;
        }
        return t_number;
    }

    /**
     * Java's % keeps the dividend's sign, so -370 first becomes -10 and then 350. Values already
     * inside (-360, 360) skip the modulo.
     */
    public static float g_normalizeAngle(float t_angle) {
        if (bb_math.g_Abs2(t_angle) >= 360.0f) {
            t_angle %= 360.0f;
        }
        if (t_angle < 0.0f) {
            return t_angle + 360.0f;
        }
        return t_angle;
    }

    /**
     * Rounds half away from zero by shifting 0.5 toward the sign and then truncating: 2.5 gives 3,
     * -2.5 gives -3, -2.4 gives -2.
     */
    public static int g_round(float t_value) {
        if (t_value < 0.0f) {
            return (int) (t_value - 0.5f);
        }
        return (int) (t_value + 0.5f);
    }

    /**
     * Scales by 10^places, rounds to a whole number and divides back: 3.14159 with 2 places
     * becomes 314.159, rounds to 314 and returns the float nearest 3.14.
     */
    public static float g_round2(float t_value, int t_decimalPlaces) {
        int t_dec = (int) ((float) Math.pow(10.0d, t_decimalPlaces));
        return g_round(t_dec * t_value) / ((float) t_dec);
    }

    public static void g_launchBrowser(String t_address) {
        bb_app.g_OpenUrl(t_address);
    }

    /**
     * The sign is added separately because the whole part of -0.5 is 0. For example, -2.75 with 1
     * place gives "-2.8".
     */
    public static String g_roundToString(float t_value, int t_decimalPlaces) {
        int t_scale = (int) Math.pow(10.0d, t_decimalPlaces);
        // Rounded as a whole, so a fraction that rounds up carries into the whole part.
        int t_scaled = g_round(bb_math.g_Abs2(t_value) * t_scale);
        // A negative value that rounds to zero keeps its sign: -0.01 with 1 place gives "-0.0".
        String t_sign = "";
        if (t_value < 0.0f) {
            t_sign = "-";
        }
        // Leading zeros keep the fraction's places: 2.05 with 2 places gives "05", not "5".
        String t_fraction = String.valueOf(t_scaled % t_scale);
        while (t_fraction.length() < t_decimalPlaces) {
            t_fraction = "0" + t_fraction;
        }
        // With 0 places the scale is 1, so the fraction is always "0" and 2.7 gives "3.0".
        return t_sign + (t_scaled / t_scale) + "." + t_fraction;
    }

    /**
     * Replaces "%1" with the first param, "%2" with the second and so on, working upward: "%1 of
     * %2" with "3" and "5" gives "3 of 5".
     */
    public static String g_formatString(String t_s, String[] t_params) {
        for (int t_i = 0; t_i < bb_std_lang.length(t_params); t_i++) {
            t_s = bb_std_lang.replace(t_s, "%" + (t_i + 1), t_params[t_i]);
        }
        return t_s;
    }

    /**
     * Straight-line distance between the two points: (0,0) to (3,4) gives 5.
     */
    public static float g_distanceBetween(float t_x0, float t_y0, float t_x1, float t_y1) {
        float t_dx = t_x1 - t_x0;
        float t_dy = t_y1 - t_y0;
        return (float) Math.sqrt((t_dx * t_dx) + (t_dy * t_dy));
    }
}
