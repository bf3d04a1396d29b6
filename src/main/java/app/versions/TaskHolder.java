/*
 * One class plays many unrelated roles: the final type field picks the role, and target holds the
 * object that role works on, chosen by whichever constructor runs. Each interface method casts
 * target to the class its role expects and then delegates to it. Calling a method that belongs to
 * another role therefore fails with ClassCastException, or with NullPointerException when target
 * was left null. createFetcher and populateView also branch on type themselves. Holders can nest:
 * type 25 wraps a type-23 holder, which is the shape createFetcher's default branch expects.
 */
package app.versions;

import adsupport.AdProvider;
import adsupport.FailureReporter;

import dbcore.AppCheckHost;
import dbcore.Combiner;
import dbcore.Listener;
import dbcore.Resolver;

import changes.ChangeListener;

import appcheck.Callback;

import requests.RequestData;

import viewcompat.ContentBuilder;
import viewcompat.ContentCompat;
import viewcompat.ViewCompat;

import accessibility.Sink;

import app.media.ProfileFragment;
import app.media.StatsFragment;

import app.profile.ProfileLoader;

import adloading.AdRequester;

import components.ComponentRef;
import components.ComponentSet;

import parts.Component;

import fetching.AssetFetcher;
import fetching.CallbackWrapper;
import fetching.Dispatcher;
import fetching.FetchParams;
import fetching.Fetcher;
import fetching.Loader;
import fetching.Probe;
import fetching.Throttler;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;

import fragments.FragmentStore;

import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.internal.ads.R7;
import com.google.android.gms.internal.ads.St;
import com.google.android.gms.internal.ads.W7;
import com.google.android.gms.internal.ads.uw;
import com.google.android.material.behavior.SwipeDismissBehavior;

import state.Holder;

import images.ImageLoader;

import builders.ComponentBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.WeakHashMap;

import logging.Logger;

import events.Event;
import events.EventListener;

import connection.TokenManager;

import ui.ClickListener;

import observers.Observer;

import banners.BannerAd;

import wrappers.ContentInfoWrapper;

import contentcompat.Compat;

import common.DataHolder;

import callbacks.FragmentCallback;

import adconfig.AdConfig;

import overlay.OverlayTracker;

import clips.ClipInfo;

import filesystem.FileUtils;

import handlers.MessageHandler;

import delegates.DelegatingFetcher;

public final class TaskHolder implements AdProvider, Callback, Listener, Sink, ContentBuilder, ClickListener, EventListener, uw, Observer, Loader, Probe, Dispatcher, ActivityResultCallback {
    public static TaskHolder sSharedInstance = null;
    public static volatile TaskHolder sInstance = null;
    /**
     * The object the current role works on; its runtime class must match the cast made by
     * whichever method is called.
     */
    public Object target;
    // selects which role this instance plays
    public final int type;

