package com.dorlelor.adsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AdUtils {
    private static RequestQueue queue;
    private static Context queueContext;

    /** An ad whose id names a package that is already installed is not shown. */
    public static boolean isExcluded(Context context, String id) {
        try {
            // A package that is not installed throws NameNotFoundException, which means the ad is
            // not excluded.
            context.getPackageManager().getPackageInfo(id, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The one request queue of the SDK in this application. */
    public static RequestQueue requestQueue(Context context) {
        // Compared by reference. A different application context replaces the cached queue, and
        // the old queue is not returned again.
        if (queueContext != context.getApplicationContext()) {
            queueContext = context.getApplicationContext();
            queue = Volley.newRequestQueue(queueContext);
        }
        return queue;
    }
}
