// Stand-in for Glide's DataFetcher: opens the data of one model.
package com.bumptech.glide.load.data;

import java.io.IOException;
import java.io.InputStream;

public interface e_2 {
    /**
     * Returns the stream directly, while Glide's DataFetcher reports it through a callback.
     */
    InputStream loadData() throws IOException;
}