    /**
     * Role 29 wipes the shared preferences when they appear to have come back from a restore. A
     * marker file is kept in the directory from FileUtils.noBackupDir. If the marker is missing
     * while the preferences are non-empty, the preferences are treated as restored (as the log
     * message states) and cleared. The marker is created first, so the clear runs at most once
     * until the marker is removed.
     */
    public TaskHolder(Context context) {
        this.type = 29;
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = prefs;
        File nobackupDir = FileUtils.noBackupDir(context);
        File noBackupFile = new File(nobackupDir, "com.google.android.gms.appid-no-backup");
        if (!noBackupFile.exists()) {
            try {
                // If createNewFile returns false because the file appeared in the meantime, the
                // preferences are left as they are.
                if (noBackupFile.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = prefs.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            prefs.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // A failure to create the file is not rethrown and leaves the preferences
                // untouched. It is logged only when debug level (3) is loggable for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Role 18: target is the ProfileLoader that the default branch of populateView casts and
     * fills.
     */
    public TaskHolder(EditText editText) {
        this.type = 18;
        this.target = new ProfileLoader(editText);
    }

    public TaskHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.type = 14;
        // ClipInfo is used from API 25 on; older versions get a Logger built from the same three
        // values.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ClipInfo(contentUri, description, linkUri);
        } else {
            this.target = new Logger(contentUri, description, linkUri, 16);
        }
    }

    public TaskHolder(ClipData clip, int flags) {
        this.type = 9;
        // Role 9: target is whatever Compat.createClipData returns for this clip and these flags.
        this.target = Compat.createClipData(clip, flags);
    }

    public TaskHolder(int type) {
        this.type = type;
        // Type 7 gets a LinkedHashSet (the set removeListener edits), 20 an ArrayDeque, 23 a
        // Throttler, 25 a nested type-23 holder and 28 a bare Object. Every other value gets a
        // HashSet, such as the one VersionSnapshot locks and reads.
        switch (type) {
            case 7:
                this.target = new LinkedHashSet<>();
                return;
            case 20:
                this.target = new ArrayDeque<>();
                return;
            case 23:
                this.target = new Throttler(3, 500L);
                return;
            case 25:
                this.target = new TaskHolder(23);
                return;
            case 28:
                this.target = new Object();
                // Builds a Handler on the main looper whose messages go to a MessageHandler bound
                // to this holder.
                new Handler(Looper.getMainLooper(), new MessageHandler(0, this));
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    /**
     * Wraps an existing object for a role whose methods cast it. Examples are a
     * ContentInfo.Builder for buildOne and the set methods, or a FragmentManager for
     * onActivityResult.
     */
    public TaskHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * target stays null here, so any method that dereferences target throws NullPointerException
     * on such a holder.
     */
    public TaskHolder(int type, boolean raw) {
        this.type = type;
    }

    private final void onCallbackStart(Event event) {
    }

    private final void onCallbackStop(Event event) {
    }

    @Override
    public BannerAd getBannerAd() {
        AdRequester requester = (AdRequester) this.target;
        // Asks for an ad for the requester's own adUnit with format "BANNER" and an empty Bundle,
        // passing null or 0 for the other arguments. The value from result.get() is then cast to
        // BannerAd.
        return (BannerAd) requester.requestAd(requester.adUnit, null, "BANNER", null, null, 0, null, new Bundle(), null).result.get();
    }

    @Override
    public void onAppCheckTokenChanged(String value) {
        AppCheckHost appCheckHost = (AppCheckHost) this.target;
        ((Logger) appCheckHost.logger).log("App check token changed, triggering app check token refresh", null);
        TokenManager tokenManager = (TokenManager) appCheckHost.tokenManager;
        tokenManager.logger.log("App check token refreshed.", null, new Object[0]);
        // The token is stored before the connection check, so it is kept even while disconnected.
        tokenManager.token = value;
        // Only a connected manager reacts. A new non-null token triggers refresh(false), while a
        // cleared token sends an "unappcheck" request with an empty map.
        if (tokenManager.isConnected()) {
            if (value != null) {
                tokenManager.refresh(false);
            } else {
                com.bumptech.glide.c.g(tokenManager.isConnected(), "Must be connected to send unauth.");
                com.bumptech.glide.c.g(tokenManager.token == null, "App check token must not be set.");
                tokenManager.sendRequest("unappcheck", false, Collections.EMPTY_MAP, null);
            }
        }
    }

    @Override
    public ContentCompat buildOne() {
        // ContentInfo is an API 31 class, so this role only works on API 31 and later. The built
        // ContentInfo is wrapped twice before it is returned.
        return new ContentCompat(new ContentInfoWrapper(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public boolean swipeDismiss(View child) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        // Nothing happens unless swipeDismissBehavior.r(child) returns true; in that case the
        // child is moved a full width sideways and made fully transparent.
        boolean canSwipeDismissView = swipeDismissBehavior.r(child);
        if (canSwipeDismissView) {
            WeakHashMap weakHashMap = ViewCompat.tagsMap;
            boolean isRtl = child.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.d;
            // The side depends on the behavior's d value and the layout direction: 0 in RTL or 1
            // in LTR moves left, and anything else moves right. Example: a 300px-wide LTR child
            // with d = 1 is offset by -300.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                child.offsetLeftAndRight(-child.getWidth());
            } else {
                child.offsetLeftAndRight(child.getWidth());
            }
            child.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public void setExtras(Bundle bundle) {
        // setUri and setFlags likewise write into the ContentInfo.Builder in target through
        // Compat; buildOne later builds from whatever has been set.
        Compat.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentManager fragmentHolder = (FragmentManager) this.target;
        // Results are matched in launch order. The oldest pending entry is removed even when its
        // fragment can no longer be found, in which case the result is dropped with a warning.
        LaunchedFragmentInfo pendingRequest = (LaunchedFragmentInfo) fragmentHolder.mLaunchedFragments.pollFirst();
        if (pendingRequest == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        FragmentStore fragmentStore = fragmentHolder.mFragmentStore;
        String who = pendingRequest.mWho;
        Fragment fragment = fragmentStore.find(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        // The request code saved at launch is passed on, together with the result code and data
        // from the result.
        fragment.onActivityResult(pendingRequest.mRequestCode, activityResult.resultCode, activityResult.data);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri) {
        // Reads the uri through the ContentResolver held as target.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public void h(String label, int code, IOException exception, byte[] bytes, Map map) {
        ((FailureReporter) this.target).report(label, code, exception, bytes, map);
    }

    /**
     * Forwards all five values unchanged to the FailureReporter in target.
     */
    @Override
    public Object createComponents() {
        // touches ComponentSet so that its static state is initialised
        Object defaults = ComponentSet.DEFAULT;
        // The builder's fields are reordered for the constructor: the four components first, then
        // the two refs, then the holder.
        ComponentBuilder componentBuilder = (ComponentBuilder) this.target;
        Component first = (Component) componentBuilder.firstComponent;
        ComponentRef firstRef = (ComponentRef) componentBuilder.firstRef;
        ComponentRef secondRef = (ComponentRef) componentBuilder.secondRef;
        Component second = (Component) componentBuilder.secondComponent;
        Component third = (Component) componentBuilder.thirdComponent;
        Component fourth = (Component) componentBuilder.fourthComponent;
        Holder holder = (Holder) componentBuilder.holder;
        return new ComponentSet(first, second, third, fourth, firstRef, secondRef, holder);
    }

    @Override
    public Object evaluate(Resolver resolver, Object value, Object combiner) {
        RequestData request = (RequestData) value;
        // First resolves the incoming resolver through the Resolver in target, then hands that
        // result and the request to the combiner.
        return ((Combiner) combiner).apply(((Resolver) this.target).resolve(resolver), request);
    }

    @Override
    public Fetcher createFetcher(FetchParams fetchParams) {
        // Type 22 reads from the AssetManager in target and passes this holder along, and type 24
        // wraps this holder itself. Any other type treats target as a nested TaskHolder, as type
        // 25 sets up.
        switch (this.type) {
            case 22:
                return new AssetFetcher((AssetManager) this.target, 0, this);
            case 24:
                return new CallbackWrapper(this);
            default:
                return new DelegatingFetcher((TaskHolder) this.target);
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createAssetFetcher(AssetManager assetManager, String path) {
        // Builds the fetcher from the arguments alone; target is not read.
        return new k_2(assetManager, path, 1);
    }

    @Override
    public void handleEvent(Event event) {
        int currentType = this.type;
    }

    @Override
    public void setUri(Uri uri) {
        Compat.setUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void populateView(DataHolder reader) {
        switch (this.type) {
            // Type 12 writes a single String from the reader into the input field of the
            // StatsFragment reached through the FragmentCallback in target.
            case 12: {
                String value = (String) reader.read(String.class);
                ((StatsFragment) ((FragmentCallback) this.target).fragment).instance.binding.inputField.setText(value);
                return;
            }
            default: {
                // When the reader has no value, the loader keeps its previous entries, and those
                // are still bound below.
                boolean hasValue = reader.hasValue();
                ProfileLoader loader = (ProfileLoader) this.target;
                // Slots 0 to 10 of loader.values are filled in the order the keys appear, so
                // values must hold at least 11 entries, and the binding code below relies on that
                // fixed index layout.
                if (hasValue) {
                    ((String[]) loader.values)[0] = (String) reader.child("Age").read(String.class);
                    ((String[]) loader.values)[1] = (String) reader.child("Clup").read(String.class);
                    ((String[]) loader.values)[2] = (String) reader.child("ContractE").read(String.class);
                    ((String[]) loader.values)[3] = (String) reader.child("CurrentV").read(String.class);
                    ((String[]) loader.values)[4] = (String) reader.child("HighestDate").read(String.class);
                    ((String[]) loader.values)[5] = (String) reader.child("HighestV").read(String.class);
                    ((String[]) loader.values)[6] = (String) reader.child("Joined").read(String.class);
                    ((String[]) loader.values)[7] = (String) reader.child("ImgUrl").read(String.class);
                    ((String[]) loader.values)[8] = (String) reader.child("ClubIcon").read(String.class);
                    ((String[]) loader.values)[9] = (String) reader.child("Salary").read(String.class);
                    ((String[]) loader.values)[10] = (String) reader.child("MessiIcon").read(String.class);
                }
                ProfileFragment fragment = (ProfileFragment) loader.fragment;
                String[] values = (String[]) loader.values;
                // Slots 7, 8 and 10 hold image URLs, loaded into the player, club and badge
                // images; the other slots are shown as text.
                ImageLoader.get().load(values[7]).into(fragment.binding.playerImage);
                ImageLoader.get().load(values[8]).into(fragment.binding.clubImage);
                ImageLoader.get().load(values[10]).into(fragment.binding.badgeImage);
                // Only the age gets a suffix: "23" is shown as "23 years".
                fragment.binding.ageText.setText(values[0] + " years");
                fragment.binding.clubText.setText(values[1]);
                fragment.binding.currentValueText.setText(values[3]);
                fragment.binding.joinedText.setText(values[6]);
                fragment.binding.contractText.setText(values[2]);
                fragment.binding.salaryText.setText(values[9]);
                fragment.binding.highestValueText.setText(values[5]);
                fragment.binding.highestDateText.setText(values[4]);
                return;
            }
        }
    }

    /**
     * Synchronized on this holder, for type 7 whose target is a LinkedHashSet; removing a listener
     * that is not in the set changes nothing.
     */
    public synchronized void removeListener(ChangeListener listener) {
        ((LinkedHashSet) this.target).remove(listener);
    }

    @Override
    public void setFlags(int flags) {
        Compat.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * Runs the queued transactions of the host's FragmentManager right away instead of waiting for
     * them to be scheduled.
     */
    public void flush() {
        ((FragmentHostCallback) this.target).mFragmentManager.executePendingTransactions();
    }

    public void onOverlayEvent(St st) {
        OverlayTracker overlayTracker = (OverlayTracker) this.target;
        // getClass() forces a NullPointerException when target is null, before anything is read
        // from st.
        overlayTracker.getClass();
        String overlayId = st.b;
        // The string from st becomes overlayId only when it is non-empty and the AdConfig flag
        // stored under W7.yb is false.
        if (!TextUtils.isEmpty(overlayId)) {
            R7 flag = W7.yb;
            if (!((Boolean) AdConfig.instance.flags.get(flag)).booleanValue()) {
                overlayTracker.overlayId = overlayId;
            }
        }
        int code = st.a;
        // Codes 8160 to 8162 report a failure with the code as the "error" value; for example,
        // 8161 sends {"error": "8161"}. Codes 8152, 8155 and 8153 send the opened, close and
        // clicked events with an empty map.
        if (code == 8160 || code == 8161 || code == 8162) {
            HashMap hashMap = new HashMap();
            hashMap.put("error", String.valueOf(code));
            overlayTracker.sendEvent("onLMDOverlayFailedToOpen", hashMap);
            return;
        }
        if (code == 8152) {
            overlayTracker.sendEvent("onLMDOverlayOpened", new HashMap());
            return;
        }
        if (code == 8155) {
            overlayTracker.sendEvent("onLMDOverlayClose", new HashMap());
        } else if (code == 8153) {
            overlayTracker.sendEvent("onLMDOverlayClicked", new HashMap());
        } else if (code == 8157) {
            overlayTracker.overlayId = null;
            overlayTracker.overlayPayload = null;
            overlayTracker.overlayOpen = false;
        }
    }
}
