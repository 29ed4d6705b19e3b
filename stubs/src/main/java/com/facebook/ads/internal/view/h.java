/* Stand-in for the Facebook ads SDK (an ad service): a title text view. */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class h extends TextView {
    public h(Context context) {
        super(context);
    }

    /** One line, ending in an ellipsis. */
    public void a() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
