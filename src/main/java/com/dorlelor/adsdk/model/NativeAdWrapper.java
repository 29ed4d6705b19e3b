/*
 * Holds the text, image and click target of one native ad, either read from a JSON entry of the
 * adnet list or taken from an l object. Which constructor ran decides how every later call
 * behaves. With facebookAd set, image loading and click tracking go through that object. Otherwise
 * the image and the click report go through the shared Volley queue of AdUtils, and handleClick
 * opens the stored click URL.
 */
package com.dorlelor.adsdk.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.dorlelor.adsdk.AdManager;
import com.dorlelor.adsdk.util.AdUtils;
import com.facebook.ads.l;

import org.json.JSONObject;

/**
 * One native ad, from the adnet list or from a Facebook native ad.
 */
public class NativeAdWrapper {
    private static final String CLICK_EVENT_URL = "http://api.adnet.example/v3/event/click";

    private Context context;
    private String id;
    private String title;
    private String description;
    private String buttonText;
    private String imageUrl;
    private String clickUrl;
    private l facebookAd;

    /**
     * optString gives "" for a missing key, so an entry without click_url gets an empty string,
     * not null, and handleClick then opens nothing.
     */
    public NativeAdWrapper(JSONObject app, Context context) {
        this.context = context;
        id = app.optString("id");
        title = app.optString("title");
        description = app.optString("description");
        buttonText = app.optString("button_text");
        imageUrl = app.optString("image_url");
        clickUrl = app.optString("click_url");
    }

    /**
     * id, imageUrl, clickUrl and context stay null here, so getId returns null and the adnet
     * branches below must not run for this wrapper.
     */
    public NativeAdWrapper(l facebookAd) {
        this.facebookAd = facebookAd;
        title = facebookAd.h();
        description = facebookAd.j();
        buttonText = facebookAd.k();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public l getFacebookAd() {
        return facebookAd;
    }

    public void loadImage(final ImageView view) {
        // This check must come first because context is null for a wrapped l, so the queue lookup
        // below would not work for it.
        if (facebookAd != null) {
            l.a(facebookAd.f(), view);
            return;
        }
        // A maximum width and height of 0 decode the bitmap at full size, and the null error
        // listener means a failed download leaves the view as it was.
        AdUtils.requestQueue(context).add(new ImageRequest(imageUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }
        }, 0, 0, Bitmap.Config.ARGB_8888, null));
    }

    /** Tells the adnet that this ad was clicked; Facebook ads track their own clicks. */
    public void recordClick() {
        // A GET with the id as its only query parameter; the null listeners mean its answer and
        // any error are ignored.
        if (facebookAd == null) {
            AdUtils.requestQueue(context).add(new StringRequest(CLICK_EVENT_URL + "?id=" + id, null, null));
        }
    }

    /** Opens the ad's click URL, in webView when one is given, then tells the callback. */
    public void handleClick(Context context, AdManager.LoadCallback callback, WebView webView) {
        // A given webView takes precedence over starting another app. FLAG_ACTIVITY_NEW_TASK lets
        // startActivity work from a context that is not an Activity. callback.onDone is reached
        // even when the click URL is empty and nothing opened.
        if (!TextUtils.isEmpty(clickUrl) && webView != null) {
            webView.loadUrl(clickUrl);
        } else if (!TextUtils.isEmpty(clickUrl)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        callback.onDone();
    }
}
