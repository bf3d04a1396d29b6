// Stand-in for androidx BackStackRecord: a fragment transaction with its animations.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public int mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim;
    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Only op 2 (replace) is used. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        // Drops the tag and op, so every op runs as a replace, while androidx keeps the op kind.
        ops.add(new Object[] {containerId, fragment});
    }

    /** The record runs on the main looper. */
    public int commitInternal(boolean allowStateLoss) {
        manager.enqueue(this);
        return -1;
    }
}
