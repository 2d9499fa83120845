package cn.selsalin.unit.converter.splash;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and unit helpers, all read from the display metrics of the given context.
 */
public class UIUtils {

    /**
     * Converts dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for non-negative results: 11 dp at density
        // 1.5 is 16.5, plus 0.5 gives 17. Negative results are truncated toward zero instead.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Screen width in dp.
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 1080 px at density 2.75 is about 392.7 dp.
        return metrics.widthPixels / metrics.density;
    }

    /**
     * Screen height in pixels, not dp.
     */
    public static float getHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
