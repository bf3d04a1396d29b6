// Stand-in for androidx BackStackRecord (shrunk name a_2): a fragment transaction with its animations.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    /** Enter, exit, pop-enter and pop-exit animation ids. */
    public int b, c, d, e;
    final F_2 manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(F_2 manager) {
        this.manager = manager;
    }

    /** doAddOp; only op 2 (replace) is used. */
    public void e(int containerId, q_2 fragment, String tag, int op) {
        ops.add(new Object[] {containerId, fragment});
    }

    /** commitInternal: the record runs on the main looper. */
    public int d(boolean allowStateLoss) {
        manager.enqueue(this);
        return -1;
    }
}
