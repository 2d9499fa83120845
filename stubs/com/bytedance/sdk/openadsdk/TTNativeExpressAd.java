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
    /**
     * The dislike dialog, callback and download listener are kept only: the placeholder has no
     * dislike button and is never a download ad.
     */
    private Dialog dislikeDialog;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;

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

    public void setDislikeDialog(Dialog dialog) {
        this.dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Drops every listener, so the view reports nothing more.
     */
    public void destroy() {
        interactionListener = null;
        dislikeDialog = null;
        dislikeCallback = null;
        downloadListener = null;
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
