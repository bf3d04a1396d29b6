// Stand-in for the realtime database's CompoundWrite: pending overwrites kept in a tree by path.
package core;

import java.util.Map;

import snapshot.ChildKey;
import snapshot.Node;
import utilities.ImmutableTree;

public final class CompoundWrite {
    public static final CompoundWrite EMPTY = new CompoundWrite(new ImmutableTree(null));
    public final ImmutableTree tree;

    public CompoundWrite(ImmutableTree tree) {
        this.tree = tree;
    }

    /** The highest path along path that holds a write, or null. */
    private Path rootMost(Path path) {
        ImmutableTree at = tree;
        for (int i = 0; ; i++) {
            if (at.value != null) return new Path(path.keys.subList(0, i));
            if (i == path.keys.size() || (at = at.children.get(path.keys.get(i))) == null) return null;
        }
    }

    /** An overwrite under an earlier one changes that one; otherwise it replaces every write below path. */
    public CompoundWrite addWrite(Path path, Node node) {
        Path top = rootMost(path);
        if (top == null) return new CompoundWrite(tree.set(path, node));
        Path rest = new Path(path.keys.subList(top.keys.size(), path.keys.size()));
        return new CompoundWrite(tree.set(top, ((Node) tree.subtree(top).value).updateChild(rest, node)));
    }

    /** The written node at path, taken from a write at or above it; null when none covers it. */
    public Node completeNode(Path path) {
        Path top = rootMost(path);
        return top == null ? null : ((Node) tree.subtree(top).value).getChild(new Path(path.keys.subList(top.keys.size(), path.keys.size())));
    }

    /** The writes re-rooted at path. */
    public CompoundWrite childWrite(Path path) {
        if (path.isEmpty()) return this;
        Node shadowing = completeNode(path);
        return new CompoundWrite(shadowing != null ? new ImmutableTree(shadowing) : tree.subtree(path));
    }

    /** The node with every write laid over it. */
    public Node apply(Node node) {
        return apply(new Path(), tree, node);
    }

    private static Node apply(Path at, ImmutableTree write, Node node) {
        if (write.value != null) return node.updateChild(at, (Node) write.value);
        // Children are laid over in map order with no special case; Firebase's CompoundWrite
        // applies a priority child last, and only where the node there is not empty.
        for (Map.Entry<ChildKey, ImmutableTree> entry : write.children.entrySet()) node = apply(at.child(entry.getKey()), entry.getValue(), node);
        return node;
    }
}
