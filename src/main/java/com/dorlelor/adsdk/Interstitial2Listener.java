/*
 * Listens to the second interstitial for the host AdManager, writing interstitialAd2Status and
 * passing both interstitial statuses to AdManager.onSourceResults. Results that arrive once
 * interstitialAd1Status is 1 are ignored, so a successful first interstitial is not followed by a
 * second report.
 */
package com.dorlelor.adsdk;

import com.facebook.ads.a;
import com.facebook.ads.j;

/**
 * Reports the second interstitial's result through interstitialAd2Status.
 */
final class Interstitial2Listener implements j {
    private AdManager adHost;

    Interstitial2Listener(AdManager adManager) {
        this.adHost = adManager;
    }

    @Override // com.facebook.ads.j
    public final void a(a ad) {
        // a(ad) maps to -1 and b(ad) to 1, as in Interstitial1Listener.
        if (this.adHost.interstitialAd1Status != 1) {
            this.adHost.interstitialAd2Status = -1;
            AdManager.onSourceResults(this.adHost, this.adHost.interstitialAd1Status, this.adHost.interstitialAd2Status, null);
        }
    }

    @Override // com.facebook.ads.j
    public final void b(a ad) {
        if (this.adHost.interstitialAd1Status != 1) {
            this.adHost.interstitialAd2Status = 1;
            AdManager.onSourceResults(this.adHost, this.adHost.interstitialAd1Status, this.adHost.interstitialAd2Status, null);
        }
    }

    @Override // com.facebook.ads.j
    public final void a() {
        // A click calls onAdShown whenever interstitialAd2 and adCallback are set, even after the
        // first interstitial succeeded, and sends no tracking request.
        if (this.adHost.interstitialAd2 != null && this.adHost.adCallback != null) {
            new StringBuilder(String.valueOf(AdManager.logTag)).append("   FB_interstitial2_click").toString();
            this.adHost.adCallback.onAdShown();
        }
    }

    @Override // com.facebook.ads.j
    public final void b() {
        new StringBuilder(String.valueOf(AdManager.logTag)).append("   FB_interstitial2_display").toString();
    }
}
