/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded express (template) ad. render reports onRenderSuccess with the ad view, and the view
 * reports onAdShow each time it is attached to a window.
 */
public class TTNativeExpressAd {
    private final View expressAdView;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener interactionListener;

    TTNativeExpressAd(View expressAdView, float width, float height) {
        this.expressAdView = expressAdView;
        this.width = width;
        this.height = height;
        expressAdView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdShow(v, getInteractionType());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * There is only one ad, so there is nothing to rotate and the interval is ignored.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /**
     * Reports onRenderSuccess at once with the ad view and the size asked for in the AdSlot, in dp.
     */
    public void render() {
        if (interactionListener != null) {
            interactionListener.onRenderSuccess(expressAdView, width, height);
        }
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        List<FilterWord> filterWords = new ArrayList<>();
        filterWords.add(new FilterWord("Not interested"));
        filterWords.add(new FilterWord("Seen too often"));
        return new DislikeInfo(filterWords);
    }

    /**
     * Ignored, as is the callback below: the placeholder has no dislike button.
     */
    public void setDislikeDialog(Dialog dialog) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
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
     * Drops the listener, so the view reports nothing more.
     */
    public void destroy() {
        interactionListener = null;
    }

    /**
     * Express ad events. The placeholder ignores taps and always renders, so onAdClicked and
     * onRenderFail are never called.
     */
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
