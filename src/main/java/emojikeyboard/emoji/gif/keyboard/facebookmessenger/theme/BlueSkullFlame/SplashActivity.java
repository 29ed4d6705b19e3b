/*
 * Shows a splash screen with a logo, a spinner and a progress bar that counts from 0 to 100 on a
 * timer, then opens MainActivity when a timeout fires. When the network is available, it also
 * fetches ad settings in the background. One Handler drives three runnables: the frame, progress
 * and timeout tasks. onPostCreate schedules them, and onDestroy removes them all. Fetched settings
 * are written to the default SharedPreferences, with empty strings on a null result or failure.
 * The settings are then reloaded with ConfigUtils and used to create the interstitial stored on
 * ThemeApplication.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.i;

import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.api.AdsApi;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util.AppUtils;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util.ConfigUtils;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util.RequestCallback;

import java.util.Random;

public class SplashActivity extends Activity {

    private TextView messageText;
    private ImageView logoView;
    private ImageView spinnerView;

    private int frameIndex = 0;
    /**
     * The array holds a single frame, so (0 + 1) % 1 keeps frameIndex at 0 and each tick sets the
     * same image.
     */
    private int[] frames = new int[]{R.drawable.spinner_00};

    private ProgressBar progressBar;
    private TextView percentText;

    /**
     * Fires once after timeoutMs, opening MainActivity and finishing this splash screen.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };
    private Handler handler = new Handler();
    private int progress = 0;

    private Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself, so it runs every 600 ms until onDestroy removes it.
            frameIndex = (frameIndex + 1) % frames.length;
            spinnerView.setImageResource(frames[frameIndex]);
            scheduleFrame();
        }
    };

    /**
     * The first mark falls in 20..54 and the second in 55..79, so the first is always lower and
     * the messages change in order. Both are static, so they are picked once per process.
     */
    private static final int firstMarkProgress = new Random().nextInt(35) + 20;
    private static final int secondMarkProgress = new Random().nextInt(25) + 55;

    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Each tick adds 1%; at 100 the task stops rescheduling itself.
            if (progress < 100) {
                ++progress;
                progressBar.setProgress(progress);
                percentText.setText(progress + "%");
                if (progress == firstMarkProgress) {
                    messageText.setText(R.string.searching);
                } else if (progress == secondMarkProgress) {
                    messageText.setText(R.string.downloading);
                }
                scheduleProgress();
            }
        }
    };
    /**
     * Both values are set in onPostCreate before the first scheduleProgress call.
     */
    private int tickDelayMs;
    private int timeoutMs;

    private void scheduleFrame() {
        // Removing before posting keeps at most one pending frameTask.
        handler.removeCallbacks(frameTask);
        handler.postDelayed(frameTask, 600);
    }

    private void scheduleProgress() {
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, tickDelayMs);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    AdsApi.AdsInfo config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the no-title feature are set before setContentView;
        // requestWindowFeature must come first or it throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // When offline, no fetch happens: the preference keys keep whatever an earlier run stored,
        // and no interstitial is created here.
        if (AppUtils.isNetworkAvailable(this)) {
            AdsApi.doGetAdsInfos(this, new RequestCallback() {
                @Override
                public void onSuccess(Object info) {
                    // A result that is not an AdsInfo is treated the same as null.
                    AdsApi.AdsInfo result = info instanceof AdsApi.AdsInfo ? (AdsApi.AdsInfo) info : null;
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit();
                    if (result != null) {
                        editor.putString("new_keyboard_package_name_cache", result.kbd_pkgname).commit();
                        editor.putString("solo_slotid", result.solo_slotid).commit();
                        editor.putString("solo_appid", result.solo_appid).commit();
                        editor.putString("facebook_banner_id", result.facebook_banner_id).commit();
                        editor.putString("facebook_result_page_id", result.facebook_result_page_id).commit();
                        editor.putString("facebook_banner_mainpage", result.facebook_banner_mainpage).commit();
                        editor.putString("facebook_native_mainpage", result.facebook_native_mainpage).commit();
                        editor.putString("facebook_interstitial_id", result.facebook_interstitial_id).commit();
                        editor.putString("facebook_start_page_inid", result.facebook_start_page_inid).commit();
                    } else {
                        editor.putString("new_keyboard_package_name_cache", "").commit();
                        editor.putString("solo_slotid", "").commit();
                        editor.putString("solo_appid", "").commit();
                        editor.putString("facebook_banner_id", "").commit();
                        editor.putString("facebook_result_page_id", "").commit();
                        editor.putString("facebook_banner_mainpage", "").commit();
                        editor.putString("facebook_native_mainpage", "").commit();
                        editor.putString("facebook_interstitial_id", "").commit();
                        editor.putString("facebook_start_page_inid", "").commit();
                    }

                    config = ConfigUtils.loadAdsInfo(SplashActivity.this);
                    // The interstitial is created with the start-page id and stored on the
                    // application singleton, then a() is called on it.
                    ThemeApplication.getInstance().interstitialAd = new i(SplashActivity.this, config.facebook_start_page_inid);
                    ThemeApplication.getInstance().interstitialAd.a();
                }

                @Override
                public void onFailure() {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit();
                    editor.putString("new_keyboard_package_name_cache", "").commit();
                    editor.putString("solo_slotid", "").commit();
                    editor.putString("solo_appid", "").commit();
                    editor.putString("facebook_banner_id", "").commit();
                    editor.putString("facebook_result_page_id", "").commit();
                    editor.putString("facebook_banner_mainpage", "").commit();
                    editor.putString("facebook_native_mainpage", "").commit();
                    editor.putString("facebook_interstitial_id", "").commit();
                    editor.putString("facebook_start_page_inid", "").commit();

                    config = ConfigUtils.loadAdsInfo(SplashActivity.this);
                    ThemeApplication.getInstance().interstitialAd = new i(SplashActivity.this, config.facebook_start_page_inid);
                    ThemeApplication.getInstance().interstitialAd.a();
                }
            });
        }
        setContentView(R.layout.activity_splash);
        logoView = (ImageView) findViewById(R.id.splashLogoImageView);
        spinnerView = (ImageView) findViewById(R.id.spinnerImageView);
        messageText = (TextView) findViewById(R.id.message);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        percentText = (TextView) findViewById(R.id.percent);
        logoView.setImageResource(R.drawable.logo_14);
        // The spinner turns once around its vertical axis every 1200 ms, repeating forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(spinnerView, "rotationY", 0, 360).setDuration(1200);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops a pending timeoutTask from opening MainActivity after this
        // activity is gone.
        handler.removeCallbacks(frameTask);
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(timeoutTask);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (AppUtils.isNetworkAvailable(this)) {
            // The tick delay times 100 ticks equals the timeout: 100 x 70 = 7000 ms online, and
            // 100 x 30 = 3000 ms offline.
            tickDelayMs = 70;
            timeoutMs = 7000;
        } else {
            tickDelayMs = 30;
            timeoutMs = 3000;
            Toast.makeText(this, R.string.check_your_network, Toast.LENGTH_SHORT).show();
        }

        scheduleFrame();
        scheduleProgress();
        // Clearing first keeps only one timeout pending, even if this runs again.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeoutMs);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
