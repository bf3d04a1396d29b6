// Stand-in for Glide's AssetUriLoader: file:///android_asset/ URIs.
package fetching;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public final class AssetFetcher implements Fetcher {
    private static final String PREFIX = "file:///android_asset/";
    private final AssetManager assets;
    public final int kind;
    private final Dispatcher factory;

    public AssetFetcher(AssetManager assets, int kind, Dispatcher factory) {
        this.assets = assets;
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public e_2 buildFetcher(Object model) {
        String uri = model.toString();
        // Matches the text prefix, where Glide checks the scheme and first path segment.
        return model instanceof Uri && uri.startsWith(PREFIX) ? factory.createAssetFetcher(assets, uri.substring(PREFIX.length())) : null;
    }
}
