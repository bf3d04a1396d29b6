// Stand-in for Glide's AndroidResourceSignature: night-mode bits plus the app version key.
package signature;

import cache.CacheKey;

/**
 * No equals here, unlike AndroidResourceSignature, which compares night mode and version.
 */
public class ThemedVersionKey implements CacheKey {
    public final int nightMode;
    public final CacheKey version;

    public ThemedVersionKey(int nightMode, CacheKey version) {
        this.nightMode = nightMode;
        this.version = version;
    }
}
