/*
 * Robolectric tests that run AdLoader against a TestServer built with a given adnet answer and
 * check the list its listener receives. load points AdManager.ADNET_URL at that server, waits for
 * the listener to fill loaded, and stops the server.
 */
package com.dorlelor.adsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dorlelor.adsdk.model.NativeAdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<NativeAdWrapper> loaded = new ArrayList<NativeAdWrapper>();

    private AdLoader load(String adnetAnswer) throws Exception {
        TestServer server = new TestServer(adnetAnswer);
        // ADNET_URL is static, so this changes the URL for every AdManager in the process; each
        // load sets it again.
        AdManager.ADNET_URL = server.url() + "/v3/ads";
        AdLoader loader = new AdLoader(context, null, 1, 2, "loader_native", new AdLoader.NativeAdsListener() {
            @Override
            public void onAdsLoaded(List<NativeAdWrapper> ads) {
                loaded.addAll(ads);
            }
        });
        loader.load();
        // Returns only after the listener has added at least one ad.
        TestServer.waitFor(() -> !loaded.isEmpty());
        server.stop();
        return loader;
    }

    @Test
    public void deliversTheFacebookAdsAndTheAdnetAdsOfAppsNotInstalled() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.app1";
        // Marks com.example.app1 as installed before loading; the expected titles below contain a
        // single adnet ad.
        shadowOf(context.getPackageManager()).installPackage(installed);
        load(TestServer.ADS);

        List<String> titles = new ArrayList<String>();
        for (NativeAdWrapper ad : loaded) {
            titles.add(ad.getTitle());
        }
        // The three placement ads come before the adnet ad, matching the order in which
        // deliverWhenAnswered builds its list.
        assertEquals(List.of("Ad loader_native #1", "Ad loader_native #2", "Ad loader_native #3", "App Two"), titles);
    }

    @Test
    public void anEmptyOrMalformedAdnetAnswerStillDeliversTheFacebookAds() throws Exception {
        load("{\"apps\":[]}");
        assertEquals(3, loaded.size());
        // Cleared so the wait in the second load does not pass on the first load's ads.
        loaded.clear();
        load("{}");
        assertEquals(3, loaded.size());
    }

    @Test
    public void aClickOnABoundViewOpensItsAd() throws Exception {
        AdLoader loader = load(TestServer.ADS);
        View view = new View(context);
        // Index 3 is the first ad after the three placement ads. The loader was built with a null
        // WebView, so the check reads the data of the next started activity.
        loader.bind(view, loaded.get(3));
        view.performClick();
        assertEquals("https://example.com/app1", shadowOf(context).getNextStartedActivity().getDataString());
    }
}
