// Stand-in for androidx FragmentStore: the active fragments by their "who" id.
package fragments;

import androidx.fragment.app.q_2;

import java.util.LinkedHashMap;

public class FragmentStore {
    public final LinkedHashMap<String, q_2> active = new LinkedHashMap<>();

    public q_2 find(String who) {
        return active.get(who);
    }
}
