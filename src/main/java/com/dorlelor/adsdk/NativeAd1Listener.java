/*
 * Listens to the first native ad for the host AdManager. a(ad) and b(ad) set nativeAd1Status to -1
 * or 1, wrap the ad in a NativeAdWrapper and pass it with both native statuses to
 * AdManager.onSourceResults. a() reports a click. NativeAd2Listener shares the two status fields.
 */
package com.dorlelor.adsdk;

import com.facebook.ads.Helpers;
import com.facebook.ads.a;
import com.facebook.ads.d;
import com.facebook.ads.l;
import com.dorlelor.adsdk.model.NativeAdWrapper;

/**
 * Reports the first native ad's result through nativeAd1Status, passing the ad wrapped.
 */
final class NativeAd1Listener implements d {
    private AdManager adHost;

    NativeAd1Listener(AdManager adManager) {
        this.adHost = adManager;
    }

    @Override // com.facebook.ads.d
    public final void a(a ad) {
        this.adHost.nativeAd1Status = -1;
        // The wrapper is built even on the -1 result, so onSourceResults receives an ad in both
        // cases. The cast throws ClassCastException if the ad is not an l.
        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper((l) ad);
        AdManager.onSourceResults(this.adHost, this.adHost.nativeAd1Status, this.adHost.nativeAd2Status, nativeAdWrapper);
    }

    @Override // com.facebook.ads.d
    public final void b(a ad) {
        this.adHost.nativeAd1Status = 1;
        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper((l) ad);
        AdManager.onSourceResults(this.adHost, this.adHost.nativeAd1Status, this.adHost.nativeAd2Status, nativeAdWrapper);
    }

    @Override // com.facebook.ads.d
    public final void a() {
        if (this.adHost.nativeAd1 != null && this.adHost.adCallback != null) {
            new StringBuilder(String.valueOf(AdManager.logTag)).append("   fb(ps) native ad1 is clicked").toString();
            // Click tracking here uses code 200 instead of the banners' 100 and is skipped while
            // firstLoad is true. onAdShown still fires.
            if (!this.adHost.firstLoad) {
                this.adHost.tracker.add(Helpers.trackingRequest("http://api.adnet.example/v3/event/click", this.adHost.context, 200, this.adHost.appId, this.adHost.pageId));
                new StringBuilder(String.valueOf(AdManager.logTag)).append("   track the fb(ps)1 click").toString();
            }
            this.adHost.adCallback.onAdShown();
        }
    }
}
