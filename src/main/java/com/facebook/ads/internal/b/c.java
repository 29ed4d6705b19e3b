/*
 * Holds a list of items of type a, plus the d and the nullable string given at construction, and
 * hands the items out in insertion order.
 */
package com.facebook.ads.internal.b;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class c {
    @Nullable
    private String d;
    private List<a> a = new ArrayList<>();
    private int b = 0;
    private d c;

    public c(d placement, @Nullable String placementId) {
        this.c = placement;
        this.d = placementId;
    }

    public final d a() {
        return this.c;
    }

    public final void a(a ad) {
        this.a.add(ad);
    }

    @Nullable
    public final String b() {
        return this.d;
    }

    public final int c() {
        return this.a.size();
    }

    /**
     * The cursor b only moves forward and never resets, so items added later are still returned
     * after earlier ones. Example: after two adds, calls return the first, then the second, then
     * null.
     */
    public final a d() {
        a ad;
        if (this.b < this.a.size()) {
            this.b++;
            ad = this.a.get(this.b - 1);
        } else {
            ad = null;
        }
        return ad;
    }
}
