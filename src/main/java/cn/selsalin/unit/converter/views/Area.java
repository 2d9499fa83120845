/*
 * Converts an area between any two listed units in two steps through square metres: a caller turns
 * the input into m² with a convert_x_to_M2 method and then into the target with convert_M2_to_x.
 * Each method is a stateless static function of one double, so the two halves can be mixed in any
 * pair and no call order matters beyond that chain.
 */
package cn.selsalin.unit.converter.views;

/**
 * Static conversions between area units and square metres. x_to_M2 and M2_to_x use the same
 * factor, so the two directions are inverses. 1 顷 = 100 亩, 1 亩 = 2000/3 m², 1 平方尺 = 1/9 m².
 */
class Area {
    public static double convert_M2_to_M2(double value) { return value; }
    /**
     * Metric factors are squares of the linear ones: 1 km² = (1000 m)² = 1e6 m², 1 HA = 1e4 m² and
     * 1 ARE = 100 m², so 2.5 km² gives 2500000 m².
     */
    public static double convert_KM2_to_M2(double value) { return value * 1e6; }
    public static double convert_HA_to_M2(double value) { return value * 1e4; }
    public static double convert_ARE_to_M2(double value) { return value * 100; }
    public static double convert_DM2_to_M2(double value) { return value / 100; }
    public static double convert_CM2_to_M2(double value) { return value / 1e4; }
    public static double convert_MM2_to_M2(double value) { return value / 1e6; }
    /**
     * The imperial factors are exact squares of the metre-based foot: 1 SQ_FT = 0.3048² =
     * 0.09290304 m², and ACRE is 43560 of those, 43560 × 0.09290304 = 4046.8564224 m².
     */
    public static double convert_ACRE_to_M2(double value) { return value * 4046.8564224; }
    public static double convert_SQ_MI_to_M2(double value) { return value * 2589988.110336; }
    public static double convert_SQ_YD_to_M2(double value) { return value * 0.83612736; }
    public static double convert_SQ_FT_to_M2(double value) { return value * 0.09290304; }
    public static double convert_SQ_IN_to_M2(double value) { return value * 6.4516e-4; }
    public static double convert_SQ_RD_to_M2(double value) { return value * 25.29285264; }
    /**
     * Multiplying before dividing by 3 keeps whole inputs exact where the result is whole: 3 MU
     * gives 3 × 2000 = 6000, then / 3 = 2000 m².
     */
    public static double convert_QING_to_M2(double value) { return value * 200000 / 3; }
    public static double convert_MU_to_M2(double value) { return value * 2000 / 3; }
    public static double convert_SQ_CHI_to_M2(double value) { return value / 9; }
    /**
     * The square units come from squaring the linear ratio: a side of 1/3 m gives 1/9 m², and a
     * side ten times shorter gives 1/900 m².
     */
    public static double convert_SQ_CUN_to_M2(double value) { return value / 900; }

    public static double convert_M2_to_KM2(double value) { return value / 1e6; }
    public static double convert_M2_to_HA(double value) { return value / 1e4; }
    public static double convert_M2_to_ARE(double value) { return value / 100; }
    public static double convert_M2_to_DM2(double value) { return value * 100; }
    public static double convert_M2_to_CM2(double value) { return value * 1e4; }
    public static double convert_M2_to_MM2(double value) { return value * 1e6; }
    public static double convert_M2_to_ACRE(double value) { return value / 4046.8564224; }
    public static double convert_M2_to_SQ_MI(double value) { return value / 2589988.110336; }
    public static double convert_M2_to_SQ_YD(double value) { return value / 0.83612736; }
    public static double convert_M2_to_SQ_FT(double value) { return value / 0.09290304; }
    public static double convert_M2_to_SQ_IN(double value) { return value / 6.4516e-4; }
    public static double convert_M2_to_SQ_RD(double value) { return value / 25.29285264; }
    /**
     * The reverse also multiplies by 3 first, so 200000 m² gives 600000 / 200000 = 3 QING.
     */
    public static double convert_M2_to_QING(double value) { return value * 3 / 200000; }
    public static double convert_M2_to_MU(double value) { return value * 3 / 2000; }
    public static double convert_M2_to_SQ_CHI(double value) { return value * 9; }
    public static double convert_M2_to_SQ_CUN(double value) { return value * 900; }
}
