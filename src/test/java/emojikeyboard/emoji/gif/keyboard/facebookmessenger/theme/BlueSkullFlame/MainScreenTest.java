/*
 * Robolectric tests of the main screen. start() stores the native placement preference, builds
 * MainActivity, drains the main looper and returns the fragment; ShuffleDialogTest reuses it.
 * Tests click the screen's buttons, then check broadcasts, started activities, the latest dialog
 * and the ad container. A shadow of the analytics library records event names so one test can
 * check that the apply click was reported.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Helpers;
import com.facebook.ads.internal.h.b_2;
import com.umeng.analytics.MobclickAgent;

import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view.DownloadDialog;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view.JazzyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The preference is written before the activity is built so it is in place while the screen
     * sets up. An empty string is the case anEmptyPlacementPlacesNoAd expects to leave no ad.
     */
    static MainFragment start(String nativePlacement) {
        // commit() writes synchronously, so the value is stored before setup reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("facebook_native_mainpage", nativePlacement).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The native ad answers through a post to the main looper, never inside the load call.
        // Without this idle the ad card would not be placed yet.
        shadowOf(Looper.getMainLooper()).idle();
        return (MainFragment) activity.getFragmentManager().findFragmentById(R.id.mainFragment);
    }

    /** Takes the events that the analytics library is handed. */
    @Implements(MobclickAgent.class)
    public static class AnalyticsEvents {
        /**
         * The list is static and never cleared here, so the test checks it with contains rather
         * than comparing the whole list.
         */
        static final List<String> events = new ArrayList<String>();

        @Implementation
        protected static void onEvent(Context context, String event) {
            events.add(event);
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the analytics library's classes. Without
     * it the shadow would not take effect.
     */
    @Test
    @Config(shadows = AnalyticsEvents.class, instrumentedPackages = "com.umeng.analytics")
    public void applyWithTheKeyboardInstalledSendsTheThemeAndOpensTheSuccessScreen() {
        // Registering an activity under that package makes the keyboard look installed. Compare
        // the next test, where the same click shows the download dialog instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.example.keyboard", "com.example.keyboard.cool.MainActivity"));
        MainFragment fragment = start("");
        fragment.getActivity().findViewById(R.id.applyButton).performClick();

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // get(0) expects the theme broadcast to be the first one sent.
        assertEquals(Helpers.ACTION_APPLY_THEME, broadcasts.get(0).getAction());
        assertEquals(fragment.getActivity().getPackageName(), broadcasts.get(0).getStringExtra(Helpers.EXTRA_THEME_PACKAGE));
        // getNextStartedActivity removes the intent it returns from the queue of started
        // activities.
        assertEquals(ApplySuccessActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AnalyticsEvents.events.contains("click_apply_button"));
    }

    @Test
    public void applyWithoutTheKeyboardOffersItsStorePage() {
        MainFragment fragment = start("");
        fragment.getActivity().findViewById(R.id.applyButton).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadDialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs anything the button click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        String store = shadowOf(fragment.getActivity()).getNextStartedActivity().getDataString();
        // The store address must carry the default keyboard package as id and a referrer
        // parameter.
        assertTrue(store, store.contains("?id=com.example.keyboard&referrer="));
    }

    @Test
    public void rateOpensThisAppsStorePageAndMoreKeyboardsOffersTheKeyboard() {
        MainFragment fragment = start("");
        fragment.getActivity().findViewById(R.id.rateButton).performClick();
        String store = shadowOf(fragment.getActivity()).getNextStartedActivity().getDataString();
        // The rate button's store address ends with this app's own package id.
        assertTrue(store, store.endsWith("?id=" + fragment.getActivity().getPackageName()));

        fragment.getActivity().findViewById(R.id.moreKeyboardsButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
    }

    @Test
    public void pageZeroShowsTheNativeAdCardOfTheConfiguredPlacement() {
        MainFragment fragment = start("main_native");
        // Page 0 is the ad, page 1 the theme preview.
        assertEquals(2, ((JazzyViewPager) fragment.getActivity().findViewById(R.id.keyboardView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, fragment.adWrapper.getVisibility());
        // The test expects the container's first child to be a b_2, whose texts hasText then
        // searches.
        b_2 card = (b_2) fragment.adContainer.getChildAt(0);
        // The texts come from the native ad: "Ad " plus the placement as title, and "Install" as
        // call to action.
        assertTrue(hasText(card, "Ad main_native"));
        assertTrue(hasText(card, "Install"));
    }

    @Test
    public void anEmptyPlacementPlacesNoAd() {
        MainFragment fragment = start("");
        assertEquals(View.GONE, fragment.adWrapper.getVisibility());
        assertEquals(0, fragment.adContainer.getChildCount());
    }

    /**
     * Searches depth first and stops at the first exact text match. The instanceof test in the
     * loop condition keeps the cast from throwing, so any other view that is not a TextView
     * returns false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            if (hasText(((ViewGroup) view).getChildAt(n), text)) {
                return true;
            }
        }
        return false;
    }
}
