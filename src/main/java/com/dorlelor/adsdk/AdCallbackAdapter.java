package com.dorlelor.adsdk;

/**
 * Does nothing on completion.
 */
final class AdCallbackAdapter implements AdManager.LoadCallback {
    private AdClickListener clickListener;

    AdCallbackAdapter(AdClickListener adClickListener) {
        this.clickListener = adClickListener;
    }

    @Override // com.dorlelor.adsdk.AdManager.LoadCallback
    public final void onDone() {
    }
}
