// Stand-in for Glide's ObjectKey over the app's version code.
package signature;

import cache.CacheKey;

/**
 * No equals here, unlike ObjectKey, which compares the wrapped object.
 */
public class VersionKey implements CacheKey {
    public final String version;

    public VersionKey(String version) {
        this.version = version;
    }
}
