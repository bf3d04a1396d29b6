// Stand-in for androidx FragmentStore: the active fragments by their "who" id.
package fragments;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

public class FragmentStore {
    public final LinkedHashMap<String, Fragment> active = new LinkedHashMap<>();

    public Fragment find(String who) {
        // Child fragments aren't searched, unlike FragmentStore.
        return active.get(who);
    }
}
