// Stand-in for the ads SDK's banner AdView.
package com.google.android.gms.ads;

import adrequest.AdLoadRequest;
import adutil.AdLog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner; the stand-in has no ad server, so the view stays empty (no fill). */
    public void a(AdLoadRequest request) {
        AdLog.debug("Banner failed to load: No fill.");
    }
}
