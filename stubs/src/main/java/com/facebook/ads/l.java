/*
 * Stand-in for the Facebook ads SDK (an ad service): a native ad. A request that names a placement
 * is filled with an ad whose texts name it; an empty placement fails through the listener, as the
 * network does. Loading answers through the main looper, never inside the call.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class l implements a, com.facebook.ads.internal.b.a {
    private final String placement;
    private d listener;
    boolean loaded;

    public l(Context context, String placement) {
        this.placement = placement;
    }

    public void a(d listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void a() {
        // Makes no network request, unlike the real SDK; the result depends only on whether the
        // placement is empty.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(placement);
                if (listener != null && loaded) {
                    listener.b(l.this);
                } else if (listener != null) {
                    listener.a(l.this);
                }
            }
        });
    }

    public boolean c() {
        return loaded;
    }

    /** Icon. */
    public Bitmap e() {
        return image(96, 96, 0xFFFF9800);
    }

    /** Cover image. */
    public Bitmap f() {
        return image(640, 360, 0xFF3F51B5);
    }

    /** Title. */
    public String h() {
        return "Ad " + placement;
    }

    /** Headline. */
    public String i() {
        return "Headline of " + placement;
    }

    /** Body. */
    public String j() {
        return "Body of the ad for " + placement;
    }

    /** Call to action. */
    public String k() {
        return "Install";
    }

    /** Social context. */
    public String l() {
        return "Sponsored";
    }

    /** Clicks on the given views reach the listener. */
    public void a(View view, List<View> clickable) {
        for (View v : clickable) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (listener != null) {
                        listener.a();
                    }
                }
            });
        }
    }

    public static void a(Bitmap image, ImageView view) {
        view.setImageBitmap(image);
    }

    private static Bitmap image(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
