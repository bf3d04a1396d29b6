/*
 * Receives database snapshots and routes them by the length of values. A two-entry query goes
 * straight to the task; otherwise walk descends one level per remaining entry, following every
 * child when the entry starts with "All " and only the child with that exact key otherwise. At the
 * bottom, kind 1 hands the node to the task's accumulateStats and any other kind appends its child
 * keys to out. matched records whether any path reached the bottom.
 */
package app.profile;

import android.widget.EditText;

import app.stats.StatsLoadTask;
import app.work.ListLoadRunnable;

import common.DataHolder;

import database.ChildIterable;
import database.QueryError;
import database.ValueListener;

import java.util.ArrayList;

import snapshot.NamedNode;

/**
 * Kind 1 feeds a stats query to its task: a {path, "0"} query takes the whole node, the four-value
 * Club query {root, season, club, competition} only the matching records ("All ..." matches every
 * key). Kind 2 lists a club's competitions over all seasons. Kind 3 holds the profile's eleven
 * slots in values for TaskHolder(15).
 */
public final class ProfileLoader implements ValueListener {
    public final int kind;
    public StatsLoadTask task;
    public ArrayList out;
    public Object fragment;
    public String[] values;
    public boolean matched;

    public ProfileLoader(StatsLoadTask task, String[] query, int kind, boolean marker) {
        this(kind, marker);
        this.task = task;
        // The query array is kept as values, not copied.
        this.values = query;
    }

    public ProfileLoader(String club, ArrayList out, int kind, boolean marker) {
        this(kind, marker);
        this.out = out;
        // Example: walk starts at level 1, so "All Seasons" follows every season, level 2 keeps
        // only the child named club, and level 3 equals the length, so that club's children are
        // appended to out.
        this.values = new String[]{"Ronaldo/Stats/Club", "All Seasons", club};
    }

    public ProfileLoader(int kind, boolean marker) {
        // marker is accepted but not stored; matched starts false.
        this.kind = kind;
    }

    public ProfileLoader(EditText editText) {
        this(18, false);
    }

    @Override
    public final void onSnapshotReady(DataHolder data) {
        // A two-entry query skips the walk and passes the whole node to the task.
        if (values.length == 2) {
            task.accumulateStats(data);
            return;
        }
        walk(data, 1);
        if (kind == 1 && !matched) {
            // An absent child: the views refresh and the dialog closes.
            task.accumulateStats(data.child("Played"));
        }
    }

    public final void walk(DataHolder data, int level) {
        // Reaching a level equal to values.length means every entry on this path matched; for a
        // four-entry Club query that happens after three descents.
        if (level == values.length) {
            matched = true;
            if (kind == 1) {
                task.accumulateStats(data);
            } else {
                // Level 0 adds this node's own child keys, skipping any already in out.
                ListLoadRunnable.addKeys(data, 0, out);
            }
            return;
        }
        ChildIterable children = data.children();
        while (children.iterator.hasNext()) {
            String key = ((NamedNode) children.iterator.next()).name.key;
            // Entry 0 is the root path, so matching starts at index 1.
            if (values[level].startsWith("All ") || key.equals(values[level])) {
                walk(data.child(key), level + 1);
            }
        }
    }

    @Override
    public final void onResult(QueryError error) {
    }
}
