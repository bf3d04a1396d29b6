// Stand-in for Glide's UriLoader.LocalUriFetcherFactory.
package fetching;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface Probe {
    e_2 createDataFetcher(Uri uri);
}
