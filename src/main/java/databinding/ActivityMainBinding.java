/*
 * Binding for the main activity layout. A static table maps view ids to binding slots, and the
 * constructor keeps the root layout, the menu button and the three tab texts. The fragment
 * container comes in as a parameter but is not kept.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorbero.ronaldostats.R;

/**
 * Binding of activity_main: the tabs, the menu button and the root the insets pad.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Built once when the class loads; slots run 1 to 6 and then 8, and no id is given slot 7.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tab_bar, 1);
        viewsWithIds.put(R.id.profile_tab, 2);
        viewsWithIds.put(R.id.wallpaper_tab, 3);
        viewsWithIds.put(R.id.home_tab, 4);
        viewsWithIds.put(R.id.menu_button, 5);
        viewsWithIds.put(R.id.fragment_container, 6);
        viewsWithIds.put(R.id.adView, 8);
    }

    public final ConstraintLayout rootLayout;
    public final TextView menuButton, homeTab, wallpaperTab, profileTab;

    public ActivityMainBinding(View root, FrameLayout fragmentContainer, ConstraintLayout rootLayout, TextView menuButton,
            TextView homeTab, TextView wallpaperTab, TextView profileTab) {
        this.rootLayout = rootLayout;
        this.menuButton = menuButton;
        this.homeTab = homeTab;
        this.wallpaperTab = wallpaperTab;
        this.profileTab = profileTab;
    }
}
