// Stand-in for androidx RecyclerView: makes and binds one row per item and lays the rows out in a
// column or grid as its layout manager says (no scrolling or recycling of its own).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public abstract static class Adapter {
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Columns of the rows. */
    public abstract static class LayoutManager {
        int spanCount = 1;
    }

    Adapter adapter;
    /**
     * Starts as a list, while androidx lays out nothing until a layout manager is set.
     */
    LayoutManager layout = new LinearLayoutManager(1);

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Binds every row at once, while androidx binds rows during layout, and only those on
        // screen.
        fill();
    }

    /** The size never depends on the content here, as rows are laid out in full. */
    public void setHasFixedSize(boolean fixed) {
    }

    void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Always view type 0, while androidx passes the adapter's getItemViewType for the
            // position.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int cell = MeasureSpec.makeMeasureSpec(width / layout.spanCount, MeasureSpec.EXACTLY);
        int height = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(cell, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % layout.spanCount == layout.spanCount - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / layout.spanCount;
        int top = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % layout.spanCount) * cellWidth;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % layout.spanCount == layout.spanCount - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
