// Stand-in for the image loader's singleton entry: a Glide RequestManager with no context of its own
// (each request decodes with its ImageView's resources).
package images;

import com.bumptech.glide.RequestManager;

public class ImageLoader {
    static final RequestManager manager = new RequestManager(null, null);

    public static RequestManager get() {
        return manager;
    }
}
