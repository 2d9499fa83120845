/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

/**
 * One reason a user can give for not wanting an ad.
 */
public class FilterWord {
    private final String name;

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
