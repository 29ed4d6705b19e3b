/* Stand-in for the Facebook ads SDK (an ad service): the ad type that listeners receive. */
package com.facebook.ads;

public interface a {
}
