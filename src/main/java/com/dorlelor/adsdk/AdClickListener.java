/*
 * Handles a click on a view bound to one ad. Only while the owning loader's listener is non-null,
 * it records the click and passes it to handleClick with the loader's context, its web view and a
 * completion callback that does nothing.
 */
package com.dorlelor.adsdk;

import android.view.View;

import com.dorlelor.adsdk.model.NativeAdWrapper;

final class AdClickListener implements View.OnClickListener {
    AdLoader owner;
    private final NativeAdWrapper adItem;

    AdClickListener(AdLoader owner, NativeAdWrapper nativeAdWrapper) {
        this.owner = owner;
        this.adItem = nativeAdWrapper;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.listener != null) {
            this.adItem.recordClick();
            this.adItem.handleClick(this.owner.context, new AdCallbackAdapter(), this.owner.webView);
        }
    }
}
