/*
 * Sets the owning AdLoader's ads1Status to 1 from a() or -1 from b(), then passes the loader to
 * AdLoader.deliverWhenAnswered in both cases.
 */
package com.dorlelor.adsdk;

final class AdStateListener implements com.facebook.ads.o.a {
    private AdLoader owner;

    AdStateListener(AdLoader owner) {
        this.owner = owner;
    }

    @Override // com.facebook.ads.o.a
    public final void a() {
        this.owner.ads1Status = 1;
        AdLoader.deliverWhenAnswered(this.owner);
    }

    @Override // com.facebook.ads.o.a
    public final void b() {
        this.owner.ads1Status = -1;
        AdLoader.deliverWhenAnswered(this.owner);
    }
}
