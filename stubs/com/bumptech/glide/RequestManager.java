// Stand-in for Glide's RequestManager: starts requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide w;
    public final Context x;

    public RequestManager(Glide glide, Context context) {
        this.w = glide;
        this.x = context;
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(w, this, Drawable.class, x).load(url);
    }
}
