/*
 * Binding for the wallpaper layout: mapBindings fills an array indexed by slot, starting from the
 * root view, and slot 1 becomes wallpaperList.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.ronaldostats.R;

/**
 * Binding of the wallpaper layout; the mapper hands it only the root, so it maps its one view itself.
 */
public class FragmentNewsFrgBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.wallpaperList, 1);
    }

    public final RecyclerView wallpaperList;

    public FragmentNewsFrgBinding(View root) {
        // Size 2 covers slot 0 and the one mapped slot, 1.
        Object[] bindings = new Object[2];
        mapBindings(root, bindings, viewsWithIds, true);
        wallpaperList = (RecyclerView) bindings[1];
    }
}
