/*
 * Builds an AdsInfo from the default shared preferences, one key at a time, for the same fields
 * that doGetAdsInfos fills from the server. The keyboard package and the two solo ids fall back to
 * string resources. The Facebook ids fall back to "".
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame.R;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.api.AdsApi;

/**
 * Reads the ad config that SplashActivity caches in preferences; an empty or missing value takes
 * its default from the resources.
 */
public class ConfigUtils {

    public static AdsApi.AdsInfo loadAdsInfo(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        AdsApi.AdsInfo info = new AdsApi.AdsInfo();
        // Read from new_keyboard_package_name_cache rather than a key named after the field, so
        // whatever writes the cache must use this key.
        info.kbd_pkgname = get(prefs, "new_keyboard_package_name_cache", context.getString(R.string.default_kbd_pkgname));
        info.solo_slotid = get(prefs, "solo_slotid", context.getString(R.string.default_solo_slotid));
        info.solo_appid = get(prefs, "solo_appid", context.getString(R.string.default_solo_appid));
        // With no configured value these fields are "", never null.
        info.facebook_banner_id = get(prefs, "facebook_banner_id", "");
        info.facebook_result_page_id = get(prefs, "facebook_result_page_id", "");
        info.facebook_banner_mainpage = get(prefs, "facebook_banner_mainpage", "");
        info.facebook_native_mainpage = get(prefs, "facebook_native_mainpage", "");
        info.facebook_interstitial_id = get(prefs, "facebook_interstitial_id", "");
        info.facebook_start_page_inid = get(prefs, "facebook_start_page_inid", "");
        return info;
    }

    private static String get(SharedPreferences prefs, String key, String defaultValue) {
        // Reading with "" as the default makes a missing key and a stored empty string the same
        // case; for example, a stored "" for solo_appid yields the resource default.
        String value = prefs.getString(key, "");
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
