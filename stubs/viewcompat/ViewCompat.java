// Stand-in for androidx ViewCompat's view tag map.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static WeakHashMap tagsMap = null;
}
