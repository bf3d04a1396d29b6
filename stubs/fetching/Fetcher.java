// Stand-in for Glide's ModelLoader: the data fetcher for a model, or null when the model is not handled.
package fetching;

import com.bumptech.glide.load.data.e_2;

public interface Fetcher {
    e_2 buildFetcher(Object model);
}
