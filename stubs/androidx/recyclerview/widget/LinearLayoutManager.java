// Stand-in for androidx LinearLayoutManager: one row per line, vertical.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /** Only VERTICAL (1) is asked for. */
    public LinearLayoutManager(int orientation) {
    }

    /** setReverseLayout: the app only passes 0 (false), the default order. */
    public void Z0(int reverse) {
    }
}
