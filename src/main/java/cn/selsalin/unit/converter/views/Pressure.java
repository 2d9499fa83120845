/*
 * Converts pressures between pascals and other units with static methods, giving each other unit a
 * to-pascal and a from-pascal method built on the same factor, so each pair inverts the other. The
 * mercury units are based on the 101325 Pa standard atmosphere.
 */
package cn.selsalin.unit.converter.views;

class Pressure {
    public static double convert_PA_to_PA(double pa) {
        return pa;
    }

    public static double convert_ATM_to_PA(double atm) {
        return atm * 101325;
    }

    public static double convert_PA_to_ATM(double pa) {
        return pa / 101325;
    }

    /**
     * One inch of mercury is taken as 25.4 mmHg: 25.4 × 101325 / 760 ≈ 3386.4 Pa.
     */
    public static double convert_IN_HG_to_PA(double inHg) {
        return (inHg * 101325 / 760) * 25.4;
    }

    public static double convert_PA_to_IN_HG(double pa) {
        return (pa / 101325 * 760) / 25.4;
    }

    /**
     * 760 mmHg gives 101325 Pa, one atmosphere.
     */
    public static double convert_MMHG_to_PA(double mmHg) {
        return mmHg * 101325 / 760;
    }

    public static double convert_PA_to_MMHG(double pa) {
        return pa / 101325 * 760;
    }

    public static double convert_HPA_to_PA(double hpa) {
        return hpa * 100;
    }

    public static double convert_PA_to_HPA(double pa) {
        return pa / 100;
    }

    public static double convert_KPA_to_PA(double kpa) {
        return kpa * 1000;
    }

    public static double convert_PA_to_KPA(double pa) {
        return pa / 1000;
    }

    /**
     * Same factor as hectopascals, so 1 mbar and 1 hPa both give 100 Pa.
     */
    public static double convert_MBAR_to_PA(double mbar) {
        return mbar * 100;
    }

    public static double convert_PA_to_MBAR(double pa) {
        return pa / 100;
    }

    public static double convert_BAR_to_PA(double bar) {
        return bar * 100000;
    }

    public static double convert_PA_to_BAR(double pa) {
        return pa / 100000;
    }

    public static double convert_KGF_CM2_to_PA(double kgfCm2) {
        return kgfCm2 * 98066.5;
    }

    public static double convert_PA_to_KGF_CM2(double pa) {
        return pa / 98066.5;
    }

    public static double convert_KGF_M2_to_PA(double kgfM2) {
        return kgfM2 * 9.80665;
    }

    public static double convert_PA_to_KGF_M2(double pa) {
        return pa / 9.80665;
    }

    /**
     * Divides because 0.101972 is millimetres of water per pascal; for example, 10 mmH2O ≈ 98.07
     * Pa.
     */
    public static double convert_MMH2O_to_PA(double mmH2O) {
        return mmH2O / 0.101972;
    }

    public static double convert_PA_to_MMH2O(double pa) {
        return pa * 0.101972;
    }

    /**
     * Multiplying by 144 square inches per square foot turns the psf factor into psi:
     * 47.88025694444 × 144 ≈ 6894.76 Pa.
     */
    public static double convert_PSI_to_PA(double psi) {
        return psi * 47.88025694444 * 144;
    }

    public static double convert_PA_to_PSI(double pa) {
        return pa / 47.88025694444 / 144;
    }

    public static double convert_PSF_to_PA(double psf) {
        return psf * 47.88025694444;
    }

    public static double convert_PA_to_PSF(double pa) {
        return pa / 47.88025694444;
    }
}
