/* Stand-in for the Facebook ads SDK (an ad service): the media view, showing the ad's image. */
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class k extends ImageView {
    public k(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void a(boolean autoplay) {
    }

    public void a(l ad) {
        l.a(ad.f(), this);
    }
}
