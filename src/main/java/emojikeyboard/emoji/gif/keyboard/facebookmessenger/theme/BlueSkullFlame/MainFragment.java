/*
 * Builds the theme's main screen: a JazzyViewPager whose first page is an inflated ad layout and
 * whose later pages show preview drawables, an apply button, and a shuffle button that pops up a
 * native-ad dialog. onCreateView must run first, because it loads appConfig, which
 * onActivityCreated, loadAd and onClick all read. Ads cycle through loadAd and showDialog. Each
 * shown dialog clears nativeAd and starts a fresh load. A shuffle tap that comes before any ad has
 * loaded sets showWhenLoaded, so onAdLoaded shows the dialog itself. onResume animates the shuffle
 * button, and onPause stops the ripple and closes the loading dialog.
 */
package emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.BlueSkullFlame;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Helpers;
import com.facebook.ads.a;
import com.facebook.ads.d;
import com.facebook.ads.l;
import com.facebook.ads.m;
import com.facebook.ads.n;
import com.dorlelor.adsdk.AdCallback;
import com.dorlelor.adsdk.AdManager;
import com.dorlelor.adsdk.model.NativeAdWrapper;
import com.umeng.analytics.MobclickAgent;

import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.api.AdsApi;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util.AppUtils;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.util.ConfigUtils;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view.DownloadDialog;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view.JazzyViewPager;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view.LightProgressDialog;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view.OutlineContainer;
import emojikeyboard.emoji.gif.keyboard.facebookmessenger.theme.view.RippleView;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated once in onActivityCreated and reused as pager page 0; the rendered native ad view
     * is placed in adContainer inside it.
     */
    ViewGroup adLayout;
    private ImageView shuffleButton;
    private JazzyViewPager viewPager;
    private MainPagerAdapter adapter;
    private Activity activity;
    private AlertDialog loadingDialog = null;
    private RippleView rippleView = null;
    private ArrayList<Drawable> drawables = null;
    /**
     * Set by onAdLoaded and cleared by showDialog, so a non-null value means a loaded ad is
     * waiting to be shown.
     */
    NativeAdWrapper nativeAd;
    /**
     * Set when shuffle is tapped with no ad ready, read in onAdLoaded, and reset by showDialog.
     */
    private boolean showWhenLoaded = false;
    private AdManager pingStartAd;
    /**
     * Built in onAdLoaded from the ad's image, title, description and button text; showDialog uses
     * it as the dialog content.
     */
    private ViewGroup dialogView = null;
    /**
     * Created lazily on the first showDialog and reused for every later show.
     */
    private Dialog dialog = null;
    l facebookNativeAd;
    LinearLayout adContainer;
    ViewGroup adWrapper;
    private AdsApi.AdsInfo appConfig;
    /**
     * Responds only to messages whose what is 0, by showing the cache-deletion error toast; other
     * codes are ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    Toast.makeText(MainFragment.this.activity, R.string.delete_cache_error, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity reference is kept so the ad callbacks can inflate views and build the
        // dialog later. appConfig has to be loaded here, because onActivityCreated reads it right
        // away.
        activity = getActivity();
        appConfig = ConfigUtils.loadAdsInfo(activity);
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // These views are looked up in the activity's hierarchy rather than this fragment's own
        // view, so they must exist in the activity layout by the time this runs.
        viewPager = (JazzyViewPager) getActivity().findViewById(R.id.keyboardView);
        rippleView = (RippleView) getActivity().findViewById(R.id.applyButton);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The ripple is half the screen width by a quarter of it; for example, a 1080 px wide
        // screen gives 540 x 270.
        int rw = displayMetrics.widthPixels / 2;
        int rh = rw / 2;
        rippleView.setDimension(rw, rh);
        rippleView.startWave();
        rippleView.setOnClickListener(this);
        loadingDialog = LightProgressDialog.create(getActivity(), R.string.holdon);
        shuffleButton = (ImageView) getActivity().findViewById(R.id.shuffleButton);
        getActivity().findViewById(R.id.rateButton).setOnClickListener(this);
        getActivity().findViewById(R.id.moreKeyboardsButton).setOnClickListener(this);
        getActivity().findViewById(R.id.downloadKeyboardButton).setOnClickListener(this);
        // Network availability is checked only once, here; when offline, the shuffle button is
        // GONE and gets no click listener, so no ad dialog can be requested from it.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            shuffleButton.setVisibility(View.VISIBLE);
            shuffleButton.setOnClickListener(this);
        }else {
            shuffleButton.setVisibility(View.GONE);
        }

        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adLayout = (ViewGroup) vi.inflate(R.layout.adlayout, null);
        adWrapper = (ViewGroup) adLayout.findViewById(R.id.ad_wrapper);
        adContainer = (LinearLayout) adLayout.findViewById(R.id.ad_container);

        // Created with the native ad id from appConfig; the callback is attached before a() is
        // called on the object.
        facebookNativeAd = new l(getActivity(), appConfig.facebook_native_mainpage);
        facebookNativeAd.a(new d() {

            @Override
            public void b(a ad) {
                // Callbacks for any object other than the current facebookNativeAd are ignored.
                if (facebookNativeAd == null || facebookNativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                if (facebookNativeAd != null) {
                    // When c() returns false, the container is left untouched.
                    if (!facebookNativeAd.c()) {
                        return;
                    }

                    // Remove the previous ad view
                    adContainer.removeAllViews();

                    // The container was just emptied, so the rendered view becomes its only child.
                    // The icon is then pinned to the top of its parent, and the wrapper is made
                    // visible.
                    View adView = Helpers.renderNativeAd(getActivity(), facebookNativeAd, m.HEIGHT_300, new n());

                    adContainer.addView(adView, 0);
                    ImageView icon = (ImageView) adLayout.findViewById(R.id.native_ad_icon);
                    // This cast assumes the icon's parent in adlayout is a RelativeLayout; any
                    // other parent type throws ClassCastException.
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
                    relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    icon.setLayoutParams(relativeParams);
                    adWrapper.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void a(a ad) {
            }

            @Override
            public void a() {
            }
        });
        facebookNativeAd.a();

        // Starts the first AdManager load early so that a shuffle tap can often find an ad already
        // loaded.
        loadAd();
        // The flag is written after the first event, so exactly one of natural_increased (keyboard
        // app absent) or not_natural_increased (present) is logged while the preference persists.
        if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("counted_natural_increased", false)) {
            if (!AppUtils.isAppInstalled(getActivity(), appConfig.kbd_pkgname)) {
                MobclickAgent.onEvent(getActivity(), "natural_increased");
            } else {
                MobclickAgent.onEvent(getActivity(), "not_natural_increased");
            }
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("counted_natural_increased", true).commit();
        }
        // The pager shows one page per drawable plus the ad page; with the single preview added
        // here, getCount returns 2.
        drawables = new ArrayList<Drawable>();
        // Clears any children left in the pager before the new adapter is set.
        viewPager.removeAllViews();
        drawables.add(getResources().getDrawable(R.drawable.theme_preview));

        adapter = new MainPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        if (rippleView != null) {
            rippleView.startWave();
        }

        // A final local copy so the listener below can reach the button.
        final ImageView shuffle = shuffleButton;
        ViewPropertyAnimator xAnim = shuffle.animate();
        // Cancelling first keeps repeated onResume calls from stacking animations.
        xAnim.cancel();
        // The button first slides right by a full screen width, out of view. When that finishes, a
        // sequence slides it back over 1000 ms and then wiggles it.
        xAnim.translationX(getResources().getDisplayMetrics().widthPixels).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatorSet allAnim = new AnimatorSet();

                int centerX = shuffle.getWidth() / 2;
                int centerY = shuffle.getHeight() / 2;
                shuffle.setPivotX(centerX);
                shuffle.setPivotY(centerY);
                ObjectAnimator animX = ObjectAnimator.ofFloat(shuffle, "translationX", 0);
                animX.setDuration(1000);
                animX.setInterpolator(new DecelerateInterpolator());

                // One wiggle rotates 0, -25, 25, -25, 25, 0 degrees at constant speed over 2000
                // ms.
                ObjectAnimator roundAnim = ObjectAnimator.ofFloat(shuffle, "rotation", 0, -25, 25, -25, 25, 0).setDuration(2000);
                roundAnim.setInterpolator(new LinearInterpolator());

                ArrayList<Animator> sequence = new ArrayList<Animator>();
                sequence.add(animX);
                sequence.add(roundAnim);

                // Each of the 20 clones waits 1500 ms before running. The whole sequence therefore
                // lasts 1000 + 2000 + 20 x (1500 + 2000) = 73000 ms.
                final int LOOP_COUNT = 20;
                for (int i = 0; i < LOOP_COUNT; ++i) {
                    ObjectAnimator clone = roundAnim.clone();
                    clone.setStartDelay(1500);
                    sequence.add(clone);
                }

                allAnim.playSequentially(sequence);
                allAnim.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        // The loading dialog shown by the apply path is closed here, so it is not still showing
        // when the user returns.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (rippleView != null) {
            rippleView.stopWave();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the most recent AdManager created by loadAd.
        if (pingStartAd != null) pingStartAd.destroy();
    }

    private void loadAd() {
        // Both ids are parsed with Integer.valueOf, so they must be decimal integer strings; any
        // other text throws NumberFormatException here.
        pingStartAd = new AdManager(getActivity(),
                Integer.valueOf(appConfig.solo_appid), Integer.valueOf(appConfig.solo_slotid),
                "YOUR_FACEBOOK_PLACEMENT_ID_1",
                "YOUR_FACEBOOK_PLACEMENT_ID_2");

        // Each call replaces pingStartAd with a new manager; the captured locals make the callback
        // register views with the manager that loaded the ad.
        MainFragment me = this;
        AdManager adManager = pingStartAd;
        pingStartAd.setAdCallback(new AdCallback() {

            @Override
            public void onAdLoaded(NativeAdWrapper nativeAd) {
                // The ad is stored even when null, but the dialog content is built only when both
                // the activity and the ad exist.
                me.nativeAd = nativeAd;
                if (me.activity != null && nativeAd != null) {
                    dialogView = (ViewGroup) LayoutInflater.from(me.activity).inflate(R.layout.md_dialog_ad_header, null, false);
                    ImageView imageView = (ImageView) dialogView.findViewById(R.id.ad_dialog_image);
                    TextView title = (TextView) dialogView.findViewById(R.id.ad_title);
                    TextView detail = (TextView) dialogView.findViewById(R.id.ad_detail);
                    Button button = (Button) dialogView.findViewById(R.id.ad_call_to_action);

                    nativeAd.loadImage(imageView);
                    title.setText(nativeAd.getTitle());
                    detail.setText(nativeAd.getDescription());
                    button.setText(nativeAd.getButtonText());
                    adManager.registerView(dialogView);
                    // The dialog opens automatically only if shuffle was tapped while no ad was
                    // ready.
                    if (showWhenLoaded && me.nativeAd != null) {
                        showDialog();
                    }
                }
            }

            @Override
            public void onAdShown() {
                // Showing the ad or failing to load it closes any open dialog.
                dismissDialog();
            }

            @Override
            public void onAdError() {
                dismissDialog();
            }

        });

        pingStartAd.loadAd();
    }


    /**
     * Does nothing when no dialog exists or it is not showing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showDialog() {
        // Dismissing first lets setContentView swap in the newest dialogView on the reused dialog.
        dismissDialog();
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.md_dialog);
        }
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.md_dialog_animation);
        dialog.show();
        // The shown ad is consumed: both flags are cleared and the next load starts immediately,
        // so a later shuffle tap may find an ad ready.
        showWhenLoaded = false;
        nativeAd = null;
        loadAd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moreKeyboardsButton:
            case R.id.downloadKeyboardButton:
                showDownloadDialog();
                break;
            case R.id.rateButton:
                AppUtils.openAppInStore(getActivity(), getActivity().getPackageName(), false);
                MobclickAgent.onEvent(getActivity(), "click_rate_button");
                break;
            case R.id.applyButton:
                Intent intent = new Intent();
                PackageManager pm = getActivity().getPackageManager();
                // The target is the keyboard app's activity named kbd_pkgname +
                // ".cool.MainActivity"; for a package p that is p.cool.MainActivity.
                // queryIntentActivities checks that it resolves on this device.
                intent.setClassName(appConfig.kbd_pkgname, appConfig.kbd_pkgname + ".cool.MainActivity");
                List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0;
                if (isIntentSafe) {
                    MobclickAgent.onEvent(getActivity(), "click_apply_button");
                    // Shows the loading dialog, applies this app's package as the theme, and opens
                    // ApplySuccessActivity; the dialog is closed later in onPause.
                    loadingDialog.show();
                    Helpers.applyTheme(getActivity(), getActivity().getPackageName());
                    Intent successIntent = new Intent(getActivity(), ApplySuccessActivity.class);
                    getActivity().startActivity(successIntent);
                } else {
                    MobclickAgent.onEvent(getActivity(), "show_download_dialog");
                    showDownloadDialog();
                }
                break;
            case R.id.shuffleButton:
                MobclickAgent.onEvent(getActivity(), "click_shuffle_btn");
                // If an ad is ready it is shown now; otherwise a load starts and the flag makes
                // onAdLoaded show the ad once it arrives.
                if (nativeAd != null) {
                    showDialog();
                } else {
                    loadAd();
                    showWhenLoaded = true;
                }
                break;
        }
    }


    /**
     * A new dialog is created on every call, for the keyboard package named in appConfig.
     */
    private void showDownloadDialog() {
        DownloadDialog downloadDialog = new DownloadDialog(getActivity(), appConfig.kbd_pkgname);
        downloadDialog.show();
    }

    /**
     * Page 0 is adLayout; page k of 1 or more shows drawables.get(k - 1).
     */
    final class MainPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View obj = null;
            // A position past the end yields null.
            if (position >= getCount()) {
                return obj;
            }
            if (position == 0) {
                // adLayout is reused, and a view can have only one parent, so it is detached
                // before being added again.
                container.removeView(adLayout);
                container.addView(adLayout);
                viewPager.setObjectForPosition(adLayout, position);
                obj = adLayout;
            } else {
                ImageView imageView = new ImageView(activity);
                imageView.setImageDrawable(drawables.get(position - 1));
                imageView.setPadding(5, 5, 5, 5);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(imageView);
                viewPager.setObjectForPosition(imageView, position);
                obj = imageView;
            }
            return obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes whichever view the pager recorded for this position through
            // setObjectForPosition.
            container.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return 1 + drawables.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // When the pager wraps a page in an OutlineContainer, the container's first child is
            // compared instead of the view itself.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == obj;
            } else {
                return view == obj;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every page be rebuilt whenever the data set is
            // reported as changed.
            return POSITION_NONE;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
}
