/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Interaction and download type values.
 */
public final class TTAdConstant {
    /**
     * Interaction type of the stand-in's placeholder ads, which open nothing to download.
     */
    static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int DOWNLOAD_TYPE_POPUP = 1;

    private TTAdConstant() {
    }
}
