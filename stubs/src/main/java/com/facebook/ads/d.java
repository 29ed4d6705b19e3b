/* Stand-in for the Facebook ads SDK (an ad service): the ad listener. */
package com.facebook.ads;

public interface d {
    /** The ad failed to load. */
    void a(a ad);

    /** The ad loaded. */
    void b(a ad);

    /** The ad was clicked. */
    void a();
}
