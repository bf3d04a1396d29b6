/*
 * Runs at launch: it styles the system bars and loads the logo through Glide with a cache
 * signature built from the app's version code and night-mode bits. It then starts Mobile Ads
 * initialization, where shared AdsInitializer locks and flags decide whether this call queues its
 * listener, reads a finished status or performs start-up itself. Finally it requests an
 * interstitial handled by SplashAdLoadCallback and starts a LaunchTask thread with the time taken
 * after that request.
 */
package com.dorbero.ronaldostats;

import callbacks.IndexedCallback;

import launch.LaunchTask;

import mobileads.AdsInitializer;
import mobileads.ContextHolder;
import adconfig.AdConfig;
import mobileads.InitRunnable;
import mobileads.InitStatusListener;

import views.InsetsHelper;

import app.media.AdsReadyListener;

import adutil.AdExecutors;
import adutil.AdLog;

import cache.CacheKey;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;

import app.media.SplashAdLoadCallback;

import interstitial.AdManager;

import adrequest.AdLoadRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.Ra;
import com.google.android.gms.internal.ads.W7;
import com.google.android.gms.internal.ads.u8;

import compat.BaseActivity;

import checks.StateChecks;

import handlers.IndexedHandler;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import glideopts.RequestOptionsBase;

import signature.AppVersionCache;
import signature.ThemedVersionKey;
import signature.VersionKey;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends BaseActivity {
    public static final int SPLASH_DELAY = 0;

    public ImageView logoView;
    public boolean initialized;

    @Override
    public final void onCreate(Bundle bundle) {
        // Starts true and is reassigned only in the already-initialized branch, where it records
        // whether the ads service is connected.
        boolean ready = true;
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        EdgeToEdge.enable(this);
        View layout = findViewById(R.id.splash_root);
        IndexedCallback insetsListener = new IndexedCallback(10);
        InsetsHelper.setListener(layout, insetsListener);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.tab_unselected));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setNavigationBarColor(getResources().getColor(R.color.nav_bar));
        logoView = (ImageView) findViewById(R.id.splash_logo);
        initialized = false;
        com.bumptech.glide.RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
        Integer logo = R.drawable.logo;
        requestManager.getClass();
        // The RequestManager comes from Glide's retriever for this activity, and the builder
        // targets Drawable loads of the logo resource.
        RequestBuilder drawableRequestBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        RequestOptionsBase requestBuilder = drawableRequestBuilder.load(logo);
        Context context = drawableRequestBuilder.context;
        // withTheme passes the context theme so the drawable resolves theme attributes as in this
        // activity.
        RequestOptionsBase requestOptions = (RequestBuilder) requestBuilder.withTheme(context.getTheme());
        ConcurrentHashMap appVersion = AppVersionCache.versions;
        String packageName = context.getPackageName();
        ConcurrentHashMap key = AppVersionCache.versions;
        // Version keys are cached per package name in a shared ConcurrentHashMap, so the package
        // manager is queried only while no key exists.
        CacheKey currentVersion = (CacheKey) key.get(packageName);
        if (currentVersion == null) {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException AppVersion) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), AppVersion);
            }
            // If the package lookup fails, a random UUID takes the place of the version code, so
            // the key matches no earlier cached entry.
            String versionCode = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
            VersionKey versionSig = new VersionKey(versionCode);
            // putIfAbsent returns the key another thread stored first, and that key is used; a
            // null return means versionSig was stored. If two threads race, both build keys, but
            // the second gets the first one back, so both use one key.
            currentVersion = (CacheKey) key.putIfAbsent(packageName, versionSig);
            if (currentVersion == null) {
                currentVersion = versionSig;
            }
        }
        // 0x30 is Configuration's night-mode mask: 0x20 for night and 0x10 for day. Switching
        // theme therefore changes the signature, and Glide does not reuse the logo cached for the
        // other theme.
        int nightName = context.getResources().getConfiguration().uiMode & 0x30;
        ((RequestBuilder) requestOptions.withSignature(new ThemedVersionKey(nightName, currentVersion))).into(logoView);
        AdsReadyListener onAdLoadListener = new AdsReadyListener();
        AdsInitializer MobileAds = AdsInitializer.getInstance();
        Object lock = MobileAds.lock;
        // Mobile Ads start-up: queue the listener, report a finished start-up, or start it once
        initialization:
        {
            synchronized (lock) {
                // initializing is set before the lock is released, so a concurrent caller queues
                // its listener instead of starting a second start-up.
                if (MobileAds.initializing) {
                    MobileAds.listeners.add(onAdLoadListener);
                    break initialization;
                } else if (MobileAds.initialized) {
                    synchronized (MobileAds.settingsLock) {
                        ready = MobileAds.service != null;
                        // In this branch the listener is not queued; a RemoteException while
                        // reading the status only logs a warning.
                        StateChecks.checkState("MobileAds.initialize() must be called prior to getting initialization status.", ready);

                        try {
                            AdsInitializer.toStatus(MobileAds.service.getStatus());
                        } catch (RemoteException e) {
                            AdLog.warn("Unable to get Initialization status.");
                        }
                    }
                    break initialization;
                } else {
                    MobileAds.initializing = true;
                    MobileAds.listeners.add(onAdLoadListener);
                }
            }
            // Start-up holds only settingsLock, not lock, so other callers can still take lock and
            // queue listeners while it runs.
            synchronized (MobileAds.settingsLock) {
                try {
                    MobileAds.connect(this);
                    MobileAds.service.setListener(new InitStatusListener(0, MobileAds));
                    MobileAds.service.setAdapterCreator(new Ra());
                    MobileAds.settings.getClass();
                    MobileAds.settings.getClass();
                } catch (RemoteException e) {
                    // A failure in connect or the setup calls is logged, and start-up still
                    // continues below.
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                W7.a(this);

                // Both background paths also need the W7.hb entry in AdConfig to be true.
                // Otherwise start-up runs on the calling thread.
                if (((Boolean) u8.a.p()).booleanValue() && ((Boolean) AdConfig.instance.flags.get(W7.hb)).booleanValue()) {
                    AdLog.debug("Initializing on bg thread");
                    AdExecutors.background.execute(new InitRunnable(MobileAds, 0));
                } else if (((Boolean) u8.b.p()).booleanValue() && ((Boolean) AdConfig.instance.flags.get(W7.hb)).booleanValue()) {
                    AdExecutors.secondary.execute(new InitRunnable(MobileAds, 1));
                } else {
                    AdLog.debug("Initializing on calling thread");
                    // Here the calling thread is the main thread running onCreate, so start() runs
                    // before onCreate returns.
                    MobileAds.start();
                }
                new ContextHolder(this);
                new ContextHolder(this);
                new ContextHolder(this);
            }
        }

        // Same request shape as MainActivity's banner: an AdLoadRequest wrapping
        // IndexedHandler(8).
        IndexedHandler adRequest = new IndexedHandler(8);
        AdLoadRequest adRequests = new AdLoadRequest(adRequest);
        AdManager.load(this, "ca-app-pub-0000000000000000/0000000000", adRequests, new SplashAdLoadCallback(this));
        // startTime is taken after the ad load is requested and passed with 10 to LaunchTask.
        // LaunchTask runs on its own thread, so onCreate returns without waiting for it.
        Long startTime = System.currentTimeMillis();
        new Thread(new LaunchTask(this,10, startTime)).start();
    }
}
