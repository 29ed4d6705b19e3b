/*
 * Builds a full-width RelativeLayout card for a native ad, with its height taken from the view
 * type. A j container, given 280 and 375 dp through a() and b(), is centered and holds a vertical
 * column. For HEIGHT_400 a 110 dp d text block comes first. HEIGHT_400 and HEIGHT_300 then get a
 * 180 dp media area. Every type ends with a card b whose height a(viewType) derives. A
 * com.facebook.ads.b view goes at the right with 4 dp margins.
 */
package com.facebook.ads.internal.h;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.card.b;
import com.facebook.ads.internal.view.card.d;
import com.facebook.ads.n;

import java.util.Arrays;

public final class b_2 extends RelativeLayout {
    private final n a;
    private final com.facebook.ads.l b;
    private final DisplayMetrics c;

    public b_2(Context context, com.facebook.ads.l nativeAd, com.facebook.ads.m viewType, n attributes) {
        super(context);
        setBackgroundColor(attributes.b());
        this.a = attributes;
        this.b = nativeAd;
        this.c = context.getResources().getDisplayMetrics();
        int height = viewType.a();
        // The type's a() value is treated as dp and converted to pixels. For example, 300 at
        // density 2 gives 600 px.
        setLayoutParams(new RelativeLayout.LayoutParams(-1, Math.round(height * this.c.density)));
        j container = new j(context);
        container.a(Math.round(280.0f * this.c.density));
        container.b(Math.round(375.0f * this.c.density));
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 13 is CENTER_IN_PARENT, and -1 is RelativeLayout.TRUE.
        containerParams.addRule(13, -1);
        container.setLayoutParams(containerParams);
        addView(container);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(1);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        container.addView(contentLayout);
        switch (viewType) {
            case HEIGHT_400: {
                LinearLayout textLayout = new d(getContext(), this.b, this.a);
                textLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.round(110.0f * this.c.density)));
                contentLayout.addView(textLayout);
            }
            // the tallest layout also gets the media area below its text
            case HEIGHT_300: {
                RelativeLayout mediaLayout = new RelativeLayout(getContext());
                mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.round(180.0f * this.c.density)));
                mediaLayout.setBackgroundColor(this.a.b());
                com.facebook.ads.k mediaView = new com.facebook.ads.k(getContext());
                mediaLayout.addView(mediaView);
                RelativeLayout.LayoutParams mediaParams = new RelativeLayout.LayoutParams(-1,
                        (int) (180.0f * this.c.density));
                mediaParams.addRule(13, -1);
                mediaView.setLayoutParams(mediaParams);
                mediaView.a(this.a.h());
                mediaView.a(this.b);
                contentLayout.addView(mediaLayout);
                break;
            }
            default:
                break;
        }
        // The boolean is true only for HEIGHT_300 and HEIGHT_120, the types whose card adds the
        // body text view.
        b card = new b(getContext(), this.b, this.a,
                viewType == com.facebook.ads.m.HEIGHT_300 || viewType == com.facebook.ads.m.HEIGHT_120, a(viewType));
        card.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.round(a(viewType) * this.c.density)));
        contentLayout.addView(card);
        // Only the card's a() image and b() text views are passed to the ad's a(...) along with
        // this layout.
        this.b.a(this, Arrays.asList(new View[]{card.a(), card.b()}));
        com.facebook.ads.b choicesView = new com.facebook.ads.b(getContext(), nativeAd);
        RelativeLayout.LayoutParams choicesParams = (RelativeLayout.LayoutParams) choicesView.getLayoutParams();
        // Rule 11 is ALIGN_PARENT_RIGHT. The cast requires the view to already carry
        // RelativeLayout params, or it throws.
        choicesParams.addRule(11);
        choicesParams.setMargins(Math.round(4.0f * this.c.density), Math.round(4.0f * this.c.density),
                Math.round(4.0f * this.c.density), Math.round(4.0f * this.c.density));
        container.addView(choicesView);
    }

    /**
     * Returns the card height in dp: the full a() for 100 and 120, what is left after the 180 dp
     * media for 300, and half that remainder for 400. For example, with a() = 400 the 400 case
     * gives (400 − 180) / 2 = 110.
     */
    private static int a(com.facebook.ads.m mVar) {
        switch (mVar) {
            case HEIGHT_100:
            case HEIGHT_120:
                return mVar.a();
            case HEIGHT_300:
                return mVar.a() - 180;
            case HEIGHT_400:
                return (mVar.a() - 180) / 2;
            default:
                return 0;
        }
    }
}
