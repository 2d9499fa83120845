/*
 * Converts volumes to and from cubic metres with static methods. Each X_to_M3 divides by the same
 * factor that M3_to_X multiplies by, so every pair undoes the other. Cubic feet and cubic inches
 * go through the cubic-yard factor 1.3079528 times 27 (3³) or 46656 (36³).
 */
package cn.selsalin.unit.converter.views;

class Volume {
    public static double convert_M3_to_M3(double value) { return value; }
    public static double convert_CM3_to_M3(double value) { return value / 1000 / 1000; }
    public static double convert_DM3_to_M3(double value) { return value / 1000; }
    public static double convert_HL_to_M3(double value) { return value / 10; }
    public static double convert_US_GAL_to_M3(double value) { return value / 264.1720524; }
    public static double convert_CU_IN_to_M3(double value) { return value / 1.3079528 / 46656; }
    public static double convert_UK_GAL_to_M3(double value) { return value / 219.9691573; }
    /**
     * E.g. 27 cubic feet: 27 / 1.3079528 / 27 = 1 / 1.3079528, about 0.7646.
     */
    public static double convert_CU_FT_to_M3(double value) { return value / 1.3079528 / 27; }
    public static double convert_MM3_to_M3(double value) { return value / 1000 / 1000 / 1000; }
    public static double convert_CU_YD_to_M3(double value) { return value / 1.3079528; }
    public static double convert_CL_to_M3(double value) { return value / 100000; }
    public static double convert_DL_to_M3(double value) { return value / 10000; }
    public static double convert_L_to_M3(double value) { return value / 1000; }
    public static double convert_ML_to_M3(double value) { return value / 1000 / 1000; }

    /**
     * Centilitres and decilitres are 1e-5 and 1e-4 cubic metres, hence these powers of ten.
     */
    public static double convert_M3_to_CL(double value) { return value * 100000; }
    public static double convert_M3_to_DL(double value) { return value * 10000; }

    public static double convert_M3_to_L(double value) { return value * 1000; }
    public static double convert_M3_to_DM3(double value) { return value * 1000; }
    public static double convert_M3_to_ML(double value) { return value * 1000 * 1000; }
    public static double convert_M3_to_CM3(double value) { return value * 1000 * 1000; }
    public static double convert_M3_to_MM3(double value) { return value * 1000 * 1000 * 1000; }
    public static double convert_M3_to_HL(double value) { return value * 10; }

    public static double convert_M3_to_US_GAL(double value) { return value * 264.1720524; }
    public static double convert_M3_to_CU_IN(double value) { return value * 1.3079528 * 46656; }
    public static double convert_M3_to_UK_GAL(double value) { return value * 219.9691573; }
    public static double convert_M3_to_CU_FT(double value) { return value * 1.3079528 * 27; }
    public static double convert_M3_to_CU_YD(double value) { return value * 1.3079528; }
}
