// Stand-in for Glide's BaseRequestOptions: theme, signature and fit-center options.
package glideopts;

import android.content.res.Resources;

import cache.CacheKey;

public abstract class RequestOptionsBase {
    protected Resources.Theme theme;
    protected CacheKey signature;
    protected boolean fitCenter;

    public RequestOptionsBase withTheme(Resources.Theme theme) {
        this.theme = theme;
        return this;
    }

    public RequestOptionsBase withSignature(CacheKey signature) {
        this.signature = signature;
        return this;
    }

    public RequestOptionsBase fitCenter() {
        // This only sets a flag. Glide adds a FitCenter transform and downsampling.
        fitCenter = true;
        return this;
    }
}
