/*
 * Maps its kind onto a ListLoadRunnable depth with no task: kind 1 becomes level 2, the keys three
 * steps below the node, and any other kind becomes level 0, the direct children.
 */
package app.entries;

import app.work.ListLoadRunnable;

import java.util.ArrayList;

/**
 * Kind 1 on the Club root lists the competitions three levels down; kind 2 on one club of one
 * season lists its children, the competitions.
 */
public final class EntryCollector extends ListLoadRunnable {

    public EntryCollector(int kind, ArrayList out) {
        super(null, kind == 1 ? 2 : 0, out, kind);
    }
}
