package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.internal.h.b_2;

/**
 * Static helpers of the app and the ad SDK: tracking requests, preference strings, the theme apply
 * broadcast and the native ad card.
 */
public class Helpers {
    /** The broadcast that hands a theme's package to the keyboard app. */
    public static final String ACTION_APPLY_THEME = "keyboard.theme.action.APPLY";
    public static final String EXTRA_THEME_PACKAGE = "theme_package";

    /** A tracking request: a GET of url carrying the event code, the app, the page and this package. */
    public static Request trackingRequest(String url, Context context, int code, int appId, int pageId) {
        // For example, code 3, appId 5 and pageId 2 give
        // url?code=3&appid=5&pageid=2&pkg=<package>. The request is only built: the caller adds it
        // to a queue, and its answer is ignored.
        return new StringRequest(url + "?code=" + code + "&appid=" + appId + "&pageid=" + pageId
                + "&pkg=" + context.getPackageName(), null, null);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void putPreference(Context context, String key, String value) {
        // commit() writes synchronously, so the next getPreference sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    /** Applies the theme: the keyboard app takes it from the broadcast. */
    public static void applyTheme(Activity activity, String themePackage) {
        // An implicit broadcast. With no receiver installed, nothing happens and no error is
        // raised.
        activity.sendBroadcast(new Intent(ACTION_APPLY_THEME).putExtra(EXTRA_THEME_PACKAGE, themePackage));
    }

    public static View renderNativeAd(Activity activity, l nativeAd, m viewType, n attributes) {
        return new b_2(activity, nativeAd, viewType, attributes);
    }
}
