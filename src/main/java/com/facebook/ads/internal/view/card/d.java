/*
 * Builds the text block that b_2 places above the media for HEIGHT_400. It is a centered vertical
 * layout with 15 dp margins, holding a single-line view of the ad's i() text styled by d_2.a and a
 * view of its j() text styled by d_2.b, cut to two lines. Both views end in an ellipsis when too
 * long.
 */
package com.facebook.ads.internal.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.d_2;
import com.facebook.ads.l;
import com.facebook.ads.n;

public final class d extends LinearLayout {
    public d(Context context, l nativeAd, n attributes) {
        super(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        // Gravity 17 already centers both ways, so the vertical gravity 16 that follows keeps it
        // centered.
        linearLayout.setGravity(17);
        linearLayout.setVerticalGravity(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(Math.round(displayMetrics.density * 15.0f), Math.round(displayMetrics.density * 15.0f), Math.round(displayMetrics.density * 15.0f), Math.round(displayMetrics.density * 15.0f));
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);
        TextView textView = new TextView(getContext());
        textView.setText(nativeAd.i());
        d_2.a(textView, attributes);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);
        linearLayout.addView(textView);
        TextView textView2 = new TextView(getContext());
        // HEIGHT_400 cards pass false for showBody to card b, so j() appears only here for that
        // type.
        textView2.setText(nativeAd.j());
        d_2.b(textView2, attributes);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setMaxLines(2);
        linearLayout.addView(textView2);
    }
}
