package com.dorlelor.adsdk;

/**
 * Does nothing on completion.
 */
final class AdCallbackAdapter implements AdManager.LoadCallback {
    @Override // com.dorlelor.adsdk.AdManager.LoadCallback
    public final void onDone() {
    }
}
