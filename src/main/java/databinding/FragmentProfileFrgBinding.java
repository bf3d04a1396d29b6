/*
 * Binding for the profile layout: a sparse slot table built once per class, and a constructor that
 * stores each view passed in in its field.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorbero.ronaldostats.R;

/**
 * Binding of the profile layout: eight texts and three images.
 */
public class FragmentProfileFrgBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Zeros hold places for slots with no id and are skipped below, so each id keeps its array
        // index as its slot: ageText 3, playerImage 4, clubImage 6 and badgeImage 16. Slots 1, 2,
        // 5, 9 and 13 stay unmapped.
        int[] ids = {0, 0, 0, R.id.ageText, R.id.playerImage, 0, R.id.clubImage, R.id.clubText, R.id.joinedText, 0,
            R.id.contractText, R.id.salaryText, R.id.currentValueText, 0, R.id.highestValueText, R.id.highestDateText, R.id.badgeImage};
        for (int slot = 1; slot < ids.length; slot++) {
            // Skipping zeros keeps several entries from landing under key 0, where each would
            // overwrite the last.
            if (ids[slot] != 0) {
                viewsWithIds.put(ids[slot], slot);
            }
        }
    }

    public final TextView currentValueText, ageText, salaryText, contractText, clubText, joinedText, highestDateText, highestValueText;
    public final ImageView playerImage, clubImage, badgeImage;

    public FragmentProfileFrgBinding(View root, TextView currentValueText, TextView ageText, TextView salaryText, TextView contractText,
            TextView clubText, TextView joinedText, TextView highestDateText, TextView highestValueText, ImageView playerImage,
            ImageView clubImage, ImageView badgeImage) {
        this.currentValueText = currentValueText;
        this.ageText = ageText;
        this.salaryText = salaryText;
        this.contractText = contractText;
        this.clubText = clubText;
        this.joinedText = joinedText;
        this.highestDateText = highestDateText;
        this.highestValueText = highestValueText;
        this.playerImage = playerImage;
        this.clubImage = clubImage;
        this.badgeImage = badgeImage;
    }
}
