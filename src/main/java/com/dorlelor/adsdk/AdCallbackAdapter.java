package com.dorlelor.adsdk;

/**
 * On completion this reads the listener but calls nothing on it.
 */
final class AdCallbackAdapter implements AdManager.LoadCallback {
    private AdClickListener clickListener;

    AdCallbackAdapter(AdClickListener adClickListener) {
        this.clickListener = adClickListener;
    }

    @Override // com.dorlelor.adsdk.AdManager.LoadCallback
    public final void onDone() {
        AdLoader.NativeAdsListener adsListener = this.clickListener.owner.listener;
    }
}
