/*
 * Converts densities between kg/cm³ and five other mass-per-volume units, always by way of kg/cm³:
 * methods from kg/cm³ multiply and methods to kg/cm³ divide by the matching power of ten.
 */
package cn.selsalin.unit.converter.views;

class Density {
    // 基准单位 kg/cm³
    public static double convert_KG_CM3_to_KG_CM3(double kg_cm3) {
        return kg_cm3;
    }

    public static double convert_KG_CM3_to_KG_DM3(double kg_cm3) {
        // 1 dm³ is 1000 cm³, so 2 kg/cm³ is 2000 kg/dm³.
        return kg_cm3 * 1000.0;
    }

    public static double convert_KG_CM3_to_KG_M3(double kg_cm3) {
        return kg_cm3 * 1000000.0;
    }

    public static double convert_KG_CM3_to_G_CM3(double kg_cm3) {
        return kg_cm3 * 1000.0;
    }

    public static double convert_KG_CM3_to_G_DM3(double kg_cm3) {
        return kg_cm3 * 1000000.0;
    }

    public static double convert_KG_CM3_to_G_M3(double kg_cm3) {
        // Both factors combine: 1000 g per kg times 1 000 000 cm³ per m³ gives 1e9.
        return kg_cm3 * 1000000000.0;
    }

    public static double convert_KG_DM3_to_KG_CM3(double kg_dm3) {
        return kg_dm3 / 1000.0;
    }

    public static double convert_KG_M3_to_KG_CM3(double kg_m3) {
        return kg_m3 / 1000000.0;
    }

    public static double convert_G_CM3_to_KG_CM3(double g_cm3) {
        return g_cm3 / 1000.0;
    }

    public static double convert_G_DM3_to_KG_CM3(double g_dm3) {
        return g_dm3 / 1000000.0;
    }

    public static double convert_G_M3_to_KG_CM3(double g_m3) {
        // Inverse of convert_KG_CM3_to_G_M3: 5e9 g/m³ gives 5 kg/cm³.
        return g_m3 / 1000000000.0;
    }
}
