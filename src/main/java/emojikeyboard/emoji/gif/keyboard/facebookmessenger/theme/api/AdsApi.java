/*
 * Fetches the ad config JSON from CONFIG_URL and turns it into an AdsInfo handed to a
 * RequestCallback. Every call builds its own Volley queue. The callback runs once, with either
 * onSuccess or onFailure. ConfigUtils fills the same AdsInfo fields from cached preferences.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util.RequestCallback;

import org.json.JSONObject;

/**
 * Fetches the ad config from the config server.
 */
public class AdsApi {
    /**
     * Not final, so it can be reassigned; each call of doGetAdsInfos reads its current value.
     */
    public static String CONFIG_URL = "http://api.adnet.example/v3/config";

    /**
     * Plain holder whose fields carry the names of the JSON keys they are filled from; both
     * filling paths in this code leave no field null.
     */
    public static class AdsInfo {
        public String kbd_pkgname;
        public String solo_slotid;
        public String solo_appid;
        public String facebook_banner_id;
        public String facebook_result_page_id;
        public String facebook_banner_mainpage;
        public String facebook_native_mainpage;
        public String facebook_interstitial_id;
        public String facebook_start_page_inid;
    }

    /**
     * Hands an AdsInfo filled from the JSON answer to onSuccess; a network error or an answer that
     * is no JSON object calls onFailure.
     */
    public static void doGetAdsInfos(Context context, final RequestCallback callback) {
        // A null request body makes JsonObjectRequest a GET. Volley.newRequestQueue creates and
        // starts a new queue on every call, unlike the shared queue in AdUtils.
        Volley.newRequestQueue(context).add(new JsonObjectRequest(CONFIG_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AdsInfo info = new AdsInfo();
                // optString turns a missing key into "", so a partial answer still reaches
                // onSuccess with empty fields rather than failing.
                info.kbd_pkgname = response.optString("kbd_pkgname");
                info.solo_slotid = response.optString("solo_slotid");
                info.solo_appid = response.optString("solo_appid");
                info.facebook_banner_id = response.optString("facebook_banner_id");
                info.facebook_result_page_id = response.optString("facebook_result_page_id");
                info.facebook_banner_mainpage = response.optString("facebook_banner_mainpage");
                info.facebook_native_mainpage = response.optString("facebook_native_mainpage");
                info.facebook_interstitial_id = response.optString("facebook_interstitial_id");
                info.facebook_start_page_inid = response.optString("facebook_start_page_inid");
                // The result passes as Object, so the receiver must cast it back to AdsInfo.
                callback.onSuccess(info);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailure();
            }
        }));
    }
}
