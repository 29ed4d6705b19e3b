package com.dorlelor.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dorlelor.adsdk.model.NativeAdWrapper;
import com.dorlelor.adsdk.util.AdUtils;
import com.facebook.ads.Helpers;
import com.facebook.ads.a;
import com.facebook.ads.i;
import com.facebook.ads.l;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one native ad for an app's page, source by source: attempt 1 the adnet list, attempt 2 (the
 * last) the two Facebook native placements, the first of which to load is delivered.
 */
public class AdManager {
    static String logTag = "AdManager";
    /**
     * Public and static, so changing it affects every AdManager.
     */
    public static String ADNET_URL = "http://api.adnet.example/v3/ads";

    /** Told when a clicked ad has been handled. */
    public interface LoadCallback {
        void onDone();
    }

    Context context;
    int appId;
    int pageId;
    private String fbPlacement1;
    private String fbPlacement2;
    AdCallback adCallback;
    RequestQueue tracker;
    List<NativeAdWrapper> psAds = new ArrayList<NativeAdWrapper>();
    /**
     * The index in psAds of the adnet ad that registerView shows when no Facebook ad was
     * delivered.
     */
    int adIndex;
    /**
     * 1 loads the adnet list and any other value loads the Facebook placements. After attempt 2 a
     * failure goes to onAdError.
     */
    int loadAttempt;
    boolean firstLoad;
    l nativeAd1;
    l nativeAd2;
    int nativeAd1Status;
    int nativeAd2Status;
    a bannerAd1;
    a bannerAd2;
    int bannerAd1Status;
    int bannerAd2Status;
    i interstitialAd1;
    i interstitialAd2;
    int interstitialAd1Status;
    int interstitialAd2Status;
    private NativeAdWrapper facebookAd;
    private Handler handler = new Handler(Looper.getMainLooper());
    private ReloadRunnable reloadRunnable = new ReloadRunnable(this);

    public AdManager(Context context, int appId, int pageId, String fbPlacement1, String fbPlacement2) {
        this.context = context;
        this.appId = appId;
        this.pageId = pageId;
        this.fbPlacement1 = fbPlacement1;
        this.fbPlacement2 = fbPlacement2;
        this.tracker = AdUtils.requestQueue(context);
    }

    public void setAdCallback(AdCallback callback) {
        this.adCallback = callback;
    }

    public void loadAd() {
        // Reset to 0 so that loadNextAd makes it 1 and every loadAd starts from the adnet list.
        loadAttempt = 0;
        loadNextAd();
    }

    /** Moves on to the next source. */
    void loadNextAd() {
        loadAttempt++;
        // The same runnable is posted every time, so destroy() can remove a pending one.
        handler.post(reloadRunnable);
    }

    /** The reload step: loads the source of the current attempt. */
    static void loadCurrentSource(AdManager manager) {
        if (manager.loadAttempt == 1) {
            manager.loadAdnet();
        } else {
            // The statuses go back to 0 before the new loads, so results from an earlier round are
            // not combined with these.
            manager.nativeAd1Status = 0;
            manager.nativeAd2Status = 0;
            manager.nativeAd1 = new l(manager.context, manager.fbPlacement1);
            manager.nativeAd1.a(new NativeAd1Listener(manager));
            manager.nativeAd1.a();
            manager.nativeAd2 = new l(manager.context, manager.fbPlacement2);
            manager.nativeAd2.a(new NativeAd2Listener(manager));
            manager.nativeAd2.a();
        }
    }

    /** Requests the adnet list; a failed request counts as both sources failing. */
    void loadAdnet() {
        // For example, appId 5 and pageId 2 request ADNET_URL?appid=5&pageid=2.
        tracker.add(new StringRequest(ADNET_URL + "?appid=" + appId + "&pageid=" + pageId, new AdResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Both -1, so the failure moves on to the next attempt, or to onAdError after the
                // last.
                onSourceResults(AdManager.this, -1, -1, null);
            }
        }));
    }

    /**
     * Combines the results of two sources (1 loaded, -1 failed, 0 not yet): the first to load is
     * delivered; when both failed the next attempt starts, or after the last the error is told.
     */
    static void onSourceResults(AdManager manager, int first, int second, NativeAdWrapper ad) {
        // True when exactly one source is 1. That ad is delivered while the other is pending or
        // failed. When the other also loads later, both are 1 and nothing is delivered twice.
        if ((first == 1) != (second == 1)) {
            manager.facebookAd = ad;
            // After destroy() the callback is null, and late answers are dropped.
            if (manager.adCallback != null) {
                manager.adCallback.onAdLoaded(ad);
            }
        } else if (first == -1 && second == -1) {
            if (manager.loadAttempt != 2) {
                manager.loadNextAd();
            } else if (manager.adCallback != null) {
                manager.adCallback.onAdError();
            }
        }
    }

    /**
     * Makes the view (and its children) show the delivered ad: a click on it is recorded, tracked
     * and handled, then the callback hears onAdShown. A shown adnet ad joins last_show_ad, so
     * that the next load picks the next one.
     */
    public void registerView(View view) {
        // Precondition: an ad was delivered, or psAds holds adIndex; otherwise get() throws.
        final NativeAdWrapper ad = facebookAd != null ? facebookAd : psAds.get(adIndex);
        List<View> views = new ArrayList<View>();
        views.add(view);
        // Only direct children join the list, so deeper descendants get no click listener.
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            views.add(((ViewGroup) view).getChildAt(n));
        }
        // A Facebook ad gets the view and the list and returns before last_show_ad, so only adnet
        // ads are recorded there.
        if (ad.getFacebookAd() != null) {
            ad.getFacebookAd().a(view, views);
            return;
        }
        // Appends "#" and the id. For example, "" followed by ids 12 and 34 gives "#12#34". The
        // string only grows.
        Helpers.putPreference(context, "last_show_ad", Helpers.getPreference(context, "last_show_ad", "") + "#" + ad.getId());
        for (View clickable : views) {
            // Replaces any click listener already set on the view or its children.
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.recordClick();
                    // The null WebView makes handleClick open the URL in another app. onAdShown
                    // follows even when the ad has no click URL.
                    ad.handleClick(context, new LoadCallback() {
                        @Override
                        public void onDone() {
                            if (adCallback != null) {
                                adCallback.onAdShown();
                            }
                        }
                    }, null);
                }
            });
        }
    }

    public void destroy() {
        // Answers still arriving find no callback. Requests already queued are not cancelled.
        adCallback = null;
        handler.removeCallbacks(reloadRunnable);
    }
}
