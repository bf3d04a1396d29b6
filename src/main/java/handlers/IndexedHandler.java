/*
 * A value listener that compares the snapshot's string with menu.versionName and, when they
 * differ, enables and relabels the menu's update button. kind is not stored, so every instance
 * reacts the same way. Instances built with the one-argument constructor have a null menu and
 * cannot handle a snapshot.
 */
package handlers;

import com.dorbero.ronaldostats.Menu;

import common.DataHolder;

import database.QueryError;
import database.ValueListener;

/**
 * Kind 8 is the ad request builder handed to AdLoadRequest. Kind 12 listens on the app-version
 * node and enables Menu's update button when the stored version differs from the app's.
 */
public final class IndexedHandler implements ValueListener {
    public final Menu menu;

    public IndexedHandler(int kind) {
        this(kind, null);
    }

    public IndexedHandler(int kind, Menu menu) {
        this.menu = menu;
    }

    @Override
    public final void onSnapshotReady(DataHolder data) {
        // Calling equals on versionName means a missing or null stored value also counts as
        // different and enables the button.
        if (!menu.versionName.equals(data.getValue(String.class))) {
            menu.binding.updateButton.setEnabled(true);
            menu.binding.updateButton.setText(menu.updateText);
        }
    }

    @Override
    public final void onResult(QueryError error) {
    }
}
