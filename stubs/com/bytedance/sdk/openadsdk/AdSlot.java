/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Ad request parameters. The stand-in only reads the express view size; the other values are
 * accepted and ignored.
 */
public class AdSlot {
    private final float expressViewAcceptedWidth;
    private final float expressViewAcceptedHeight;

    private AdSlot(Builder builder) {
        this.expressViewAcceptedWidth = builder.expressViewAcceptedWidth;
        this.expressViewAcceptedHeight = builder.expressViewAcceptedHeight;
    }

    /**
     * Width in dp asked for with setExpressViewAcceptedSize, 0 if it was not set.
     */
    float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    /**
     * Height in dp asked for with setExpressViewAcceptedSize, 0 if it was not set.
     */
    float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public static class Builder {
        private float expressViewAcceptedWidth;
        private float expressViewAcceptedHeight;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSplashButtonType(int type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        /**
         * Size of the express ad view in dp; the rendered placeholder reports this size.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewAcceptedWidth = width;
            this.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
