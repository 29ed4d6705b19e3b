/*
 * Stand-in for the Facebook ads SDK (an ad service): an interstitial. It loads when its placement
 * is not empty, answering through the main looper; showing it only writes to the log.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class i implements a {
    private final String placement;
    private boolean loaded;

    public i(Context context, String placement) {
        this.placement = placement;
    }

    /** Loads the interstitial. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(placement);
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    /** Shows the loaded interstitial. */
    public void c() {
        Log.i("FacebookAds", "interstitial shown: " + placement);
    }
}
