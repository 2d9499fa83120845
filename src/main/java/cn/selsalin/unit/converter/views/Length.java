/*
 * Converts lengths between any two listed units through kilometres: a caller turns the input into
 * km with a convert_x_to_KM method and then into the target unit with convert_KM_to_x. Metric
 * sub-units divide by a power of ten, the imperial and astronomical units multiply by their size
 * in km, and the Chinese units divide by how many of them make one km. Every method is a stateless
 * static function of one double, so there is no shared state or call order.
 */
package cn.selsalin.unit.converter.views;

/**
 * Static conversions between length units and kilometres. x_to_KM and KM_to_x use the same factor,
 * so the two directions are inverses. The Chinese units follow 1 里 = 500 m and 1 丈 = 10 尺 = 10/3 m.
 */
class Length {
    public static double convert_KM_to_KM(double value) { return value; }
    /**
     * Each metric prefix below the km adds a power of ten: 2500 M / 1e3 = 2.5 km, and the smallest
     * here, PM, divides by 1e15.
     */
    public static double convert_M_to_KM(double value) { return value / 1e3; }
    public static double convert_DM_to_KM(double value) { return value / 1e4; }
    public static double convert_CM_to_KM(double value) { return value / 1e5; }
    public static double convert_MM_to_KM(double value) { return value / 1e6; }
    public static double convert_UM_to_KM(double value) { return value / 1e9; }
    public static double convert_NM_to_KM(double value) { return value / 1e12; }
    public static double convert_PM_to_KM(double value) { return value / 1e15; }
    /**
     * Both astronomical factors are in km, not metres: 1 LY is 9.4607304725808e12 km and 1 AU is
     * 149597870.7 km.
     */
    public static double convert_LY_to_KM(double value) { return value * 9.4607304725808e12; }
    public static double convert_AU_to_KM(double value) { return value * 149597870.7; }
    /**
     * The imperial factors are exact metre definitions scaled to km: 1 IN = 0.0254 m = 2.54e-5 km,
     * FT = 12 IN = 3.048e-4, YD = 3 FT = 9.144e-4, and FM is 6 FT = 1.8288e-3.
     */
    public static double convert_IN_to_KM(double value) { return value * 2.54e-5; }
    public static double convert_FT_to_KM(double value) { return value * 3.048e-4; }
    public static double convert_YD_to_KM(double value) { return value * 9.144e-4; }
    public static double convert_MI_to_KM(double value) { return value * 1.609344; }
    public static double convert_NMI_to_KM(double value) { return value * 1.852; }
    public static double convert_FM_to_KM(double value) { return value * 1.8288e-3; }
    public static double convert_FUR_to_KM(double value) { return value * 0.201168; }
    /**
     * 500 m is half a km, so LI halves the value; ZHANG is 10/3 m, that is 1/300 km, and each
     * later unit down to HAO divides by another ten, so 30000 CUN make 1 km.
     */
    public static double convert_LI_to_KM(double value) { return value / 2; }
    public static double convert_ZHANG_to_KM(double value) { return value / 300; }
    public static double convert_CHI_to_KM(double value) { return value / 3000; }
    public static double convert_CUN_to_KM(double value) { return value / 30000; }
    public static double convert_FEN_to_KM(double value) { return value / 300000; }
    public static double convert_LII_to_KM(double value) { return value / 3000000; }
    public static double convert_HAO_to_KM(double value) { return value / 30000000; }

    public static double convert_KM_to_M(double value) { return value * 1e3; }
    public static double convert_KM_to_DM(double value) { return value * 1e4; }
    public static double convert_KM_to_CM(double value) { return value * 1e5; }
    public static double convert_KM_to_MM(double value) { return value * 1e6; }
    public static double convert_KM_to_UM(double value) { return value * 1e9; }
    public static double convert_KM_to_NM(double value) { return value * 1e12; }
    public static double convert_KM_to_PM(double value) { return value * 1e15; }
    /**
     * Dividing by the inbound factor undoes it exactly in intent: 149597870.7 km / 149597870.7 = 1
     * AU.
     */
    public static double convert_KM_to_LY(double value) { return value / 9.4607304725808e12; }
    public static double convert_KM_to_AU(double value) { return value / 149597870.7; }
    public static double convert_KM_to_IN(double value) { return value / 2.54e-5; }
    public static double convert_KM_to_FT(double value) { return value / 3.048e-4; }
    public static double convert_KM_to_YD(double value) { return value / 9.144e-4; }
    public static double convert_KM_to_MI(double value) { return value / 1.609344; }
    public static double convert_KM_to_NMI(double value) { return value / 1.852; }
    public static double convert_KM_to_FM(double value) { return value / 1.8288e-3; }
    public static double convert_KM_to_FUR(double value) { return value / 0.201168; }
    /**
     * For the Chinese units the outbound side multiplies by the count per km: 1.5 km × 2 = 3 LI
     * and 1 km × 3000 = 3000 CHI.
     */
    public static double convert_KM_to_LI(double value) { return value * 2; }
    public static double convert_KM_to_ZHANG(double value) { return value * 300; }
    public static double convert_KM_to_CHI(double value) { return value * 3000; }
    public static double convert_KM_to_CUN(double value) { return value * 30000; }
    public static double convert_KM_to_FEN(double value) { return value * 300000; }
    public static double convert_KM_to_LII(double value) { return value * 3000000; }
    public static double convert_KM_to_HAO(double value) { return value * 30000000; }
}
