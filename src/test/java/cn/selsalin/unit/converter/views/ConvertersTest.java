/*
 * Opens each of the 14 converter screens by list index and hands its row table to
 * ConverterScreen.check, which compares every shown value with the table. For a linear table, the
 * value shown in row r is the typed value × perUnit[in] / perUnit[r]. Each NaN is a header: check
 * counts it as a list row, leaves it out of the spinner, and uses the first row after the last NaN
 * as the unit name to tap.
 */
package cn.selsalin.unit.converter.views;

import static java.lang.Double.NaN;

import java.util.function.DoubleUnaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each of the 14 converter screens, opened by its list index; the tables give how many base units
 * one unit of each row is, NaN for a group header.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertersTest {
    @Test
    public void length() {
        // There are 27 rows, 3 of them headers, so the spinner holds 24 units and the tapped row
        // is 20, just after the NaN at index 19. Typing 2.5 in row 2 gives 0.0025 base units,
        // which row 1 shows as 0.0025.
        ConverterScreen.check(0, NaN, 1, 1e-3, 1e-4, 1e-5, 1e-6, 1e-9, 1e-12, 1e-15,
                9.4607304725808e12, 149597870.7,
                NaN, 2.54e-5, 3.048e-4, 9.144e-4, 1.609344, 1.852, 1.8288e-3, 0.201168,
                NaN, 0.5, 1.0 / 300, 1.0 / 3000, 1.0 / 30000, 1.0 / 300000, 1.0 / 3e6, 1.0 / 3e7);
    }

    @Test
    public void area() {
        // Factors are written as divisions such as 200000.0 / 3 so they keep full double
        // precision; check only allows a relative difference of about 1e-9.
        ConverterScreen.check(1, NaN, 1e6, 1e4, 100, 1, 1e-2, 1e-4, 1e-6,
                NaN, 4046.8564224, 2589988.110336, 0.83612736, 0.09290304, 6.4516e-4, 25.29285264,
                NaN, 200000.0 / 3, 2000.0 / 3, 1.0 / 9, 1.0 / 900);
    }

    @Test
    public void volume() {
        // yd3 is the base amount of row 13. Rows 11 and 12 divide it by 27 (3³) and 46656 (36³).
        double yd3 = 1 / 1.3079528;
        ConverterScreen.check(2, NaN, 1, 1e-3, 1e-6, 1e-9, 1e-3, 1e-4, 1e-6, 1e-5, 0.1,
                NaN, yd3 / 27, yd3 / 46656, yd3, 1 / 219.9691573, 1 / 264.1720524);
    }

    @Test
    public void mass() {
        ConverterScreen.check(3, NaN, 1, 1e-3, 1e-6, 1000, 100,
                NaN, 0.45359237, 0.028349523125, 2e-4, 6.479891e-5, 1016.0469088, 907.18474,
                50.80234544, 45.359237, 6.35029318, 1.7718451953125e-3,
                NaN, 50, 0.5, 0.05, 0.005);
    }

    @Test
    public void temperature() {
        // Celsius is the base; Fahrenheit, Kelvin and Rankine have an offset from it.
        DoubleUnaryOperator[] toC = {null, c -> c, f -> (f - 32) / 1.8, k -> k - 273.15,
                r -> r / 1.8 - 273.15, re -> re * 1.25};
        // Each fromC[r] must undo toC[r], and index 0 is the header. For example, 2.5 typed in row
        // 2 is (2.5 − 32) / 1.8 ≈ −16.389 in row 1 and ≈ 256.761 in row 3.
        DoubleUnaryOperator[] fromC = {null, c -> c, c -> c * 1.8 + 32, c -> c + 273.15,
                c -> (c + 273.15) * 1.8, c -> c * 0.8};
        ConverterScreen.check(4, toC, fromC);
    }

    @Test
    public void pressure() {
        // mmHg is 101325 / 760 ≈ 133.322. Rows 7 and 11 scale mmHg and psf by 25.4 and 144.
        double mmHg = 101325.0 / 760, psf = 47.88025694444;
        ConverterScreen.check(5, NaN, 1, 1000, 100, 101325, mmHg, mmHg * 25.4, 1e5, 100,
                psf, psf * 144, 1 / 0.101972, 98066.5, 9.80665);
    }

    @Test
    public void power() {
        // The last two rows share row 1's factor of 1, so all three always show the same value.
        ConverterScreen.check(6, NaN, 1, 1000, 745.69987158227, 735.49875, 9.80665, 4186.8,
                1055.05585262, 1.3558179483314, 1, 1);
    }

    @Test
    public void thermal() {
        ConverterScreen.check(7, NaN, 1, 1 / 0.102, 2647795.5, 2684519.5392, 3.6e6, 1 / 0.2389,
                1000 / 0.2389, 1055.05585262, 1 / 0.7376);
    }

    @Test
    public void density() {
        ConverterScreen.check(8, NaN, 1, 1e-3, 1e-6, 1e-3, 1e-6, 1e-9);
    }

    @Test
    public void force() {
        ConverterScreen.check(9, NaN, 1, 1000, 9.80665, 0.00980665, 9806.65, 4.448221615,
                4448.221615, 1e-5);
    }

    @Test
    public void time() {
        ConverterScreen.check(10, NaN, 31536000, 604800, 86400, 3600, 60, 1, 1e-3, 1e-6, 1e-9);
    }

    @Test
    public void speed() {
        ConverterScreen.check(11, NaN, 1, 1000, 1 / 3.6, 299792458, 340.3, 0.44704, 0.0254);
    }

    @Test
    public void data() {
        // kb is 8192 base units, and each later row is 1024 times the one before. Row 5, for
        // example, is 8192 × 1024² = 8589934592.
        double kb = 8 * 1024;
        ConverterScreen.check(12, NaN, 1, 8, kb, kb * 1024, kb * Math.pow(1024, 2),
                kb * Math.pow(1024, 3), kb * Math.pow(1024, 4), kb * Math.pow(1024, 5));
    }

    @Test
    public void angle() {
        // rad is 180 / π ≈ 57.2958 base units, and row 9 divides it by 1000.
        double rad = 180 / Math.PI;
        ConverterScreen.check(13, NaN, 360, 90, 0.9, 1, 1.0 / 60, 1.0 / 3600,
                NaN, rad, rad / 1000);
    }
}
