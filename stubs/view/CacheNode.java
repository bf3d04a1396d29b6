// Stand-in for the realtime database's CacheNode: a cached node and whether it is complete.
package view;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public final class CacheNode {
    public final IndexedNode indexedNode;
    public final boolean fullyInitialized, filtered;

    public CacheNode(IndexedNode indexedNode, boolean fullyInitialized, boolean filtered) {
        this.indexedNode = indexedNode;
        this.fullyInitialized = fullyInitialized;
        this.filtered = filtered;
    }

    public boolean isCompleteForChild(ChildKey key) {
        return (fullyInitialized && !filtered) || !indexedNode.node.getImmediateChild(key).isEmpty();
    }
}
