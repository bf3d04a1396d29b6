/*
 * When run, it registers itself on the task's client; on each snapshot it calls addKeys with its
 * fixed depth and output list. addKeys recurses depth first, lowering level by one per step until
 * it reaches 0, then appends each key not yet in out. The list therefore keeps first-seen order
 * with no repeats.
 */
package app.work;

import app.stats.StatsLoadTask;

import common.DataHolder;

import database.ChildIterable;
import database.QueryError;
import database.ValueListener;

import java.util.ArrayList;

import snapshot.NamedNode;

/**
 * Lists the distinct keys `level` steps below a node: 0 its children, 1 their children, and so on.
 * Run as a thread, it listens on the loader's client; the collectors of fetchClubs reuse the listener.
 * It only appends, because the caller puts its "All ..." entry at index 0 at once.
 */
public class ListLoadRunnable implements Runnable, ValueListener {
    public final StatsLoadTask task;
    public final int level;
    public final ArrayList out;

    public ListLoadRunnable(StatsLoadTask task, int level, ArrayList out, int kind) {
        this.task = task;
        this.level = level;
        this.out = out;
    }

    @Override
    public final void run() {
        // This needs a non-null task; the subclasses that pass null work only through
        // onSnapshotReady.
        task.client.addListener(this);
    }

    @Override
    public final void onSnapshotReady(DataHolder data) {
        addKeys(data, level, out);
    }

    @Override
    public final void onResult(QueryError error) {
    }

    public static void addKeys(DataHolder data, int level, ArrayList out) {
        ChildIterable children = data.children();
        while (children.iterator.hasNext()) {
            String key = ((NamedNode) children.iterator.next()).name.key;
            if (level > 0) {
                addKeys(data.child(key), level - 1, out);
            } else if (!out.contains(key)) {
                out.add(key);
            }
        }
    }
}
