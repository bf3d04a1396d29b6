// Stand-in for the realtime database's NamedNode: a child key with its node.
package snapshot;

public final class NamedNode {
    /** a and b are the shrunk names of name and node. */
    public final ChildKey name, a;
    public final Node node, b;

    public NamedNode(ChildKey name, Node node) {
        this.name = this.a = name;
        this.node = this.b = node;
    }
}
