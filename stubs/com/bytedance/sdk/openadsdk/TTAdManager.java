/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Hands out ad loaders.
 */
public class TTAdManager {

    TTAdManager() {
    }

    /**
     * The context is kept by the loader and used to build the placeholder ad views.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
