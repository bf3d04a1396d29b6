// Stand-in for androidx GridLayoutManager: the app's grid has two columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager() {
        // Fixed here, while androidx takes the span count from its constructor.
        spanCount = 2;
    }
}
