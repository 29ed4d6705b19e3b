/* Stand-in for the Facebook ads SDK (an ad service): the card's icon view. */
package com.facebook.ads.internal.view.card;

import android.content.Context;
import android.widget.ImageView;

public class c extends ImageView {
    public c(Context context) {
        super(context);
    }
}
