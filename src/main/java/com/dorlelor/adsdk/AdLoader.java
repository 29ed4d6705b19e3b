package com.dorlelor.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dorlelor.adsdk.model.NativeAdWrapper;
import com.facebook.ads.l;
import com.facebook.ads.o;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads several native ads at once, a few Facebook ads of one placement and the adnet list, and
 * hands them all to its listener once both sources have answered.
 */
public class AdLoader {
    static String TAG = "AdLoader";
    private static final int FACEBOOK_ADS = 3;

    public interface NativeAdsListener {
        void onAdsLoaded(List<NativeAdWrapper> ads);
    }

    NativeAdsListener listener;
    Context context;
    /** Where clicked ads open; without one they open in another app. */
    WebView webView;
    /** The Facebook ads: 0 loading, 1 loaded, -1 failed. */
    int ads1Status;
    private boolean psAnswered;
    private o facebookAds;
    private AdManager adnet;

    public AdLoader(Context context, WebView webView, int appId, int pageId, String fbPlacement, NativeAdsListener listener) {
        this.context = context;
        this.webView = webView;
        this.listener = listener;
        // AdStateListener must change ads1Status from 0, or deliverWhenAnswered never delivers.
        this.facebookAds = new o(context, fbPlacement, FACEBOOK_ADS);
        // The empty Facebook placements are never used, because loadAdnetAds starts this manager
        // at its last attempt and so it never reaches the Facebook step.
        this.adnet = new AdManager(context, appId, pageId, "", "");
    }

    public void load() {
        facebookAds.a(new AdStateListener(this));
        facebookAds.a();
        // The adnet side is posted to the main looper, so it starts after load() returns, on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new LoadAdsRunnable(this));
    }

    /** Clicks on the view record and open the ad. */
    public void bind(View view, NativeAdWrapper ad) {
        view.setOnClickListener(new AdClickListener(this, ad));
    }

    /** Loads the adnet ads through the SDK's own adnet load, as its last attempt. */
    static void loadAdnetAds(final AdLoader loader) {
        loader.adnet.setAdCallback(new AdCallback() {
            @Override
            public void onAdLoaded(NativeAdWrapper ad) {
                loader.psAnswered = true;
                deliverWhenAnswered(loader);
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdError() {
                loader.psAnswered = true;
                deliverWhenAnswered(loader);
            }
        });
        // Attempt 2 is the last. A failed adnet request therefore reaches onAdError, which marks
        // the adnet as answered, instead of moving on to the Facebook step.
        loader.adnet.loadAttempt = 2;
        loader.adnet.loadAdnet();
    }

    /** Hands the ads to the listener once both sources have answered. */
    static void deliverWhenAnswered(AdLoader loader) {
        // Either side may answer first. A failure still counts as an answer, so delivery happens
        // even when one or both sources failed.
        if (loader.ads1Status == 0 || !loader.psAnswered) {
            return;
        }
        List<NativeAdWrapper> ads = new ArrayList<NativeAdWrapper>();
        // Calls b() until it returns null and wraps each result. The Facebook ads come before the
        // adnet ones in the list.
        for (l ad = loader.facebookAds.b(); ad != null; ad = loader.facebookAds.b()) {
            ads.add(new NativeAdWrapper(ad));
        }
        // On adnet failure this adds whatever psAds holds, which starts empty.
        ads.addAll(loader.adnet.psAds);
        loader.listener.onAdsLoaded(ads);
    }
}
