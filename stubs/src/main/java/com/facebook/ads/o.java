/*
 * Stand-in for the Facebook ads SDK (an ad service): the native ads manager. It fills a placement
 * with a few native ads, answering through the main looper; an empty placement fails.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.ads.internal.b.c;

public class o {
    /** Listener: a() loaded, b() failed. */
    public interface a {
        void a();

        void b();
    }

    private final Context context;
    private final String placement;
    private final int count;
    private final c ads;
    private a listener;

    public o(Context context, String placement, int count) {
        this.context = context;
        this.placement = placement;
        this.count = count;
        this.ads = new c(com.facebook.ads.internal.b.d.NATIVE, placement);
    }

    public void a(a listener) {
        this.listener = listener;
    }

    /** Loads the ads. */
    public void a() {
        // Builds count ads locally; the real manager requests them from the ad network.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placement)) {
                    listener.b();
                    return;
                }
                for (int n = 1; n <= count; n++) {
                    l ad = new l(context, placement + " #" + n);
                    ad.loaded = true;
                    ads.a(ad);
                }
                listener.a();
            }
        });
    }

    /** The next ad, or null once all were handed out. */
    public l b() {
        return (l) ads.d();
    }
}
