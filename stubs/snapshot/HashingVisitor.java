// Stand-in for the child visitor of the realtime database's compound hash.
package snapshot;

import app.dispatch.TypedHolder;

public final class HashingVisitor {
    public final HashBuilder builder;

    public HashingVisitor(HashBuilder builder) {
        this.builder = builder;
    }

    public void visitChild(ChildKey key, Node child) {
        builder.startChild(key);
        TypedHolder.updateHash(child, builder);
        builder.endChild();
    }
}
