/*
 * Parses a Volley string response and reports one ad to the host AdManager's callback. Each object
 * in the "apps" array becomes a NativeAdWrapper unless AdUtils.isExcluded rejects its id. Then
 * adIndex is pointed at the first ad whose id is not in the '#'-joined "last_show_ad" preference.
 * An empty list or a JSON error calls host.loadNextAd(), except when host.loadAttempt is 2, where
 * onAdError is called instead. All state read and written here lives on the host.
 */
package com.dorlelor.adsdk;

import android.text.TextUtils;

import com.android.volley.Response;
import com.facebook.ads.Helpers;
import com.dorlelor.adsdk.model.NativeAdWrapper;
import com.dorlelor.adsdk.util.AdUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdResponseListener implements Response.Listener {
    private AdManager host;

    AdResponseListener(AdManager adManager) {
        this.host = adManager;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        // A null or empty body returns at once, so neither onAdLoaded, onAdError nor loadNextAd is
        // called.
        if (str != null && !TextUtils.isEmpty(str)) {
            try {
                JSONArray apps = new JSONObject(str).getJSONArray("apps");
                if (apps != null && apps.length() != 0) {
                    int length = apps.length();
                    for (int i = 0; i < length; i++) {
                        // Wrappers are appended to host.psAds rather than replacing it, and
                        // excluded ids never enter the list.
                        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper(apps.getJSONObject(i), this.host.context);
                        if (!AdUtils.isExcluded(this.host.context, nativeAdWrapper.getId())) {
                            this.host.psAds.add(nativeAdWrapper);
                        }
                    }
                }
                if (this.host.psAds != null && this.host.psAds.size() != 0) {
                    // An empty preference splits into one empty string, which matches only an ad
                    // whose id is empty.
                    String[] split = Helpers.getPreference(this.host.context, "last_show_ad", "").split("#");
                    // picks the first ad not yet in the shown list; stays true if every ad was shown
                    boolean allShown = true;
                    if (split != null && split.length != 0) {
                        // Example: with ids A, B, C and a preference of "A#B", A and B are found,
                        // so adIndex becomes 2.
                        for (int i = 0; i < this.host.psAds.size(); i++) {
                            boolean shown = false;
                            for (String shownId : split) {
                                if (shownId.equals(this.host.psAds.get(i).getId())) {
                                    shown = true;
                                    break;
                                }
                            }
                            if (!shown) {
                                this.host.adIndex = i;
                                allShown = false;
                                break;
                            }
                        }
                    }
                    // With no callback set, nothing is reported and the preference is left as it
                    // was.
                    if (this.host.adCallback != null) {
                        // When every ad was already shown, the preference is cleared and adIndex
                        // keeps whatever value it held before this response.
                        if (allShown) {
                            Helpers.putPreference(this.host.context, "last_show_ad", "");
                        }
                        // Any exception here, including an adIndex past the end of the list, is
                        // swallowed, so onAdLoaded is skipped and no error is reported.
                        try {
                            this.host.psAds.get(this.host.adIndex);
                            new StringBuilder(String.valueOf(AdManager.logTag)).append("  load ps ad success,and the ad title is ").append(this.host.psAds.get(this.host.adIndex).getTitle()).toString();
                            this.host.adCallback.onAdLoaded(this.host.psAds.get(this.host.adIndex));
                        } catch (Exception e) {
                        }
                    }
                } else {
                    new StringBuilder(String.valueOf(AdManager.logTag)).append(" load adnet Ad error(the adList is null or is empty)").toString();
                    // Tries the next source unless this was attempt 2, the last, which tells the
                    // error.
                    if (this.host.loadAttempt != 2) {
                        this.host.loadNextAd();
                        new StringBuilder(String.valueOf(AdManager.logTag)).append(" start loading the next ad ").toString();
                    } else if (this.host.adCallback != null) {
                        new StringBuilder(String.valueOf(AdManager.logTag)).append(" load adnet Ad error,callback onAdError ").toString();
                        this.host.adCallback.onAdError();
                    }
                }
            } catch (JSONException e) {
                new StringBuilder(String.valueOf(AdManager.logTag)).append(" load adnet Ad error(").append(e.toString()).append(")").toString();
                // A parse error, including a missing "apps" key, takes the same retry-or-error
                // path as an empty list.
                if (this.host.loadAttempt != 2) {
                    this.host.loadNextAd();
                    new StringBuilder(String.valueOf(AdManager.logTag)).append(" start loading the next ad ").toString();
                } else if (this.host.adCallback != null) {
                    new StringBuilder(String.valueOf(AdManager.logTag)).append(" load adnet Ad error,callback onAdError ").toString();
                    this.host.adCallback.onAdError();
                }
            }
        }
    }
}
