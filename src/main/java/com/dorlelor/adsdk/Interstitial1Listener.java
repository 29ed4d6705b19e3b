/*
 * Listens to the first interstitial for the host AdManager. a(ad) sets interstitialAd1Status to -1
 * and b(ad) sets it to 1, and each passes both interstitial statuses to AdManager.onSourceResults
 * with no native ad. a() reports a click.
 */
package com.dorlelor.adsdk;

import com.facebook.ads.a;
import com.facebook.ads.j;

/**
 * Reports the first interstitial's result through interstitialAd1Status: -1 or 1.
 */
final class Interstitial1Listener implements j {
    private AdManager adHost;

    Interstitial1Listener(AdManager adManager) {
        this.adHost = adManager;
    }

    @Override // com.facebook.ads.j
    public final void a(a ad) {
        this.adHost.interstitialAd1Status = -1;
        AdManager.onSourceResults(this.adHost, this.adHost.interstitialAd1Status, this.adHost.interstitialAd2Status, null);
    }

    @Override // com.facebook.ads.j
    public final void b(a ad) {
        this.adHost.interstitialAd1Status = 1;
        AdManager.onSourceResults(this.adHost, this.adHost.interstitialAd1Status, this.adHost.interstitialAd2Status, null);
    }

    @Override // com.facebook.ads.j
    public final void a() {
        // Unlike the banner and native listeners, an interstitial click sends no tracking request
        // and ignores firstLoad. It only needs interstitialAd1 and adCallback to be set.
        if (this.adHost.interstitialAd1 != null && this.adHost.adCallback != null) {
            new StringBuilder(String.valueOf(AdManager.logTag)).append("   FB_interstitial1_click").toString();
            this.adHost.adCallback.onAdShown();
        }
    }

    @Override // com.facebook.ads.j
    public final void b() {
        new StringBuilder(String.valueOf(AdManager.logTag)).append("   FB_interstitial1_display").toString();
    }
}
