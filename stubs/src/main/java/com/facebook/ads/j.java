/* Stand-in for the Facebook ads SDK (an ad service): the interstitial listener. */
package com.facebook.ads;

public interface j extends d {
    /** The interstitial was displayed. */
    void b();
}
