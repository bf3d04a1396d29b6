// Stand-in for androidx LinearLayoutManager: one row per line, vertical.
package androidx.recyclerview.widget;

/**
 * Ignores orientation and reverse order, while androidx honours both.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /** Only VERTICAL (1) is asked for. */
    public LinearLayoutManager(int orientation) {
    }

    /** The app only asks for the default order. */
    public void setReverseLayout(boolean reverse) {
    }
}
