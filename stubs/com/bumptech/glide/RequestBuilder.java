// Stand-in for Glide's RequestBuilder: decodes a drawable resource id, a file or an http(s) URL off
// the main thread and sets the result on the ImageView on the main thread.
package com.bumptech.glide;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import glideopts.RequestOptionsBase;

import java.io.InputStream;
import java.net.URL;

public class RequestBuilder extends RequestOptionsBase {
    public final android.content.Context context;
    Object model;

    public RequestBuilder(Glide glide, RequestManager manager, Class type, android.content.Context context) {
        this.context = context;
    }

    /** The image: an Integer drawable id, an http(s) URL or a file path. */
    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public void into(final ImageView view) {
        if (fitCenter) {
            // Changes the view's scale type, while Glide leaves it and applies a fit-center
            // transformation to the image.
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        final Object source = model;
        final Resources res = view.getResources();
        final Handler main = new Handler(Looper.getMainLooper());
        // An earlier load into this view goes on and may land last, while Glide cancels the view's
        // previous request.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Drawable drawable = null;
            try {
                if (source instanceof Integer) {
                    drawable = res.getDrawable((Integer) source, theme);
                } else if (source != null && source.toString().startsWith("http")) {
                    try (InputStream in = new URL(source.toString()).openStream()) {
                        drawable = new BitmapDrawable(res, BitmapFactory.decodeStream(in));
                    }
                } else if (source != null) {
                    drawable = new BitmapDrawable(res, BitmapFactory.decodeFile(source.toString()));
                }
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + source, e);
            }
            Drawable result = drawable;
            main.post(() -> view.setImageDrawable(result));
        });
    }
}
