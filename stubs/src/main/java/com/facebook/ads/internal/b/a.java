/* Stand-in for the Facebook ads SDK (an ad service): an ad held by a placement's list. */
package com.facebook.ads.internal.b;

public interface a {
}
