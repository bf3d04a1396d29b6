// Stand-in for androidx ActivityResultLauncher: its registry, key and contract.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * No launch method here, unlike AndroidX's abstract launcher.
 */
public class ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
