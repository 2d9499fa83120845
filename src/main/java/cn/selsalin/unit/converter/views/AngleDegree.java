/*
 * Converts angles between degrees and other angle units, giving every unit a to-degrees and a
 * from-degrees method so conversions can be chained through degrees.
 */
package cn.selsalin.unit.converter.views;

class AngleDegree {

    public static double convert_DU_to_RAD(double from) {
        // For example, 180 degrees gives 180 / 180 * π = π radians.
        return from / 180 * Math.PI;
    }

    public static double convert_RAD_to_DU(double from) {
        return from * 180 / Math.PI;
    }

    public static double convert_YUANZHOU_to_DU(double from) {
        return from * 360;
    }

    public static double convert_DU_to_YUANZHOU(double from) {
        return from / 360;
    }

    public static double convert_ZHIJIAO_to_DU(double from) {
        return from * 90;
    }

    public static double convert_DU_to_ZHIJIAO(double from) {
        return from / 90;
    }

    public static double convert_GON_to_DU(double from) {
        // One gon is 0.9 degrees, so 100 gon gives 90 degrees.
        return from * 0.9;
    }

    public static double convert_DU_to_GON(double from) {
        return from / 0.9;
    }

    public static double convert_FEN_to_DU(double from) {
        return from / 60;
    }

    public static double convert_DU_to_FEN(double from) {
        return from * 60;
    }

    public static double convert_MIAO_to_DU(double from) {
        // Dividing by 60 twice means 3600 seconds gives 1 degree.
        return from / 60 / 60;
    }

    public static double convert_DU_to_MIAO(double from) {
        return from * 60 * 60;
    }

    public static double convert_MRAD_to_DU(double from) {
        // Dividing by 1000 turns milliradians into radians, so 1000 mrad gives about 57.3 degrees.
        return from * 180 / Math.PI / 1000;
    }

    public static double convert_DU_to_MRAD(double from) {
        return from / 180 * Math.PI * 1000;
    }

    public static double convert_DU_to_DU(double from) {
        return from;
    }
}
