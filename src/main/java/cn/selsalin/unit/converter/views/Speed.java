/*
 * Speed conversions that use metres per second as the common unit. Each unit has one method into
 * m/s and one out of it, so converting between two units means calling the first into m/s and then
 * the second out. For example, 72 km/h ÷ 3.6 = 20 m/s, and 20 ÷ 0.44704 ≈ 44.74 mph. Mach uses a
 * fixed 340.3 m/s.
 */
package cn.selsalin.unit.converter.views;

class Speed {

  // M_S
  public static double convert_M_S_to_M_S(double value) {
    return value;
  }

  public static double convert_MILE_H_to_M_S(double value) {
    // 1 mile per hour is 0.44704 m/s.
    return 0.44704 * value;
  }

  public static double convert_KM_S_to_M_S(double value) {
    return value * 1e3d;
  }

  public static double convert_KM_H_to_M_S(double value) {
    // 1 km/h is 1000 m over 3600 s, which is 1/3.6 m/s.
    return value / 3.6d;
  }

  public static double convert_IN_S_to_M_S(double value) {
    return value * 0.0254;
  }

  public static double convert_MACH_to_M_S(double value) {
    return value * 340.3;
  }

  public static double convert_C_to_M_S(double value) {
    // 1 c is 299792458 m/s, the speed of light in a vacuum.
    return value * 299792458;
  }

  // MILE_H
  public static double convert_M_S_to_MILE_H(double value) {
    return value / 0.44704;
  }

  // KM_S
  public static double convert_M_S_to_KM_S(double value) {
    return value / 1e3d;
  }

  // KM_H
  public static double convert_M_S_to_KM_H(double value) {
    return value * 3.6;
  }

  // IN_S
  public static double convert_M_S_to_IN_S(double value) {
    return value / 0.0254;
  }

  // MACH
  public static double convert_M_S_to_MACH(double value) {
    return value / 340.3;
  }

  // C
  public static double convert_M_S_to_C(double value) {
    return value / 299792458;
  }
}
