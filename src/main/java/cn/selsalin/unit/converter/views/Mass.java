/*
 * Converts masses between any two listed units in a two-step chain through kilograms, in the same
 * shape as the Area and Length classes: one convert_x_to_KG call, then one convert_KG_to_x call.
 * The imperial factors all derive from the pound and the Chinese ones from a half-kilogram unit,
 * so related units stay consistent with one another.
 */
package cn.selsalin.unit.converter.views;

/**
 * Static conversions between mass units and kilograms. x_to_KG multiplies and KG_to_x divides by
 * the same factor, the number of kilograms in one x, so the two directions are inverses.
 */
class Mass {
    public static double convert_KG_to_KG(double value) { return value; }
    /**
     * Units smaller than a kg divide here rather than multiply: 250 G / 1000 = 0.25 kg, and 1 MG
     * is 1 / 1000 / 1000 = 1e-6 kg.
     */
    public static double convert_G_to_KG(double value) { return value / 1000; }
    public static double convert_MG_to_KG(double value) { return value / 1000 / 1000; }
    public static double convert_T_to_KG(double value) { return value * 1000; }
    public static double convert_Q_to_KG(double value) { return value * 100; }
    /**
     * The small avoirdupois factors are fractions of the pound: OZ = LB / 16 = 0.028349523125, GR
     * = LB / 7000 = 0.00006479891 and DR = OZ / 16 = 0.0017718451953125.
     */
    public static double convert_LB_to_KG(double value) { return value * 0.45359237; }
    public static double convert_OZ_to_KG(double value) { return value * 0.028349523125; }
    public static double convert_CT_to_KG(double value) { return value * 0.0002; }
    public static double convert_GR_to_KG(double value) { return value * 0.00006479891; }
    /**
     * The large ones are pound multiples: LT = 2240 LB = 1016.0469088 kg, ST = 2000 LB, UK_Q = 112
     * LB, US_Q = 100 LB and S = 14 LB = 6.35029318 kg.
     */
    public static double convert_LT_to_KG(double value) { return value * 1016.0469088; }
    /**
     * ST is the short ton; the stone is S.
     */
    public static double convert_ST_to_KG(double value) { return value * 907.18474; }
    public static double convert_UK_Q_to_KG(double value) { return value * 50.80234544; }
    public static double convert_US_Q_to_KG(double value) { return value * 45.359237; }
    public static double convert_S_to_KG(double value) { return value * 6.35029318; }
    public static double convert_DR_to_KG(double value) { return value * 0.0017718451953125; }
    /**
     * JIN is 0.5 kg, LIANG a tenth of a JIN and QIAN a tenth of a LIANG, while DAN is 100 JIN = 50
     * kg.
     */
    public static double convert_DAN_to_KG(double value) { return value * 50; }
    public static double convert_JIN_to_KG(double value) { return value * 0.5; }
    public static double convert_LIANG_to_KG(double value) { return value * 0.05; }
    public static double convert_QIAN_to_KG(double value) { return value * 0.005; }

    public static double convert_KG_to_G(double value) { return value * 1000; }
    public static double convert_KG_to_MG(double value) { return value * 1000 * 1000; }
    public static double convert_KG_to_T(double value) { return value / 1000; }
    public static double convert_KG_to_Q(double value) { return value / 100; }
    /**
     * The outbound side divides by the same factor: 1 kg / 0.45359237 ≈ 2.2046 LB, and 3 kg / 0.5
     * = 6 JIN.
     */
    public static double convert_KG_to_LB(double value) { return value / 0.45359237; }
    public static double convert_KG_to_OZ(double value) { return value / 0.028349523125; }
    public static double convert_KG_to_CT(double value) { return value / 0.0002; }
    public static double convert_KG_to_GR(double value) { return value / 0.00006479891; }
    public static double convert_KG_to_LT(double value) { return value / 1016.0469088; }
    public static double convert_KG_to_ST(double value) { return value / 907.18474; }
    public static double convert_KG_to_UK_Q(double value) { return value / 50.80234544; }
    public static double convert_KG_to_US_Q(double value) { return value / 45.359237; }
    public static double convert_KG_to_S(double value) { return value / 6.35029318; }
    public static double convert_KG_to_DR(double value) { return value / 0.0017718451953125; }
    public static double convert_KG_to_DAN(double value) { return value / 50; }
    public static double convert_KG_to_JIN(double value) { return value / 0.5; }
    public static double convert_KG_to_LIANG(double value) { return value / 0.05; }
    public static double convert_KG_to_QIAN(double value) { return value / 0.005; }
}
