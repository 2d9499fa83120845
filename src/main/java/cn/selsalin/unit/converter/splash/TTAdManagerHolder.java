package cn.selsalin.unit.converter.splash;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Starts the ad SDK once per process and hands out its manager.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    /**
     * Returns the SDK's manager, used to create ad loaders.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Initialises the SDK on the first call; later calls do nothing.
     */
    public static void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, buildConfig(context));
        // Set only after init returns, so if init throws, the next call tries again.
        sInit = true;
    }

    /**
     * Releases what a banner load leaves unshown: every ad but the first, and all of them when the
     * fragment's view is gone. When the first is to be shown, the previous ad that it replaces is
     * released too. Returns whether the first ad is to be shown.
     */
    public static boolean releaseUnshownBanners(TTNativeExpressAd previous,
                                                List<TTNativeExpressAd> ads, boolean viewGone) {
        // Starting at 1 keeps the first ad for display, and starting at 0 releases them all. An
        // empty list releases nothing here.
        for (int i = viewGone ? 0 : 1; i < ads.size(); i++) {
            ads.get(i).destroy();
        }
        // When nothing new will be shown, the previous ad stays alive.
        if (!viewGone && previous != null) {
            previous.destroy();
        }
        return !viewGone;
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .build();
    }
}
