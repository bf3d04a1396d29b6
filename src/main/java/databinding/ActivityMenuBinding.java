/*
 * Binding for the menu layout. A static table gives each listed view id its slot, and the
 * constructor keeps the update button, the version text, the eight action texts, the list and the
 * root. Callers pass views in the constructor's own parameter order, which differs from the slot
 * order.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.ronaldostats.R;

/**
 * Binding of activity_menu: version, update button, the eight actions and the "our apps" list.
 */
public class ActivityMenuBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Index 0 is a placeholder, so the loop starting at 1 makes each id's slot equal to its
        // array index: menuTitle gets 1, recyclerView 8 and updateButton 12.
        int[] ids = {0, R.id.menuTitle, R.id.actionZeroButton, R.id.actionOneButton, R.id.actionTwoButton, R.id.actionThreeButton,
            R.id.actionFourButton, R.id.actionFiveButton, R.id.recyclerView, R.id.actionSixButton, R.id.actionSevenButton,
            R.id.versionText, R.id.updateButton};
        for (int slot = 1; slot < ids.length; slot++) {
            viewsWithIds.put(ids[slot], slot);
        }
    }

    public final LinearLayout rootLayout;
    public final Button updateButton;
    public final TextView versionText, actionZeroButton, actionOneButton, actionTwoButton, actionThreeButton, actionFourButton,
            actionFiveButton, actionSixButton, actionSevenButton;
    public final RecyclerView recyclerView;

    /**
     * menuTitle has a slot in the table but no parameter or field here.
     */
    public ActivityMenuBinding(View root, TextView actionZeroButton, Button updateButton, TextView versionText, TextView actionFiveButton,
            TextView actionOneButton, TextView actionTwoButton, LinearLayout rootLayout, RecyclerView recyclerView,
            TextView actionSixButton, TextView actionSevenButton, TextView actionThreeButton, TextView actionFourButton) {
        this.actionZeroButton = actionZeroButton;
        this.updateButton = updateButton;
        this.versionText = versionText;
        this.actionFiveButton = actionFiveButton;
        this.actionOneButton = actionOneButton;
        this.actionTwoButton = actionTwoButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.actionSixButton = actionSixButton;
        this.actionSevenButton = actionSevenButton;
        this.actionThreeButton = actionThreeButton;
        this.actionFourButton = actionFourButton;
    }
}
