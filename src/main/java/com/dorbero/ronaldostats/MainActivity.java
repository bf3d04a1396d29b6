/*
 * Hosts the main screen, a bar of three tabs (home stats, wallpapers, profile) plus a menu button,
 * and swaps one fragment at a time into fragment_container. The tabs are numbered 1, 2 and 3 in
 * currentTab and previousTab. onClick and onBackPressed update both numbers before calling
 * showFragment, which reads them to pick the slide direction. onCreate also styles the system
 * bars, queues a consent request on the consent executor, shows any interstitials already held in
 * InterstitialAds and loads the banner. Back on a non-home tab returns home; on home, two presses
 * within 1.5 seconds close the activity.
 */
package com.dorbero.ronaldostats;

import callbacks.IndexedCallback;

import tasks.IndexedTask;

import views.InsetsHelper;

import app.media.AdResetRunnable;
import app.media.CallbackHandler;
import app.media.ProfileFragment;
import app.media.StatsFragment;
import app.media.WallpaperFragment;

import databinding.ActivityMainBinding;

import app.stats.StatsLoadTask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import interstitial.AdManager;

import adrequest.AdLoadRequest;

import com.google.android.gms.ads.AdView;
import app.media.InterstitialAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import consentparams.ConsentParameters;

import handlers.IndexedHandler;

import app.wallpapers.WallpaperDownloader;

import compat.BaseActivity;

