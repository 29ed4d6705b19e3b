/* Stand-in for the Facebook ads SDK (an ad service): styles a native ad's title and body text. */
package com.facebook.ads.internal;

import android.graphics.Typeface;
import android.widget.TextView;

import com.facebook.ads.n;

public final class d_2 {
    public static void a(TextView title, n attributes) {
        title.setTextColor(attributes.c());
        title.setTextSize(16);
        title.setTypeface(attributes.a(), Typeface.BOLD);
    }

    public static void b(TextView body, n attributes) {
        body.setTextColor(attributes.d());
        body.setTextSize(12);
        body.setTypeface(attributes.a());
    }
}
