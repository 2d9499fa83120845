/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Dislike reasons offered for an ad.
 */
public class DislikeInfo {
    private final List<FilterWord> filterWords;

    DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }
}
