// Stand-in for Glide's UriLoader: file, content and android.resource URIs.
package fetching;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

import java.util.Arrays;

public final class CallbackWrapper implements Fetcher {
    private final Probe factory;

    public CallbackWrapper(Probe factory) {
        this.factory = factory;
    }

    @Override
    public e_2 buildFetcher(Object model) {
        return model instanceof Uri && Arrays.asList("file", "content", "android.resource").contains(((Uri) model).getScheme())
                ? factory.createDataFetcher((Uri) model) : null;
    }
}
