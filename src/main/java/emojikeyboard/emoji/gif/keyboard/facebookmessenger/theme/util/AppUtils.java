/*
 * Stateless helpers on a Context: checking the active network, checking whether a package is
 * installed, and opening a package's store page.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo is null when no network is active, which counts as unavailable.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which is the
            // false case; flags 0 request no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store page of a package, on the web where nothing handles the market link. With
     * withReferrer the link names this app as the install source.
     */
    public static void openAppInStore(Context context, String packageName, boolean withReferrer) {
        // Example: package com.example.kbd opened from app com.example.theme gives
        // ?id=com.example.kbd&referrer=utm_source%3Dcom.example.theme, where %3D is an encoded '='
        // that keeps the referrer one parameter.
        String query = "?id=" + packageName + (withReferrer ? "&referrer=utm_source%3D" + context.getPackageName() : "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details" + query));
        // When no activity handles market links, the same query is moved onto the web store URL
        // before starting.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details" + query));
        }
        context.startActivity(intent);
    }
}
