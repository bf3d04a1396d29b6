// Stand-in for the event generator's change order: by the generator's index over (child key, node).
package view;

import java.util.Comparator;

import app.dispatch.TypedHolder;
import snapshot.Index;
import snapshot.NamedNode;

public final class ChangeComparator implements Comparator {
    public final TypedHolder generator;

    public ChangeComparator(TypedHolder generator) {
        this.generator = generator;
    }

    public int compare(Object a, Object b) {
        Change x = (Change) a, y = (Change) b;
        return ((Index) generator.secondary).compare(new NamedNode(x.childKey, x.indexedNode.node), new NamedNode(y.childKey, y.indexedNode.node));
    }
}
