// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.
package fetching;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface Dispatcher {
    e_2 createAssetFetcher(AssetManager assets, String path);
}
