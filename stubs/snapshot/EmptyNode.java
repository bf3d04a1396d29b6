// Stand-in for the realtime database's EmptyNode: the node of a missing path.
package snapshot;

import java.util.TreeMap;

public final class EmptyNode extends ChildrenNode {
    public static final EmptyNode INSTANCE = new EmptyNode();

    private EmptyNode() {
        super(new TreeMap<>(), null);
    }
}
