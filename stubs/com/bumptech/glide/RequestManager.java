// Stand-in for Glide's RequestManager: starts requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Unlike Glide's RequestManager, this stub holds no lifecycle or request tracker.
 */
public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(glide, this, Drawable.class, context).load(url);
    }
}
