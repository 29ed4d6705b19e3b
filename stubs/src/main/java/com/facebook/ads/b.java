/* Stand-in for the Facebook ads SDK (an ad service): the ad choices label. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class b extends TextView {
    public b(Context context, l ad) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
        setTextColor(Color.GRAY);
        setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
    }
}
