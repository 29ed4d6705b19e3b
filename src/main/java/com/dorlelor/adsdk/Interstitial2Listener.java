package com.dorlelor.adsdk;

import com.facebook.ads.a;
import com.facebook.ads.j;

/**
 * Reports the second interstitial's result through adLoadCount.
 */
final class Interstitial2Listener implements j {
    private AdManager adHost;

    Interstitial2Listener(AdManager adManager) {
        this.adHost = adManager;
    }

    @Override // com.facebook.ads.j
    public final void a(a ad) {
        // Ignored once the first interstitial has reported 1, so that result takes precedence.
        if (this.adHost.clickState != 1) {
            this.adHost.adLoadCount = -1;
            AdManager.access$1800(this.adHost, this.adHost.clickState, this.adHost.adLoadCount, null);
        }
    }

    @Override // com.facebook.ads.j
    public final void b(a ad) {
        if (this.adHost.clickState != 1) {
            this.adHost.adLoadCount = 1;
            AdManager.access$1800(this.adHost, this.adHost.clickState, this.adHost.adLoadCount, null);
        }
    }

    @Override // com.facebook.ads.j
    public final void a() {
        if (this.adHost.interstitialAd2 != null && this.adHost.currentAd != null) {
            new StringBuilder(String.valueOf(AdManager.logTag)).append("   FB_interstitial2_click").toString();
            this.adHost.currentAd.onAdShown();
        }
    }

    @Override // com.facebook.ads.j
    public final void b() {
        new StringBuilder(String.valueOf(AdManager.logTag)).append("   FB_interstitial2_display").toString();
    }
}
