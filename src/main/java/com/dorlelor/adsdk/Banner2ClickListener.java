/*
 * Listens to the second banner for the host AdManager, writing bannerAd2Status and forwarding both
 * banner statuses to AdManager.onSourceResults. Its results are dropped whenever bannerAd1Status
 * is already 1, so a successful first banner is never followed by a report from here. Any other
 * first-banner value lets them through.
 */
package com.dorlelor.adsdk;

import com.facebook.ads.Helpers;
import com.facebook.ads.a;
import com.facebook.ads.d;

/**
 * Reports the second banner's result through bannerAd2Status.
 */
final class Banner2ClickListener implements d {
    private AdManager adHost;

    Banner2ClickListener(AdManager adManager) {
        this.adHost = adManager;
    }

    @Override // com.facebook.ads.d
    public final void a(a ad) {
        // a(ad) maps to -1 and b(ad) to 1, the same as for the first banner.
        if (this.adHost.bannerAd1Status != 1) {
            this.adHost.bannerAd2Status = -1;
            AdManager.onSourceResults(this.adHost, this.adHost.bannerAd1Status, this.adHost.bannerAd2Status, null);
        }
    }

    @Override // com.facebook.ads.d
    public final void b(a ad) {
        if (this.adHost.bannerAd1Status != 1) {
            this.adHost.bannerAd2Status = 1;
            AdManager.onSourceResults(this.adHost, this.adHost.bannerAd1Status, this.adHost.bannerAd2Status, null);
        }
    }

    @Override // com.facebook.ads.d
    public final void a() {
        if (this.adHost.bannerAd2 != null && this.adHost.adCallback != null) {
            new StringBuilder(String.valueOf(AdManager.logTag)).append("   fb banner ad2 is clicked").toString();
            // As with banner 1, tracking uses code 100 and is skipped while firstLoad is true.
            // Click handling is not gated on bannerAd1Status.
            if (!this.adHost.firstLoad) {
                this.adHost.tracker.add(Helpers.trackingRequest("http://api.adnet.example/v3/event/click", this.adHost.context, 100, this.adHost.appId, this.adHost.pageId));
                new StringBuilder(String.valueOf(AdManager.logTag)).append("   track fb banner ad2 click").toString();
            }
            this.adHost.adCallback.onAdShown();
        }
    }
}
