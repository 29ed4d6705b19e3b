/* Stand-in for the Facebook ads SDK (an ad service): a layout whose width stays between bounds. */
package com.facebook.ads.internal.h;

import android.content.Context;
import android.widget.RelativeLayout;

public class j extends RelativeLayout {
    private int minWidth;
    private int maxWidth = Integer.MAX_VALUE;

    public j(Context context) {
        super(context);
    }

    public void a(int minWidth) {
        this.minWidth = minWidth;
    }

    public void b(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = Math.max(minWidth, Math.min(maxWidth, MeasureSpec.getSize(widthSpec)));
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
    }
}
