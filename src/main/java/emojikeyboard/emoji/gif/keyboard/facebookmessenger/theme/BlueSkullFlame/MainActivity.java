/*
 * Shows the main layout, then takes the i object stored on ThemeApplication and calls c() on it
 * only when it is non-null and b() is true.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.ads.i;

/**
 * Holds MainFragment, and shows the interstitial that the splash loaded, once.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        i interstitialAd = ThemeApplication.getInstance().interstitialAd;
        // The field is cleared before the check, so the stored object is used at most once, even
        // when b() is false or the activity is created again.
        ThemeApplication.getInstance().interstitialAd = null;
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();
        }
    }
}
