// Stand-in for the realtime database's ValueEventListener.
package database;

import common.DataHolder;

public interface ValueListener {
    void onSnapshotReady(DataHolder snapshot);

    void onResult(QueryError error);
}
