// Stand-in for androidx ActivityResultLauncher (shrunk name c): its registry, key and contract.
package androidx.activity.result;

import androidx.fragment.app.B_2;

public class c {
    public final g g;
    public final String e;
    public final B_2 f;

    public c(g registry, String key, B_2 contract) {
        this.g = registry;
        this.e = key;
        this.f = contract;
    }
}
