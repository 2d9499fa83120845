/*
 * Converts data sizes between any two listed units through bits: a caller maps the input to bits
 * with a convert_x_to_BIT method, then to the target with convert_BIT_to_x. Every method is a
 * stateless static function of one double.
 */
package cn.selsalin.unit.converter.views;

/**
 * Static conversions between data sizes and bits. A byte is 8 bits and each larger unit is 1024
 * of the one before; x_to_BIT multiplies and BIT_to_x divides by the same factor.
 */
class DataBit {
    public static double convert_BIT_to_BIT(double value) { return value; }
    public static double convert_B_to_BIT(double value) { return value * 8; }
    public static double convert_KB_to_BIT(double value) { return value * 8 * 1024; }
    public static double convert_MB_to_BIT(double value) { return value * 8 * 1024 * 1024; }
    public static double convert_GB_to_BIT(double value) { return value * 8 * 1024 * 1024 * 1024; }
    public static double convert_TB_to_BIT(double value) { return value * 8 * 1024 * 1024 * 1024 * 1024; }
    public static double convert_PB_to_BIT(double value) { return value * 8 * 1024 * 1024 * 1024 * 1024 * 1024; }
    /**
     * Since value is a double, every product is computed in double and cannot overflow as an int
     * or long would: 1 EB gives 8 × 1024⁶ = 2⁶³ ≈ 9.223372036854776e18 bits.
     */
    public static double convert_EB_to_BIT(double value) { return value * 8 * 1024 * 1024 * 1024 * 1024 * 1024 * 1024; }

    public static double convert_BIT_to_B(double value) { return value / 8; }
    /**
     * Dividing step by step reverses the same chain: 8192 bits / 8 / 1024 = 1 KB.
     */
    public static double convert_BIT_to_KB(double value) { return value / 8 / 1024; }
    public static double convert_BIT_to_MB(double value) { return value / 8 / 1024 / 1024; }
    public static double convert_BIT_to_GB(double value) { return value / 8 / 1024 / 1024 / 1024; }
    public static double convert_BIT_to_TB(double value) { return value / 8 / 1024 / 1024 / 1024 / 1024; }
    public static double convert_BIT_to_PB(double value) { return value / 8 / 1024 / 1024 / 1024 / 1024 / 1024; }
    public static double convert_BIT_to_EB(double value) { return value / 8 / 1024 / 1024 / 1024 / 1024 / 1024 / 1024; }
}
