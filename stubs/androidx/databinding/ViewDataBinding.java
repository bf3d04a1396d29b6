// Stand-in for androidx ViewDataBinding: maps a layout's views into binding slots by id.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** Bits of the bindings still to run; set while the binding is built. */
    public long dirtyFlags;

    /** The root goes in slot 0, every view whose id viewsWithIds lists in its slot. */
    public static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        // Matches views by id only, while androidx also matches views by their binding tags.
        int slot = isRoot ? 0 : viewsWithIds.get(view.getId(), -1);
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** These layouts bind no variables, so executing the bindings clears the flags. */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
