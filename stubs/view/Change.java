// Stand-in for the realtime database's view Change; eventType 1 child removed, 2 added, 3 moved, 4 changed, 5 value.
package view;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public final class Change {
    public final int eventType;
    public final IndexedNode indexedNode;
    public final ChildKey childKey, previousKey;

    public Change(int eventType, IndexedNode indexedNode, ChildKey childKey, ChildKey previousKey) {
        this.eventType = eventType;
        this.indexedNode = indexedNode;
        this.childKey = childKey;
        this.previousKey = previousKey;
    }
}
