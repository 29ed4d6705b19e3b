/*
 * Tests the splash screen's three paths. A good config from TestServer is cached in the default
 * preferences, loads the interstitial and opens MainActivity after seven seconds. An unreadable
 * answer clears the cached keyboard package, so the defaults apply. With no active network, a
 * toast appears and MainActivity opens after three seconds without an interstitial.
 * AdsApi.CONFIG_URL is set before the activity is built, and idleFor moves the main looper's test
 * clock to reach each deadline.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorlelor.adsdk.TestServer;

import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.api.AdsApi;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util.ConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void onlineCachesTheFetchedConfigLoadsTheInterstitialAndOpensMainAfterSevenSeconds() throws Exception {
        // The answer has no facebook_native_mainpage key; the assertion below shows it is cached
        // as an empty string.
        TestServer server = new TestServer("{\"kbd_pkgname\":\"com.example.kbd\",\"solo_appid\":\"7\",\"solo_slotid\":\"8\",\"facebook_start_page_inid\":\"start_page\"}");
        AdsApi.CONFIG_URL = server.url() + "/v3/config";
        // The start time is taken before the activity is built, so the seven seconds count from
        // its creation on the test clock.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
        // b() turns true only after the interstitial's posted load runs with a non-empty
        // placement, here start_page.
        TestServer.waitFor(() -> ThemeApplication.getInstance().interstitialAd != null && ThemeApplication.getInstance().interstitialAd.b());
        server.stop();
        assertEquals("com.example.kbd", prefs.getString("new_keyboard_package_name_cache", null));
        assertEquals("start_page", prefs.getString("facebook_start_page_inid", null));
        assertEquals("", prefs.getString("facebook_native_mainpage", null));

        // Idles up to 6.9 s after start. If setup already used 300 ms, this idles 6600 ms. The 200
        // ms that follows then crosses the seven-second mark at 7.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 6900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The spinner's endless animation moves the test clock on by itself, so the count may lag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the extra two seconds the bar must be full and the message must read the
        // downloading text.
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals(splash.getString(R.string.downloading), ((TextView) splash.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aBadConfigAnswerClearsTheCacheAndLeavesTheDefaults() throws Exception {
        TestServer server = new TestServer("not json");
        AdsApi.CONFIG_URL = server.url() + "/v3/config";
        // A cached package is stored first so the test can show the bad answer removes it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("new_keyboard_package_name_cache", "com.example.old").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits only until the interstitial exists, not until it loads.
        TestServer.waitFor(() -> ThemeApplication.getInstance().interstitialAd != null);
        server.stop();
        // Runs the interstitial's posted load. Under the defaults it stays unloaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ThemeApplication.getInstance().interstitialAd.b());
        // With the cache cleared, loadAdsInfo returns the default keyboard package.
        assertEquals("com.example.keyboard", ConfigUtils.loadAdsInfo(splash).kbd_pkgname);
    }

    @Test
    public void offlineToastsAndOpensMainAfterThreeSecondsOnTheDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // No active network info makes the device look offline to the splash screen.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(splash.getString(R.string.check_your_network), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Offline, no interstitial is ever created.
        assertNull(ThemeApplication.getInstance().interstitialAd);
        assertEquals("com.example.keyboard", ConfigUtils.loadAdsInfo(splash).kbd_pkgname);
        // Integer.valueOf throws if the default solo_appid is not a number, which also fails the
        // test.
        assertTrue(Integer.valueOf(ConfigUtils.loadAdsInfo(splash).solo_appid) > 0);
    }
}
