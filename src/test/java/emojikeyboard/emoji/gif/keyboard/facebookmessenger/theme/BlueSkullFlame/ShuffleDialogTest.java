/*
 * Tests the shuffle button's ad dialog with the app list served by TestServer. Each test sets
 * AdManager.ADNET_URL before MainScreenTest.start builds the screen. shuffle() then waits for the
 * fragment's nativeAd, taps the button and takes the latest dialog. The first test covers the
 * rotation through the served apps and a click. The second covers the placement ads that fill in
 * when the list is empty or the server no longer answers.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlelor.adsdk.AdManager;
import com.dorlelor.adsdk.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShuffleDialogTest {

    /** Waits for the next ad, taps shuffle and returns the dialog that shows it. */
    private static Dialog shuffle(final MainFragment fragment) throws Exception {
        // waitFor sleeps in real time and idles the looper, so the network answer from another
        // thread gets delivered.
        TestServer.waitFor(() -> fragment.nativeAd != null);
        fragment.getActivity().findViewById(R.id.shuffleButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.ad_title)).getText().toString();
    }

    @Test
    public void shuffleShowsTheAdnetAdsInTurnAndAClickOpensTheAd() throws Exception {
        TestServer server = new TestServer(TestServer.ADS);
        // The URL must be set before start(), because building the screen begins the ad load.
        AdManager.ADNET_URL = server.url() + "/v3/ads";
        MainFragment fragment = MainScreenTest.start("");

        Dialog dialog = shuffle(fragment);
        assertEquals("App One", title(dialog));
        assertEquals("First", ((TextView) dialog.findViewById(R.id.ad_detail)).getText().toString());
        final ImageView image = (ImageView) dialog.findViewById(R.id.ad_dialog_image);
        // Polls until the image view holds a 64-pixel-wide bitmap. The cast expects a
        // BitmapDrawable to be set already; any exception ends the wait and fails the test.
        TestServer.waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);
        dialog.findViewById(R.id.ad_call_to_action).performClick();
        // The call-to-action opens the first app's click_url and dismisses the dialog.
        assertEquals("https://example.com/app1", shadowOf(fragment.getActivity()).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // Each shuffle() waits again for nativeAd before tapping, so the next ad in turn is ready.
        assertEquals("App Two", title(shuffle(fragment)));
        // Every ad was shown: the rotation starts over.
        assertEquals("App One", title(shuffle(fragment)));
        server.stop();
    }

    @Test
    public void theFacebookPlacementsFillInForAnEmptyOrMissingAdnetAnswer() throws Exception {
        // An empty apps array leaves no served ad, so placement ads must fill in.
        TestServer server = new TestServer("{\"apps\":[]}");
        AdManager.ADNET_URL = server.url() + "/v3/ads";
        MainFragment fragment = MainScreenTest.start("");

        Dialog dialog = shuffle(fragment);
        // The title is "Ad " plus the placement, which shows the first placement's ad was used.
        assertEquals("Ad YOUR_FACEBOOK_PLACEMENT_ID_1", title(dialog));
        // Stopping the server makes later requests fail, which covers the missing-answer case.
        server.stop();
        dialog.findViewById(R.id.ad_call_to_action).performClick();
        assertFalse(dialog.isShowing());

        final Dialog last = shuffle(fragment);
        assertEquals("Ad YOUR_FACEBOOK_PLACEMENT_ID_1", title(last));

        // A tap while the load that the last dialog started is still running: that load's ad shows.
        last.dismiss();
        fragment.getActivity().findViewById(R.id.shuffleButton).performClick();
        // The condition checks the dismissed dialog object itself, so this same instance must be
        // shown again rather than a new dialog.
        TestServer.waitFor(() -> last.isShowing());
    }
}
