/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Holder of the default dislike flow's callback type.
 */
public interface TTAdDislike {

    /**
     * Reports the default dislike flow. The stand-in's placeholder has no dislike button, so no
     * method is ever called.
     */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
