/*
 * Robolectric tests for TypedHolder's roles, each built from a different constructor, against a
 * Repo seeded with {"a":{"b":1,"c":2}}. The shared listener records into seen the integer at child
 * b, the snapshot's string, or an error code, so each test checks the order of deliveries.
 * Deliveries posted to the main looper reach seen only after the looper is idled.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import common.DataHolder;
import core.Path;
import core.Repo;
import core.RepoContext;
import core.RepoHandle;
import core.EventRegistration;
import core.UserWrite;
import database.DatabaseProvider;
import database.DbReference;
import database.QueryError;
import database.ValueListener;
import diagnostics.LogWrapper;
import listeners.Listener;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.IndexedNode;
import snapshot.LeafNode;
import view.CacheNode;
import view.Change;
import view.DataEvent;
import view.QuerySpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Value events, write outcomes and the smaller database roles. */
@RunWith(RobolectricTestRunner.class)
public class TypedHolderEventsTest {
    private final List<Object> seen = new ArrayList<>();
    private final ValueListener listener = new ValueListener() {
        public void onSnapshotReady(DataHolder snapshot) {
            // A snapshot with a b child records that integer; the leaf snapshots in the event test
            // record their string instead.
            seen.add(snapshot.child("b").hasValue() ? snapshot.child("b").getValue(Integer.class) : snapshot.getValue(String.class));
        }

        public void onResult(QueryError error) {
            seen.add(error.code);
        }
    };

    private static Repo repo() throws Exception {
        return new Repo(new RepoContext(), DatabaseProvider.toNode(new JSONObject("{\"a\":{\"b\":1,\"c\":2}}")));
    }

    @Test
    public void failedWritesRevertAckedWritesStay() throws Exception {
        Repo repo = repo();
        // A pending overwrite of a/b to 5 with write id 1, made before listening, so the first
        // value delivered is 5.
        UserWrite write = repo.syncTree.writeTree.addOverwrite(new Path("a/b"), new LeafNode(5, null), 1);
        new DbReference(repo, new Path("a")).listen(listener);
        TypedHolder atA = new TypedHolder(new Path("a"), 0, repo.syncTree.writeTree);
        CacheNode server = new CacheNode(IndexedNode.from(repo.syncTree.serverCache.getChild(new Path("a"))), true, false);
        // While the write is pending, the complete child b resolves to the written 5 rather than
        // the server's 1.
        assertEquals(5, atA.resolveCompleteChild(new ChildKey("b"), server).getValue());

        // A failed result removes the write, so b falls back to the server's 1 and the listener
        // gets a second delivery.
        new TypedHolder(write, 0, repo).onWriteResult("permission_denied", null);
        assertEquals(1, atA.resolveCompleteChild(new ChildKey("b"), server).getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(5, 1), seen);
        // The failed write is also logged once under the Database tag.
        assertEquals("Repo: Persisted write at /a/b failed: DatabaseError: permission_denied", ShadowLog.getLogsForTag("Database").get(0).msg);

        UserWrite kept = repo.syncTree.writeTree.addOverwrite(new Path("a/c"), new LeafNode(9, null), 2);
        // A null error acknowledges the write: its value moves into the server cache and the write
        // list empties.
        new TypedHolder(kept, 0, repo).onWriteResult(null, null);
        assertEquals(new LeafNode(9, null), repo.syncTree.serverCache.getChild(new Path("a/c")));
        assertTrue(repo.syncTree.writeTree.allWrites.isEmpty());

        UserWrite canceled = repo.syncTree.writeTree.addOverwrite(new Path("a/b"), new LeafNode(6, null), 3);
        // Neither of these outcomes adds a log line. The assertions below show that the canceled
        // write stays in allWrites and the stale one is removed.
        new TypedHolder(canceled, 0, repo).onWriteResult("write_canceled", null);
        UserWrite stale = repo.syncTree.writeTree.addOverwrite(new Path("z"), new LeafNode(0, null), 4);
        new TypedHolder(stale, 0, repo).onWriteResult("datastale", null);
        assertEquals(Collections.singletonList(canceled), repo.syncTree.writeTree.allWrites);
        assertEquals(1, ShadowLog.getLogsForTag("Database").size());
    }

