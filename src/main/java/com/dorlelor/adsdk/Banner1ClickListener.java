/*
 * Listens to the first banner ad for the host AdManager. Its load results set bannerAd1Status and
 * forward both banner statuses to AdManager.onSourceResults, while a() handles a click.
 * Banner2ClickListener writes the same pair of fields and ignores its own results once this one
 * has set 1.
 */
package com.dorlelor.adsdk;

import com.facebook.ads.Helpers;
import com.facebook.ads.a;
import com.facebook.ads.d;

/**
 * Reports the first banner's result through bannerAd1Status: -1 on a(ad), 1 on b(ad). No native ad is
 * passed.
 */
final class Banner1ClickListener implements d {
    private AdManager adHost;

    Banner1ClickListener(AdManager adManager) {
        this.adHost = adManager;
    }

    @Override // com.facebook.ads.d
    public final void a(a ad) {
        this.adHost.bannerAd1Status = -1;
        AdManager.onSourceResults(this.adHost, this.adHost.bannerAd1Status, this.adHost.bannerAd2Status, null);
    }

    @Override // com.facebook.ads.d
    public final void b(a ad) {
        this.adHost.bannerAd1Status = 1;
        AdManager.onSourceResults(this.adHost, this.adHost.bannerAd1Status, this.adHost.bannerAd2Status, null);
    }

    @Override // com.facebook.ads.d
    public final void a() {
        // Does nothing unless both bannerAd1 and adCallback are set.
        if (this.adHost.bannerAd1 != null && this.adHost.adCallback != null) {
            new StringBuilder(String.valueOf(AdManager.logTag)).append("   fb banner ad1 is clicked").toString();
            // The click is queued on the host's tracker with code 100 only while firstLoad is
            // false, but onAdShown is called either way.
            if (!this.adHost.firstLoad) {
                this.adHost.tracker.add(Helpers.trackingRequest("http://api.adnet.example/v3/event/click", this.adHost.context, 100, this.adHost.appId, this.adHost.pageId));
                new StringBuilder(String.valueOf(AdManager.logTag)).append("   track fb banner ad1 click").toString();
            }
            this.adHost.adCallback.onAdShown();
        }
    }
}
