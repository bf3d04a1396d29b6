/*
 * A level-0 ListLoadRunnable with no task, appending a node's direct child keys to out.
 */
package app.stats;

import app.work.ListLoadRunnable;

import java.util.ArrayList;

/**
 * On one season, lists its clubs (the children).
 */
public final class SeasonStatsListener extends ListLoadRunnable {

    public SeasonStatsListener(ArrayList out) {
        super(null, 0, out, 3);
    }
}
