package com.dorlelor.adsdk;

import com.facebook.ads.a;
import com.facebook.ads.j;

/**
 * Reports the first interstitial's result through clickState: -1 or 1.
 */
final class Interstitial1Listener implements j {
    private AdManager adHost;

    Interstitial1Listener(AdManager adManager) {
        this.adHost = adManager;
    }

    @Override // com.facebook.ads.j
    public final void a(a ad) {
        this.adHost.clickState = -1;
        AdManager.access$1800(this.adHost, this.adHost.clickState, this.adHost.adLoadCount, null);
    }

    @Override // com.facebook.ads.j
    public final void b(a ad) {
        this.adHost.clickState = 1;
        AdManager.access$1800(this.adHost, this.adHost.clickState, this.adHost.adLoadCount, null);
    }

    @Override // com.facebook.ads.j
    public final void a() {
        // A click forwards onAdShown only while both the interstitial and the callback exist. No
        // click is tracked here.
        if (this.adHost.interstitialAd1 != null && this.adHost.currentAd != null) {
            new StringBuilder(String.valueOf(AdManager.logTag)).append("   FB_interstitial1_click").toString();
            this.adHost.currentAd.onAdShown();
        }
    }

    @Override // com.facebook.ads.j
    public final void b() {
        // Builds a display log message only.
        new StringBuilder(String.valueOf(AdManager.logTag)).append("   FB_interstitial1_display").toString();
    }
}
