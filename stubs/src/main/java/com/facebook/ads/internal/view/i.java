/* Stand-in for the Facebook ads SDK (an ad service): a body text view. */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class i extends TextView {
    public i(Context context) {
        super(context);
    }

    /** At most two lines, ending in an ellipsis. */
    public void a() {
        setMaxLines(2);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
