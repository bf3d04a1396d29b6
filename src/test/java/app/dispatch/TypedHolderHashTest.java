/*
 * Checks how updateHash splits a node's leaves into hashed ranges. The helper turns JSON into a
 * node, feeds it through updateHash into a HashBuilder whose settings carry a threshold, and
 * finishes the builder. It then builds a TypedHolder from the resulting paths and hashes. Each
 * range hash is the Base64 SHA-1 of a parenthesised text form of that range's leaves. In every
 * case here the hash list holds one more entry than the path list, and that extra entry is an
 * empty string.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import core.Path;
import database.DatabaseProvider;
import snapshot.EmptyNode;
import snapshot.HashBuilder;
import utilities.Settings;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;

/** Range hashes of a node, as the compound hash builds them through updateHash. */
public class TypedHolderHashTest {
    private static HashBuilder hash(String json, int threshold) throws Exception {
        HashBuilder builder = new HashBuilder(new Settings(threshold));
        TypedHolder.updateHash(DatabaseProvider.toNode(new JSONObject(json)), builder);
        builder.finish();
        // Building a TypedHolder from the finished lists means every test also passes the
        // constructor's count check, which the last test shows rejecting mismatched lists; the
        // instance itself is discarded.
        new TypedHolder(builder.paths, builder.hashes);
        return builder;
    }

    /**
     * Produces the same form as the builder: the SHA-1 digest of the UTF-8 bytes, Base64-encoded.
     */
    private static String sha1(String text) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8")));
    }

    @Test
    public void oneRangeHoldsEveryLeafBelowTheThreshold() throws Exception {
        // A threshold of 1000 keeps both leaves in one range, so only one end path, b, is recorded
        // and one hash covers a and b together.
        HashBuilder builder = hash("{\"a\":1,\"b\":\"x\"}", 1000);
        assertEquals(Arrays.asList(new Path("b")), builder.paths);
        assertEquals(Arrays.asList(sha1("(\"a\":(number:3ff0000000000000),\"b\":(string:\"x\"))"), ""), builder.hashes);
    }

    @Test
    public void rangesSplitPastTheThresholdButNotAfterAPriority() throws Exception {
        // Threshold 0 closes a range after every leaf, so a and b each end their own range and
        // each hash covers only its own entry.
        HashBuilder split = hash("{\"a\":1,\"b\":2}", 0);
        assertEquals(Arrays.asList(new Path("a"), new Path("b")), split.paths);
        assertEquals(Arrays.asList(sha1("(\"a\":(number:3ff0000000000000))"), sha1("(\"b\":(number:4000000000000000))"), ""), split.hashes);

        // Even at threshold 0, x/y is the only recorded end, so no range closes right after the
        // .priority leaf; the hashed text also lists .priority before y.
        HashBuilder withPriority = hash("{\"x\":{\"y\":1,\".priority\":2}}", 0);
        assertEquals(Arrays.asList(new Path("x/y")), withPriority.paths);
        assertEquals(sha1("(\"x\":(\".priority\":(number:4000000000000000),\"y\":(number:3ff0000000000000)))"), withPriority.hashes.get(0));
    }

    @Test
    public void emptyNodesAndWrongPostCountsAreRejected() {
        // An empty node has no leaves to hash and is refused. The constructor also refuses counts
        // that don't pair up: zero paths with zero hashes, or one path with three hashes.
        assertThrows(IllegalArgumentException.class, () -> TypedHolder.updateHash(EmptyNode.INSTANCE, new HashBuilder(new Settings(10))));
        assertThrows(IllegalArgumentException.class, () -> new TypedHolder(Collections.emptyList(), Collections.emptyList()));
        assertThrows(IllegalArgumentException.class, () -> new TypedHolder(Arrays.asList(new Path("a")), Arrays.asList("h", "i", "")));
    }
}
