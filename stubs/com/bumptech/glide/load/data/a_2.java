// Stand-in for Glide's LocalUriFetcher: opens a content, file or resource URI through the ContentResolver.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class a_2 implements e_2 {
    private final ContentResolver resolver;
    private final Uri uri;
    public final int kind;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public InputStream loadData() throws IOException {
        // Returns what the resolver gives, while Glide throws FileNotFoundException on a null
        // stream.
        return resolver.openInputStream(uri);
    }
}