import consent.ConsentComponents;
import consent.ConsentExecutor;
import consent.ConsentState;
import consent.Provider;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * DEFAULT_INDEX + 1 gives the home tab number 1 used in onCreate.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Replaced by a fresh StatsFragment each time the home tab is shown, including from
     * onBackPressed.
     */
    public StatsFragment homeFragment;
    public WallpaperFragment secondaryFragment;
    /**
     * Set to the launch time in onCreate, then updated on each back press on the home tab that
     * does not close the app.
     */
    public Long lastBackPressTime;
    /**
     * Tab numbers are 1 for home, 2 for wallpaper and 3 for profile; previousTab is the tab left
     * by the last switch.
     */
    public int currentTab, previousTab;
    /**
     * Currently highlighted tab; a switch resets its background to tab_unselected before
     * highlighting the new tab and storing it here.
     */
    public TextView selectedNavView;
    public ActivityMainBinding binding;
    public AdView adView;

    /**
     * Builds a transaction with op 2, the code FragmentTransaction uses for replace, so the new
     * fragment takes the place of whatever fragment_container holds. It is never added to the back
     * stack, so the back action reaches onBackPressed instead of popping fragments, and the pop
     * animations stay 0. commitInternal(false) behaves like commit(), which throws if called after
     * the activity state has been saved.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = this.mFragments.mHost.mFragmentManager;
        BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
        // Slide direction depends on whether the new tab lies to the right of the previous one
        if (currentTab > previousTab) {
            // Example: going from home (1) to profile (3) gives 3 > 1, so the new fragment slides
            // in from the right; going from profile back to wallpaper (2 < 3) takes the else
            // branch.
            backStackRecord.mEnterAnim = R.anim.slide_in_right;
            backStackRecord.mExitAnim = R.anim.slide_out_left;
            backStackRecord.mPopEnterAnim = 0;
            backStackRecord.mPopExitAnim = 0;
            backStackRecord.doAddOp(R.id.fragment_container, fragment, null, 2);
        } else {
            // This branch also handles equal numbers. In onCreate both are 1, so the first
            // fragment slides in from the left.
            backStackRecord.mEnterAnim = R.anim.slide_in_left;
            backStackRecord.mExitAnim = R.anim.slide_out_right;
            backStackRecord.mPopEnterAnim = 0;
            backStackRecord.mPopExitAnim = 0;
            backStackRecord.doAddOp(R.id.fragment_container, fragment, null, 2);
        }
        backStackRecord.commitInternal(false);
    }

    @Override
    public final void onBackPressed() {
        // Off the home tab, back acts like tapping the home tab: the same highlight swap, a fresh
        // StatsFragment, and the tab bookkeeping done before showFragment.
        if (currentTab != 1) {
            selectedNavView.setBackgroundResource(R.color.tab_unselected);
            binding.homeTab.setBackgroundResource(R.color.tab_selected);
            selectedNavView = binding.homeTab;
            homeFragment = StatsFragment.newInstance();
            previousTab = currentTab;
            currentTab = 1;
            showFragment(homeFragment);
        } else {
            // A second press within 1.5 seconds closes the app
            if (lastBackPressTime + 1500 > System.currentTimeMillis()) {
                // The static progress dialogs of StatsLoadTask and WallpaperDownloader are
                // dismissed and set to null before finish(), so neither stays shown over the
                // closing window.
                if (StatsLoadTask.progressDialog != null) {
                    if (StatsLoadTask.progressDialog.isShowing()) {
                        StatsLoadTask.progressDialog.dismiss();
                    }
                    StatsLoadTask.progressDialog = null;
                }
                if (WallpaperDownloader.progressDialog != null) {
                    if (WallpaperDownloader.progressDialog.isShowing()) {
                        WallpaperDownloader.progressDialog.dismiss();
                    }
                    WallpaperDownloader.progressDialog = null;
                }
                finish();
            } else {
                // Example: a first press at time t records t and shows the toast. A press at t +
                // 800 ms passes the check, since t + 1500 > t + 800, and closes the app. A press
                // at t + 2000 records a new time and shows the toast again.
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "Please click again to close", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView inflates the layout first, then bindToAddedViews attaches the binding to
        // the views already added instead of inflating them again.
        setContentView(R.layout.activity_main);
        binding = (ActivityMainBinding) DataBindingUtil.bindToAddedViews(this, R.layout.activity_main);
        EdgeToEdge.enable(this);
        ConstraintLayout mainLayout = binding.rootLayout;
        // IndexedCallback(7) is the insets listener for the root layout, set because EdgeToEdge
        // lets content draw under the system bars.
        IndexedCallback insetsListener = new IndexedCallback(7);
        InsetsHelper.setListener(mainLayout, insetsListener);
        Window window = getWindow();
        // Translucent status is cleared and system-bar background drawing enabled so that
        // setStatusBarColor takes effect; the light-status-bar flag makes the status icons dark on
        // that color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.tab_unselected));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        homeFragment = StatsFragment.newInstance();
        // Both tab numbers start at 1, so a later switch to tab 2 or 3 slides in from the right.
        currentTab = DEFAULT_INDEX + 1;
        previousTab = DEFAULT_INDEX + 1;
        // Gives lastBackPressTime a value before any back press, since onBackPressed unboxes it; a
        // press on home within 1.5 s of launch therefore closes at once.
        lastBackPressTime = System.currentTimeMillis();
        showFragment(homeFragment);
        selectedNavView = binding.homeTab;
        binding.homeTab.setOnClickListener(this);
        binding.wallpaperTab.setOnClickListener(this);
        binding.profileTab.setOnClickListener(this);
        binding.menuButton.setOnClickListener(this);
        FirebaseAnalytics.getInstance(this);
        ConsentParameters consentRequestParameters = new ConsentParameters(0);
        ConsentState consentInformation = (ConsentState) ((Provider) ConsentComponents.from(this).informationProvider).get();
        CallbackHandler callbackHandler = new CallbackHandler(1, this);
        IndexedCallback failureListener = new IndexedCallback(8);
        // The requested flag is set under the consent state's own lock before the request task is
        // built and queued.
        synchronized (consentInformation.lock) {
            consentInformation.requested = true;
        }
        ConsentComponents consentComponents = consentInformation.components;
        IndexedTask consentRequest = new IndexedTask(consentComponents, this, consentRequestParameters, callbackHandler, failureListener, 7);
        ConsentExecutor consentExecutor = (ConsentExecutor) consentComponents.executor;
        // The consent request runs on the consent executor, not inline; its outcome goes to
        // callbackHandler or failureListener.
        consentExecutor.execute(consentRequest);
        AdManager interstitialAd = InterstitialAds.splashAd;

        // The AdManager read from InterstitialAds.splashAd is used only when it is non-null.
        if (interstitialAd != null) {
            // The content callback is attached before show so it is in place for the whole
            // display; the splash ad gets AdResetRunnable(0) and the stats ad below gets
            // AdResetRunnable(1).
            interstitialAd.setContentCallback(new AdResetRunnable(0));
            InterstitialAds.splashAd.show(this);
        }
        adView = findViewById(R.id.adView);
        // The banner request wraps an IndexedHandler(8), the same shape SplashScreen uses for its
        // interstitial request.
        IndexedHandler adRequest = new IndexedHandler(8);
        AdLoadRequest adRequests = new AdLoadRequest(adRequest);
        adView.a(adRequests);
        AdManager statsAd = InterstitialAds.statsAd;

        if (statsAd != null) {
            statsAd.setContentCallback(new AdResetRunnable(1));
            statsAd.show(this);
        }

        // The navigation bar gets tab_unselected here, matching the status bar, while Menu and
        // SplashScreen use nav_bar.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.tab_unselected));
    }

    @Override
    public void onClick(View v) {
        // menu_button starts Menu without finishing this activity, so Menu's finish returns here
        // with the current tab unchanged.
        switch (v.getId()) {
            case R.id.menu_button:
                startActivity(new Intent(MainActivity.this, Menu.class));
                break;

            case R.id.profile_tab:
                // Each tab case is guarded by its own number, so tapping the tab already shown
                // does nothing and does not rebuild its fragment.
                if (currentTab != 3) {
                    selectedNavView.setBackgroundResource(R.color.tab_unselected);
                    binding.profileTab.setBackgroundResource(R.color.tab_selected);
                    selectedNavView = binding.profileTab;
                    // ProfileFragment is given an empty arguments bundle.
                    Fragment fragment3 = new ProfileFragment();
                    fragment3.setArguments(new Bundle());
                    previousTab = currentTab;
                    currentTab = 3;
                    showFragment(fragment3);
                }
                break;

            case R.id.wallpaper_tab:
                if (currentTab != 2) {
                    selectedNavView.setBackgroundResource(R.color.tab_unselected);
                    binding.wallpaperTab.setBackgroundResource(R.color.tab_selected);
                    selectedNavView = binding.wallpaperTab;
                    secondaryFragment = new WallpaperFragment();
                    // Each switch to the wallpaper tab also calls InterstitialAds.loadImageAd
                    // before the fragment is shown.
                    InterstitialAds.loadImageAd(MainActivity.this);
                    previousTab = currentTab;
                    currentTab = 2;
                    showFragment(secondaryFragment);
                }
                break;

            case R.id.home_tab:
                if (currentTab != 1) {
                    selectedNavView.setBackgroundResource(R.color.tab_unselected);
                    binding.homeTab.setBackgroundResource(R.color.tab_selected);
                    selectedNavView = binding.homeTab;
                    homeFragment = StatsFragment.newInstance();
                    previousTab = currentTab;
                    currentTab = 1;
                    showFragment(homeFragment);
                }
                break;
        }
    }
}
