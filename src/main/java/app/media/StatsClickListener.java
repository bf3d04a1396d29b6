/*
 * Handles the four buttons of the stats screen with one class, where the mode given by
 * StatsFragment picks the action. Modes 0 and 1 swap between the two result pages, 2 hides the
 * rating prompt, and any other value opens the store listing. View changes go through the owner's
 * binding, which must exist before a click arrives.
 */
package app.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class StatsClickListener implements View.OnClickListener {
    public final int mode;
    public final StatsFragment owner;
    
    public StatsClickListener(final StatsFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                // This default branch is reached by mode 3 and by any unlisted value; it builds a
                // market details URI whose id comes from a string resource of the owner's context.
                final Uri parse = Uri.parse("market://details?id=" + this.owner.requireContext().getResources().getString(R.string.user_desc));
                final Intent intent = new Intent("android.intent.action.VIEW", parse);
                try {
                    this.owner.startActivity(intent);
                }
                catch (ActivityNotFoundException ex) {
                    Toast.makeText(this.owner.getContext(), " unable to find market app", 1).show();
                }
                return;
            }
            case 1: {
                final StatsFragment fragment = this.owner;
                // 0 is VISIBLE and 4 is INVISIBLE, so the hidden page keeps its layout space; the
                // shown page's own button is made unclickable so it cannot be pressed again.
                fragment.binding.firstPage.setVisibility(0);
                fragment.binding.secondPage.setVisibility(4);
                fragment.binding.secondPageButton.setClickable(true);
                fragment.binding.firstPageButton.setClickable(false);
                fragment.binding.firstPageButton.setBackgroundResource(R.drawable.ic_asset_ic_swipe_good_silver);
                fragment.binding.secondPageButton.setBackgroundResource(R.drawable.ic_asset_ic_swipe_bad);
                return;
            }
            case 2: {
                this.owner.binding.ratePrompt.setVisibility(8);
                return;
            }
            case 0: {
                final StatsFragment fragment = this.owner;
                fragment.binding.secondPage.setVisibility(0);
                fragment.binding.firstPage.setVisibility(4);
                fragment.binding.secondPageButton.setClickable(false);
                fragment.binding.firstPageButton.setClickable(true);
                fragment.binding.firstPageButton.setBackgroundResource(R.drawable.ic_asset_ic_swipe_bad);
                fragment.binding.secondPageButton.setBackgroundResource(R.drawable.ic_asset_ic_swipe_bad_silver);
                return;
            }
        }
    }
}
