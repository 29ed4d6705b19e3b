package com.dorlelor.adsdk;

import com.dorlelor.adsdk.model.NativeAdWrapper;

/**
 * Told what became of an AdManager's load.
 */
public interface AdCallback {
    /**
     * Gets the ad that AdManager delivers.
     */
    void onAdLoaded(NativeAdWrapper ad);

    /** The ad was clicked. */
    void onAdShown();

    /**
     * Called after the last attempt fails; no ad follows.
     */
    void onAdError();
}
