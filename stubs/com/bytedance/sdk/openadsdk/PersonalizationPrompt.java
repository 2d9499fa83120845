/*
 * Plain stand-in for the ad SDK (an ad service, not rebuilt). It serves one local placeholder ad
 * and makes no network requests.
 */
package com.bytedance.sdk.openadsdk;

/**
 * The "why am I seeing this ad" entry of a dislike dialog. The stand-in's ads carry none.
 */
public class PersonalizationPrompt {
}
