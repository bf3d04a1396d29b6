// Stand-in for Glide's HttpGlideUrlLoader: http(s) URLs, equal models shared through the holder's model cache.
package delegates;

import app.versions.TaskHolder;

import com.bumptech.glide.load.data.e_2;

import fetching.Fetcher;
import fetching.Throttler;

import java.net.URL;

public final class DelegatingFetcher implements Fetcher {
    private final TaskHolder cacheHolder;

    public DelegatingFetcher(TaskHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }

    @Override
    public e_2 buildFetcher(Object model) {
        Throttler cache = (Throttler) cacheHolder.target;
        Object url;
        synchronized (cache) {
            url = cache.computeIfAbsent(model, key -> key);
        }
        // No timeout is set, unlike Glide's HttpUrlFetcher.
        return () -> new URL(url.toString()).openStream();
    }
}
