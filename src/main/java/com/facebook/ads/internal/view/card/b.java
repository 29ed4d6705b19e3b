/*
 * Builds the card used by b_2: a vertical layout with 15 dp margins. It holds a weighted row
 * containing an image view of class c, the a text block and a rounded, bordered TextView showing
 * k(). When showBody is true, a j() body view follows below. The icon size is derived from the
 * height passed in, and onMeasure may drop the icon after measuring. a() and b() expose the icon
 * and the bordered TextView.
 */
package com.facebook.ads.internal.view.card;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.d_2;
import com.facebook.ads.internal.view.i;
import com.facebook.ads.l;
import com.facebook.ads.n;

public final class b extends LinearLayout {
    private LinearLayout d;
    private ImageView a;
    private a b;
    private TextView c;

    public b(Context context, l nativeAd, n attributes, boolean showBody, int height) {
        super(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        setVerticalGravity(16);
        setOrientation(1);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(1);
        linearLayout.setGravity(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(Math.round(15.0f * displayMetrics.density), Math.round(15.0f * displayMetrics.density), Math.round(displayMetrics.density * 15.0f), Math.round(displayMetrics.density * 15.0f));
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);
        this.d = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, 0);
        this.d.setOrientation(0);
        this.d.setGravity(16);
        // The row has weight 3 and the body, when present, weight 1, so with a body the row gets
        // three quarters of the space left after margins and without one it gets all of it.
        layoutParams2.weight = 3.0f;
        this.d.setLayoutParams(layoutParams2);
        linearLayout.addView(this.d);
        this.a = new c(getContext());
        int available = height - 30;
        int rows = showBody ? 4 : 3;
        // Example: height 120 with a body gives 90 × 3 / 4 = 67 dp, with 67.5 truncated. Height
        // 100 without a body gives 70 × 3 / 3 = 70 dp.
        int iconSize = (int) ((available * 3.0d) / rows);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(Math.round(iconSize * displayMetrics.density), Math.round(iconSize * displayMetrics.density));
        layoutParams3.setMargins(0, 0, Math.round(displayMetrics.density * 15.0f), 0);
        this.a.setLayoutParams(layoutParams3);
        l.a(nativeAd.e(), this.a);
        this.d.addView(this.a);
        LinearLayout linearLayout2 = new LinearLayout(getContext());
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(16);
        this.d.addView(linearLayout2);
        this.b = new a(getContext(), nativeAd, attributes);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -1);
        layoutParams4.setMargins(0, 0, Math.round(displayMetrics.density * 15.0f), 0);
        // With wrap_content widths, leftover width in the inner row is split 2:1 between this
        // block (0.5) and the TextView (0.25).
        layoutParams4.weight = 0.5f;
        this.b.setLayoutParams(layoutParams4);
        linearLayout2.addView(this.b);
        this.c = new TextView(getContext());
        this.c.setPadding(Math.round(displayMetrics.density * 6.0f), Math.round(6.0f * displayMetrics.density), Math.round(6.0f * displayMetrics.density), Math.round(6.0f * displayMetrics.density));
        this.c.setText(nativeAd.k());
        this.c.setTextColor(attributes.f());
        this.c.setTextSize(14.0f);
        // Style 1 is Typeface.BOLD, and gravity 17 below centers the text both ways.
        this.c.setTypeface(attributes.a(), 1);
        this.c.setMaxLines(2);
        this.c.setEllipsize(TextUtils.TruncateAt.END);
        this.c.setGravity(17);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(attributes.e());
        gradientDrawable.setCornerRadius(displayMetrics.density * 5.0f);
        // Stroke width 1 is in pixels, not scaled by density like the corner radius.
        gradientDrawable.setStroke(1, attributes.g());
        this.c.setBackgroundDrawable(gradientDrawable);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams5.weight = 0.25f;
        this.c.setLayoutParams(layoutParams5);
        linearLayout2.addView(this.c);
        if (showBody) {
            i bodyView = new i(getContext());
            bodyView.setText(nativeAd.j());
            d_2.b(bodyView, attributes);
            bodyView.a();
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, 0);
            layoutParams6.weight = 1.0f;
            bodyView.setLayoutParams(layoutParams6);
            bodyView.setGravity(80);
            linearLayout.addView(bodyView);
        }
    }

    public final ImageView a() {
        return this.a;
    }

    public final TextView b() {
        return this.c;
    }

    @Override // android.widget.LinearLayout, android.view.View
    protected final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        TextView titleView = this.b.a();
        Layout layout = titleView.getLayout();
        // If the title's last laid-out line ends at an offset below a's stored count, the icon is
        // removed and the card measured again. The removal stays for the life of this view. For
        // example, a count of 21 with text ending at offset 15 drops the icon.
        if (layout.getLineEnd(titleView.getLineCount() - 1) < this.b.b()) {
            this.d.removeView(this.a);
            super.onMeasure(i, i2);
        }
    }
}
