// Stand-in for Glide's AssetPathFetcher: opens an asset through the AssetManager.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class k_2 implements e_2 {
    private final AssetManager assets;
    private final String path;
    public final int kind;

    public k_2(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    /**
     * Glide's fetcher closes this stream in its cleanup; here the caller must close it.
     */
    @Override
    public InputStream loadData() throws IOException {
        return assets.open(path);
    }
}
