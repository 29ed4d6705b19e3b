/* Stand-in for the analytics SDK: each event, resume and pause is written to the log. */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
    private static final String TAG = "Analytics";

    public static void a(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    public static void b(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void a(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }
}
