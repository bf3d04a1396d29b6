/*
 * Every kind becomes a ListLoadRunnable at level 1, the keys two steps down, with no task; kind is
 * passed on and not used.
 */
package app.results;

import app.work.ListLoadRunnable;

import java.util.ArrayList;

/**
 * Kind 1 on the Club root lists every club, kind 2 on one season its competitions: both are the
 * keys two levels down.
 */
public final class ResultCollector extends ListLoadRunnable {

    public ResultCollector(int kind, ArrayList out) {
        super(null, 1, out, kind);
    }
}