    @Test
    public void listenResultsCancelOnErrorOnly() throws Exception {
        Repo repo = repo();
        new DbReference(repo, new Path("a")).listen(listener);
        // Kind 7 handles a listen result: success changes nothing, while an error cancels the
        // registrations and delivers an error code to the listener.
        TypedHolder listenResult = new TypedHolder(repo.syncTree.writeTree, 7, new RepoHandle(repo));
        listenResult.onWriteResult(null, null);
        listenResult.onWriteResult("permission_denied", "denied");
        shadowOf(Looper.getMainLooper()).idle();
        // 1 is the initial value of b; -3 is the code delivered for permission_denied.
        assertEquals(Arrays.asList(1, -3), seen);
        assertTrue(repo.syncTree.registrations.isEmpty());
    }

    @Test
    public void valueEventsFollowTheQueryIndex() throws Exception {
        Repo repo = repo();
        QuerySpec spec = new QuerySpec(new DbReference(repo, new Path("a")));
        TypedHolder generator = new TypedHolder(spec);
        List registrations = Collections.singletonList(new EventRegistration(repo, listener, spec));
        // Each change carries an event type, key, value and priority: two of type 5 with
        // priorities 2 and 1, and one of type 2.
        ArrayList changes = new ArrayList(Arrays.asList(change(5, "a", "late", 2), change(2, "c", "added", 0), change(5, "b", "early", 1)));
        ArrayList events = new ArrayList();
        // Generating for type 2 yields no events, even though one change has that type.
        generator.generateEvents(events, 2, changes, registrations, IndexedNode.from(EmptyNode.INSTANCE));
        assertTrue(events.isEmpty());
        generator.generateEvents(events, 5, changes, registrations, IndexedNode.from(EmptyNode.INSTANCE));
        for (Object event : events) ((DataEvent) event).run();
        // Type-5 events are raised in priority order, so "early" (1) comes before "late" (2)
        // despite their order in the list.
        assertEquals(Arrays.asList("early", "late"), seen);
    }

    private static Change change(int type, String key, String value, int priority) throws Exception {
        return new Change(type, IndexedNode.from(DatabaseProvider.toNode(new JSONObject().put(".value", value).put(".priority", priority))), new ChildKey(key), null);
    }

    @Test
    public void filtersRaisersAndListenerSwaps() {
        // A filter over write id 2 and path a/b: a write passes when its path is an ancestor or
        // descendant of a/b, unless its id is listed.
        TypedHolder filter = new TypedHolder(false, Collections.singletonList(2L), new Path("a/b"));
        assertTrue(filter.matchesFilter(new UserWrite(new Path("a"), null, 1)));
        assertTrue(filter.matchesFilter(new UserWrite(new Path("a/b/c"), null, 1)));
        assertFalse(filter.matchesFilter(new UserWrite(new Path("a/x"), null, 1)));
        assertFalse(filter.matchesFilter(new UserWrite(new Path("a"), null, 2)));

        RepoContext context = new RepoContext();
        TypedHolder raiser = new TypedHolder(context);
        // The event-raiser role keeps the context's event target as primary and a logger for
        // component EventRaiser as secondary.
        assertSame(context.eventTarget, raiser.primary);
        assertEquals("EventRaiser", ((LogWrapper) raiser.secondary).component);

        TypedHolder guarded = new TypedHolder(14);
        Listener swapped = new Listener() {
        };
        // On the kind-14 holder, setListener stores the listener in secondary.
        guarded.setListener(swapped);
        assertSame(swapped, guarded.secondary);
    }
}
