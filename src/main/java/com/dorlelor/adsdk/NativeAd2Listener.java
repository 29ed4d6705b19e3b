/*
 * Listens to the second native ad for the host AdManager, writing nativeAd2Status and passing both
 * native statuses plus the wrapped ad to AdManager.onSourceResults. Once nativeAd1Status is 1, its
 * load results are dropped entirely, wrapping included.
 */
package com.dorlelor.adsdk;

import com.facebook.ads.Helpers;
import com.facebook.ads.a;
import com.facebook.ads.d;
import com.facebook.ads.l;
import com.dorlelor.adsdk.model.NativeAdWrapper;

/**
 * Reports the second native ad's result through nativeAd2Status.
 */
final class NativeAd2Listener implements d {
    private AdManager adHost;

    NativeAd2Listener(AdManager adManager) {
        this.adHost = adManager;
    }

    @Override // com.facebook.ads.d
    public final void a(a ad) {
        // Any first-ad value other than 1 lets this through. For example, a failed first ad
        // followed by a(ad) here gives onSourceResults (-1, -1), and followed by b(ad) gives (-1,
        // 1).
        if (this.adHost.nativeAd1Status != 1) {
            this.adHost.nativeAd2Status = -1;
            NativeAdWrapper nativeAdWrapper = new NativeAdWrapper((l) ad);
            AdManager.onSourceResults(this.adHost, this.adHost.nativeAd1Status, this.adHost.nativeAd2Status, nativeAdWrapper);
        }
    }

    @Override // com.facebook.ads.d
    public final void b(a ad) {
        if (this.adHost.nativeAd1Status != 1) {
            this.adHost.nativeAd2Status = 1;
            NativeAdWrapper nativeAdWrapper = new NativeAdWrapper((l) ad);
            AdManager.onSourceResults(this.adHost, this.adHost.nativeAd1Status, this.adHost.nativeAd2Status, nativeAdWrapper);
        }
    }

    @Override // com.facebook.ads.d
    public final void a() {
        if (this.adHost.nativeAd2 != null && this.adHost.adCallback != null) {
            new StringBuilder(String.valueOf(AdManager.logTag)).append("   fb(ps) native ad2 is clicked").toString();
            // Tracked with code 200 like the first native ad, only while firstLoad is false, and
            // not gated on nativeAd1Status.
            if (!this.adHost.firstLoad) {
                this.adHost.tracker.add(Helpers.trackingRequest("http://api.adnet.example/v3/event/click", this.adHost.context, 200, this.adHost.appId, this.adHost.pageId));
                new StringBuilder(String.valueOf(AdManager.logTag)).append("   track the fb(ps)2 click").toString();
            }
            this.adHost.adCallback.onAdShown();
        }
    }
}
