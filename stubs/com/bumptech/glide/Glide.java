// Stand-in for Glide: the process-wide entry point that hands out request managers.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    static Glide glide;
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public class RequestManagerRetriever {
        public RequestManager get(Activity activity) {
            // A new manager on each call, while Glide keeps one per activity lifecycle.
            return new RequestManager(Glide.this, activity);
        }
    }
}
