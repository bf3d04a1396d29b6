/*
 * Exercises TypedHolder as a view of server data under a tree of pending writes at a path. It also
 * covers the holder as a child provider and as a view-cache holder. Writes at a/b and a/c/d are
 * layered over server children b and c, and each query is checked against what shows through those
 * writes.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import core.Path;
import core.SyncTree;
import core.WriteTree;
import database.DatabaseProvider;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.IndexedNode;
import snapshot.LeafNode;
import snapshot.Node;
import view.CacheNode;

import org.json.JSONObject;
import org.junit.Test;

/** Views of the server data under pending writes. */
public class TypedHolderWritesTest {
    private static Node node(String json) throws Exception {
        return DatabaseProvider.toNode(new JSONObject(json));
    }

    @Test
    public void pendingWritesShapeTheChildrenOfAPath() throws Exception {
        Node server = node("{\"b\":1,\"c\":2}");
        WriteTree writes = new WriteTree(null);
        writes.addOverwrite(new Path("a/b"), new LeafNode(5, null), 1);
        writes.addOverwrite(new Path("a/c/d"), new LeafNode(7, null), 2);
        TypedHolder atA = new TypedHolder(new Path("a"), 0, writes);
        CacheNode complete = new CacheNode(IndexedNode.from(server), true, false);

        // The overwrite at a/b hides the server's 1. For c, the deeper write at c/d yields {d:7}
        // instead of the server's 2.
        assertEquals(new LeafNode(5, null), atA.resolveCompleteChild(new ChildKey("b"), complete));
        assertEquals(node("{\"d\":7}"), atA.resolveCompleteChild(new ChildKey("c"), complete));
        // Here the server cache is marked incomplete and no write covers e, so no complete child
        // is known.
        assertNull(atA.resolveCompleteChild(new ChildKey("e"), new CacheNode(IndexedNode.from(server), false, false)));

        // Complete children are the writes merged over the server node. At a/c/d the write is a
        // leaf with no children, so the shared empty node comes back.
        assertEquals(node("{\"b\":5,\"c\":{\"d\":7}}"), atA.calcCompleteChildren(server));
        assertSame(EmptyNode.INSTANCE, new TypedHolder(new Path("a/c/d"), 0, writes).calcCompleteChildren(server));

        // An overwrite that shadows b leaves nothing to compute, so the result is null. For c the
        // write below it decides. For x, with no writes, the server value shows through. A null
        // server cache where writes must be merged trips an assertion.
        assertNull(atA.calcEventCacheAfterOverwrite(new Path("b"), null, server));
        assertEquals(node("{\"d\":7}"), atA.calcEventCacheAfterOverwrite(new Path("c"), null, server));
        assertEquals(new LeafNode(3, null), atA.calcEventCacheAfterOverwrite(new Path("x"), null, node("{\"x\":3}")));
        assertThrows(AssertionError.class, () -> atA.calcEventCacheAfterOverwrite(new Path("c"), null, null));

        // The answer comes from the writes: 5 at a/b, and null at a/x, where nothing was written.
        assertEquals(new LeafNode(5, null), atA.getServerValue(new Path("b")));
        assertNull(atA.getServerValue(new Path("x")));
    }

    @Test
    public void childProvidersAndViewCaches() throws Exception {
        SyncTree syncTree = new SyncTree(null, EmptyNode.INSTANCE);
        // forChild keeps the same sync tree and extends the path a by the child key b.
        TypedHolder child = new TypedHolder(syncTree, 9, new Path("a")).forChild(new ChildKey("b"));
        assertSame(syncTree, child.primary);
        assertEquals(new Path("a/b"), child.secondary);

        Node serverNode = node("{\"s\":1}");
        TypedHolder view = new TypedHolder(null, 18, new CacheNode(IndexedNode.from(serverNode), true, false));
        // The returned holder's primary carries the new event cache built from the given indexed
        // node.
        TypedHolder next = view.forQueryView(IndexedNode.from(node("{\"e\":2}")), true, true);
        assertEquals(node("{\"e\":2}"), ((CacheNode) next.primary).indexedNode.node);
        // the event snapshot is the fresh event cache, not the server cache kept beside it
        assertEquals(node("{\"e\":2}"), next.getEventSnapNode());
        // With its second flag false, the cache counts as incomplete, so no event snapshot node is
        // returned.
        assertNull(new TypedHolder(new CacheNode(IndexedNode.from(serverNode), false, false), 18, null).getEventSnapNode());
    }
}
