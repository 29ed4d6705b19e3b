/*
 * Opens the app from the package manager's launch intent, as a launcher would. Real-time pauses
 * let network answers arrive, and fake-clock idling moves past the splash delay. The intent the
 * splash starts then opens the main screen. Each screen's decor view is drawn into a bitmap and
 * written as a PNG, and its path is printed.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host as a launcher would, lets the splash run out into the main screen and
 * writes a picture of each screen under target/screens. Not part of the test run; it asserts
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launch intent names the launcher activity in the manifest. If there is none it is
        // null, and open() would throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        // settle() runs before the clock moves, so the config answer arrives while the splash is
        // still waiting.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        picture(splash);
        // Seven more seconds carry the clock past the splash's switch to the main screen, so the
        // next started activity is there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        settle();
        picture(main);
    }

    /** Gives the network two seconds to answer, delivering what comes. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 100 ms give two seconds of real time. idle() runs posted work without
        // advancing the test clock.
        for (int n = 0; n < 20; n++) {
            TimeUnit.MILLISECONDS.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The class named in the intent is loaded by name. The unchecked cast passes any class;
        // one that is not an Activity would fail at buildActivity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent gives the activity its launch intent and extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void picture(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The qualifiers give a 360x640 dp screen at xhdpi, twice density, so the decor view is
        // 720x1280 pixels. A zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode is what makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and activities with the same simple name
        // overwrite each other's file.
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + activity.getClass().getSimpleName() + ", picture: " + file.getAbsolutePath());
    }
}
