// Stand-in for Glide's ApplicationVersionSignature cache: package name -> version key.
package signature;

import java.util.concurrent.ConcurrentHashMap;

public class AppVersionCache {
    public static final ConcurrentHashMap versions = new ConcurrentHashMap();
}
