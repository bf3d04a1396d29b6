// Stand-in for the realtime database's Index: an order of named children.
package snapshot;

import java.util.Comparator;

public abstract class Index implements Comparator<NamedNode> {
}
