/*
 * Lays out a vertical text block for a native ad. An h view shows the ad's h() text styled by
 * d_2.a, above a row holding an i view with l() text styled by d_2.b. It also stores a character
 * count in b, which card b compares against the first view's laid-out text.
 */
package com.facebook.ads.internal.view.card;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.d_2;
import com.facebook.ads.internal.view.h;
import com.facebook.ads.internal.view.i;
import com.facebook.ads.l;
import com.facebook.ads.n;

public final class a extends LinearLayout {
    private h a;
    private int b;

    public a(Context context, l nativeAd, n attributes) {
        super(context);
        setOrientation(1);
        setVerticalGravity(16);
        this.a = new h(getContext());
        this.a.a();
        this.a.setText(nativeAd.h());
        d_2.a(this.a, attributes);
        this.a.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        addView(this.a);
        // b is the length of h() capped at 21, and 21 when h() is null. For example, a
        // 12-character text gives 12 and a 40-character one gives 21.
        this.b = Math.min(nativeAd.h() != null ? nativeAd.h().length() : 21, 21);
        LinearLayout linearLayout = new LinearLayout(context);
        i subtitleView = new i(context);
        subtitleView.setText(nativeAd.l());
        d_2.b(subtitleView, attributes);
        linearLayout.addView(subtitleView);
        addView(linearLayout);
    }

    public static void c() {
    }

    public final TextView a() {
        return this.a;
    }

    public final int b() {
        return this.b;
    }
}
