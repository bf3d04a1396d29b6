/*
 * One listener per menu action: onClick either finishes the menu or builds a URL and opens it with
 * a VIEW intent, showing a toast when no app on the device can handle it.
 */
package app.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dorbero.ronaldostats.Menu;

/**
 * Index 0 closes the menu, 8 opens this app's store page and 1 to 7 open their own link from
 * R.array.menu_links.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final Menu menu;
    public final int index;

    public MenuClickListener(Menu menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            menu.finish();
            return;
        }
        // Index 8 builds a market URL from the user_desc string; indexes 1 to 7 read the array at
        // index - 1, so index 1 takes its first entry and the array must hold at least index
        // entries.
        String url = index == 8 ? "market://details?id=" + menu.getString(R.string.user_desc) : menu.getResources().getStringArray(R.array.menu_links)[index - 1];
        try {
            menu.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            // The 1 is Toast.LENGTH_LONG.
            Toast.makeText(menu, " unable to find an app for " + url, 1).show();
        }
    }
}
