/*
 * Wraps AdLoader.loadAdnetAds for the owning loader in a Runnable, so the call runs on whatever
 * thread or delay it is posted with.
 */
package com.dorlelor.adsdk;

final class LoadAdsRunnable implements Runnable {
    private AdLoader owner;

    LoadAdsRunnable(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new StringBuilder(String.valueOf(AdLoader.TAG)).append("  try to load ps ads").toString();
        AdLoader.loadAdnetAds(this.owner);
    }
}
