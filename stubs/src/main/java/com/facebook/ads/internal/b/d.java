/* Stand-in for the Facebook ads SDK (an ad service): the kind of ad a placement serves. */
package com.facebook.ads.internal.b;

public enum d {
    NATIVE
}
