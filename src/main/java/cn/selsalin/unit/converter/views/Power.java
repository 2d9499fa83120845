package cn.selsalin.unit.converter.views;

/**
 * Static conversions between power units and watts. x_to_W multiplies and W_to_x divides by the
 * same factor, the number of watts in one x, so the two directions are inverses.
 */
class Power {
    public static double convert_W_to_W(double value) { return value; }
    public static double convert_KW_to_W(double value) { return value * 1000; }
    /**
     * HP is the British (mechanical) horsepower, PS the metric one.
     */
    public static double convert_HP_to_W(double value) { return value * 745.69987158227; }
    /**
     * PS is 75 × 9.80665 = 735.49875 W.
     */
    public static double convert_PS_to_W(double value) { return value * 735.49875; }
    /**
     * One unit here is 9.80665 W, one standard gravity times 1 kg·m/s.
     */
    public static double convert_KG_M_S_to_W(double value) { return value * 9.80665; }
    /**
     * 4186.8 J per kilocalorie, 1055.05585262 J per BTU, and 1.3558179483314 J per foot-pound.
     */
    public static double convert_KCAL_S_to_W(double value) { return value * 4186.8; }
    public static double convert_BTU_S_to_W(double value) { return value * 1055.05585262; }
    public static double convert_FT_LB_S_to_W(double value) { return value * 1.3558179483314; }
    /**
     * J/s and N·m/s equal the watt, so both directions return the input unchanged.
     */
    public static double convert_J_S_to_W(double value) { return value; }
    public static double convert_N_M_S_to_W(double value) { return value; }

    public static double convert_W_to_KW(double value) { return value / 1000; }
    public static double convert_W_to_HP(double value) { return value / 745.69987158227; }
    public static double convert_W_to_PS(double value) { return value / 735.49875; }
    public static double convert_W_to_KG_M_S(double value) { return value / 9.80665; }
    public static double convert_W_to_KCAL_S(double value) { return value / 4186.8; }
    public static double convert_W_to_BTU_S(double value) { return value / 1055.05585262; }
    public static double convert_W_to_FT_LB_S(double value) { return value / 1.3558179483314; }
    public static double convert_W_to_J_S(double value) { return value; }
    public static double convert_W_to_N_M_S(double value) { return value; }
}
