/* Stand-in for the Facebook ads SDK (an ad service): the native ad view attributes. */
package com.facebook.ads;

import android.graphics.Color;
import android.graphics.Typeface;

public class n {
    public Typeface a() {
        return Typeface.DEFAULT;
    }

    /** Background colour. */
    public int b() {
        return Color.WHITE;
    }

    /** Title colour. */
    public int c() {
        return Color.BLACK;
    }

    /** Body colour. */
    public int d() {
        return Color.DKGRAY;
    }

    /** Button colour. */
    public int e() {
        return 0xFF4267B2;
    }

    /** Button text colour. */
    public int f() {
        return Color.WHITE;
    }

    /** Button border colour. */
    public int g() {
        return 0xFF29487D;
    }

    /** Whether media plays by itself. */
    public boolean h() {
        return true;
    }
}
