package com.google.android.gms.internal.measurement;

import adrequest.AdLoadRequest;

import android.app.Activity;

import app.media.AdLoadCallback;

import handlers.IndexedHandler;

import interstitial.AdManager;

/**
 * The app's interstitial slots: d is the splash ad, c the stats ad (loading while f_2), e the
 * image ad (loading while g_2).
 */
public final class C1_2 {
    public static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
    public static AdManager c;
    public static AdManager d;
    public static AdManager e;
    public static boolean f_2;
    public static boolean g_2;

    /** Returns the ready stats ad, asking for one when there is none and none is loading. */
    public static AdManager k(Activity activity) {
        if (c == null && !f_2) {
            f_2 = true;
            AdManager.load(activity, AD_UNIT, new AdLoadRequest(new IndexedHandler(8)), new AdLoadCallback(0));
        }
        return c;
    }

    /** Asks for the image ad when there is none and none is loading. */
    public static void q(Activity activity) {
        if (e == null && !g_2) {
            g_2 = true;
            AdManager.load(activity, AD_UNIT, new AdLoadRequest(new IndexedHandler(8)), new AdLoadCallback(1));
        }
    }
}
