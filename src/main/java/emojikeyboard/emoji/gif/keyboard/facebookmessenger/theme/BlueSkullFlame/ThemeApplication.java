/*
 * Application subclass that stores itself in onCreate so other classes can reach the shared
 * interstitialAd through getInstance.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame;

import android.app.Application;

import com.a.a.a_2;
import com.facebook.ads.i;

public class ThemeApplication extends Application {

    public i interstitialAd;

    static {
        a_2.a(ThemeApplication.class);
    }

    private static ThemeApplication instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        ThemeApplication.instance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized ThemeApplication getInstance() {
        return ThemeApplication.instance;
    }
}
