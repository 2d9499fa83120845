/*
 * Converts temperatures through Celsius: each scale has a to-Celsius and a from-Celsius method, so
 * F to K is convert_F_to_C then convert_C_to_K; e.g. 212 gives 100, then 373.15.
 */
package cn.selsalin.unit.converter.views;

class Temperature {
    public static double convert_C_to_C(double in) {
        return in;
    }
    public static double convert_C_to_F(double in) {
        return in * 1.8 + 32.0;
    }
    public static double convert_C_to_K(double in) {
        return in + 273.15;
    }
    public static double convert_C_to_R(double in) {
        return (in + 273.15) * 1.8;
    }
    public static double convert_C_to_RE(double in) {
        return in * 0.8;
    }
    public static double convert_F_to_C(double in) {
        return (in - 32) / 1.8;
    }
    public static double convert_K_to_C(double in) {
        return in - 273.15;
    }
    public static double convert_R_to_C(double in) {
        return in / 1.8 - 273.15;
    }
    /**
     * Inverse of convert_C_to_RE: 1.25 is 1 / 0.8, so 80 gives 100.
     */
    public static double convert_RE_to_C(double in) {
        return in * 1.25;
    }
}
