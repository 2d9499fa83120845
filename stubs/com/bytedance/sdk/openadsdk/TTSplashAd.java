/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A loaded splash ad. Once its view is attached to a window it reports onAdShow, and after a
 * 3 second countdown onAdTimeOver. Detaching the view stops the countdown.
 */
public class TTSplashAd {
    private static final long SHOW_TIME_MILLIS = 3000;

    private final View splashView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdInteractionListener interactionListener;

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (interactionListener != null) {
                interactionListener.onAdTimeOver();
            }
        }
    };

    private final Runnable show = new Runnable() {
        @Override
        public void run() {
            if (interactionListener != null) {
                interactionListener.onAdShow(splashView, getInteractionType());
            }
            mainHandler.postDelayed(timeOver, SHOW_TIME_MILLIS);
        }
    };

    TTSplashAd(View splashView) {
        this.splashView = splashView;
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Posted, because the view is often attached before the interaction listener is
                // set.
                mainHandler.post(show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mainHandler.removeCallbacks(show);
                mainHandler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /**
     * Ignored: the placeholder is never a download ad.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Splash ad events. The placeholder has no skip button and ignores taps, so onAdSkip and
     * onAdClicked are never called.
     */
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
