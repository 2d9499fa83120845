/*
 * Converts forces between newtons and other units; each unit has a pair of methods that multiply
 * or divide by the same factor, so converting out and back returns the input up to floating-point
 * rounding.
 */
package cn.selsalin.unit.converter.views;

// 力的单位换算，以牛顿(N)为基本单位
class Force {

    /**
     * Identity, so newtons follow the same out-and-back pattern as the other units.
     */
    public static double convert_N_to_N(double number) {
        return number;
    }

    //达因 dyn，1N = 10^5 dyn
    public static double convert_N_to_DYN(double number) {
        return number * 100000;
    }

    public static double convert_DYN_to_N(double number) {
        return number / 100000;
    }

    //千克力 kgf，1kgf = 9.80665N
    public static double convert_N_to_KGF(double number) {
        return number / 9.80665;
    }

    public static double convert_KGF_to_N(double number) {
        return number * 9.80665;
    }

    //克力 gf，1gf = 0.00980665N
    public static double convert_N_to_GF(double number) {
        // Dividing by 9.80665 gives kgf and multiplying by 1000 turns that into gf; 9.80665 N
        // becomes 1000 gf.
        return number / 9.80665 * 1000;
    }

    public static double convert_GF_to_N(double number) {
        return number * 9.80665 / 1000;
    }

    //吨力 tf，1tf = 9806.65N
    public static double convert_N_to_TF(double number) {
        return number / 9806.65;
    }

    public static double convert_TF_to_N(double number) {
        return number * 9806.65;
    }

    //千磅力 kip，1kip = 4448.221615N
    public static double convert_N_to_KIP(double number) {
        // Divides by the kip factor, so 4448.221615 N becomes 1 kip.
        return number / 4448.221615;
    }

    public static double convert_KIP_to_N(double number) {
        return number * 4448.221615;
    }

    //千牛 kN，1kN = 1000N
    public static double convert_N_to_KN(double number) {
        return number / 1000;
    }

    public static double convert_KN_to_N(double number) {
        return number * 1000;
    }

    //磅力 lbf，1lbf = 4.448221615N
    public static double convert_N_to_LBF(double number) {
        return number / 4.448221615;
    }

    public static double convert_LBF_to_N(double number) {
        return number * 4.448221615;
    }

}
