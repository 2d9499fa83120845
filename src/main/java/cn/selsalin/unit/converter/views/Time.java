/*
 * Converts time amounts between seconds and eight other units, each by one fixed multiply or
 * divide, so any pair converts through seconds, e.g. convert_S_to_MIN(convert_H_to_S(2)) = 7200 /
 * 60 = 120.
 */
package cn.selsalin.unit.converter.views;

class Time {
    public static double convert_NS_to_S(double value)
    {
        return value/1000/1000/1000;
    }
    public static double convert_US_to_S(double value)
    {
        return value/1000/1000;
    }
    public static double convert_MS_to_S(double value)
    {
        return value/1000;
    }
    public static double convert_S_to_S(double value)
    {
        return value;
    }
    public static double convert_MIN_to_S(double value)
    {
        return value*60;
    }
    public static double convert_H_to_S(double value)
    {
        return value*60*60;
    }
    public static double convert_D_to_S(double value)
    {
        // A day is 60*60*24 = 86,400 seconds.
        return value*60*60*24;
    }
    public static double convert_WEEK_to_S(double value)
    {
        return value*60*60*24*7;
    }
    public static double convert_YR_to_S(double value)
    {
        // A year is taken as 365 days, 31,536,000 seconds, with no leap-day adjustment.
        return value*60*60*24*365;
    }

    public static double convert_S_to_NS(double value)
    {
        // Multiplies by one billion, so 1.5 s gives 1.5e9 ns.
        return value*1000*1000*1000;
    }
    public static double convert_S_to_US(double value)
    {
        return value*1000*1000;
    }
    public static double convert_S_to_MS(double value)
    {
        return value*1000;
    }
    public static double convert_S_to_MIN(double value)
    {
        return value/60;
    }
    public static double convert_S_to_H(double value)
    {
        return value/60/60;
    }
    public static double convert_S_to_D(double value)
    {
        return value/60/60/24;
    }
    public static double convert_S_to_WEEK(double value)
    {
        return value/60/60/24/7;
    }
    public static double convert_S_to_YR(double value)
    {
        // Inverse of convert_YR_to_S: 31,536,000 seconds gives 1.
        return value/60/60/24/365;
    }
}
