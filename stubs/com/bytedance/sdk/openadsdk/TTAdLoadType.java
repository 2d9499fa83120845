/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Purpose of an ad request.
 */
public enum TTAdLoadType {
    PRELOAD
}
