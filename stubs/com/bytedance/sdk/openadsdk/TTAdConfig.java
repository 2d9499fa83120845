/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

/**
 * SDK start-up settings. The stand-in has nothing to register, so the values are accepted and
 * ignored.
 */
public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
