/* Stand-in for the Facebook ads SDK (an ad service): the native ad view types. */
package com.facebook.ads;

public enum m {
    HEIGHT_100(100), HEIGHT_120(120), HEIGHT_300(300), HEIGHT_400(400);

    private final int height;

    m(int height) {
        this.height = height;
    }

    /** The height in dp. */
    public int a() {
        return height;
    }
}
