/*
 * Converts energy values between joules and other energy units, with joules as the common base for
 * every pair. Each unit has a J_to_X and an X_to_J method that share one factor and undo each
 * other's step, so X_to_J(J_to_X(v)) gives v back up to rounding.
 */
package cn.selsalin.unit.converter.views;

class Thermal {

    /**
     * Identity step that every other method passes its input through.
     */
    public static double convert_J_to_J(double value) {
        return value;
    }

    public static double convert_J_to_KCAL(double value) {
        // The factor is per joule, so the result is multiplied, then divided by 1000: 1000 J gives
        // 0.2389.
        double factor = 0.2389;
        return convert_J_to_J(value) * factor / 1000.0;
    }

    public static double convert_J_to_BTU(double value) {
        // This factor is in joules per unit, so the joule value is divided by it.
        double factor = 1055.05585262;
        return convert_J_to_J(value) / factor;
    }

    public static double convert_J_to_CAL(double value) {
        double factor = 0.2389;
        return convert_J_to_J(value) * factor;
    }

    // 千克米
    public static double convert_J_to_KG_M(double value) {
        // The factor is per joule, so the joule value is multiplied: 10 J gives 1.02.
        double factor = 0.102;
        return convert_J_to_J(value) * factor;
    }

    public static double convert_J_to_FT_LB(double value) {
        double factor = 0.7376;
        return convert_J_to_J(value) * factor;
    }

    public static double convert_J_to_KW_H(double value) {
        // Joules per unit: 3600000 J gives 1.
        double factor = 3600000;
        return convert_J_to_J(value) / factor;
    }

    public static double convert_J_to_PS_H(double value) {
        double factor = 2647795.5;
        return convert_J_to_J(value) / factor;
    }

    public static double convert_J_to_HP_H(double value) {
        double factor = 2684519.5392;
        return convert_J_to_J(value) / factor;
    }

    public static double convert_KCAL_to_J(double value) {
        double factor = 0.2389;
        // Undoes convert_J_to_KCAL by dividing by the factor and multiplying by 1000: 0.2389 gives
        // 1000 J.
        return convert_J_to_J(value) / factor * 1000.0;
    }

    public static double convert_BTU_to_J(double value) {
        double factor = 1055.05585262;
        return convert_J_to_J(value) * factor;
    }

    public static double convert_CAL_to_J(double value) {
        double factor = 0.2389;
        return convert_J_to_J(value) / factor;
    }

    // 千克米
    public static double convert_KG_M_to_J(double value) {
        double factor = 0.102;
        // Undoes convert_J_to_KG_M by dividing by the same per-joule factor: 1.02 gives 10 J.
        return convert_J_to_J(value) / factor;
    }

    public static double convert_FT_LB_to_J(double value) {
        double factor = 0.7376;
        return convert_J_to_J(value) / factor;
    }

    public static double convert_KW_H_to_J(double value) {
        double factor = 3600000;
        // Joules per unit, so multiplying: 1 gives 3600000 J.
        return convert_J_to_J(value) * factor;
    }

    public static double convert_PS_H_to_J(double value) {
        double factor = 2647795.5;
        return convert_J_to_J(value) * factor;
    }

    public static double convert_HP_H_to_J(double value) {
        double factor = 2684519.5392;
        return convert_J_to_J(value) * factor;
    }
}
