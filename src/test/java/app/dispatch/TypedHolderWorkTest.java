/*
 * Runs several TypedHolder roles under Robolectric, each picked by the constructor's arguments.
 * They are: a data-access object over a work database, and an operation whose state updates feed
 * both live data and a future. The others are an error handler for trigger registration, a
 * provider that builds an event store, and a poster that hands fetch results to a callback through
 * a Handler. Wherever work is posted, the test idles the main looper explicitly before checking
 * the outcome.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkDatabase_Impl;

import callbacks.ResultCallback;
import futures.ResultFuture;
import measurement.MeasurementService;
import measurement.TriggerManager;
import measurement.TriggerUri;
import results.FetchResult;
import work.FailureState;
import work.SuccessState;
import workdb.WorkEntity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderWorkTest {

    @Test
    public void workQueriesAnswerFromInsertedRows() {
        WorkDatabase_Impl database = new WorkDatabase_Impl(RuntimeEnvironment.getApplication(), null);
        // With ints 21, 22 and 23, the inserts land in different places: two dependencies on a,
        // one long preference, and the same tag twice for b.
        new TypedHolder(database, 21).insertRecords(new WorkEntity("b", "a"));
        new TypedHolder(database, 21).insertRecords(new WorkEntity("c", "a"));
        new TypedHolder(database, 22).insertRecords(new WorkEntity("reschedule_at", 42L));
        new TypedHolder(database, 23).insertRecords(new WorkEntity("sync", "b"));
        new TypedHolder(database, 23).insertRecords(new WorkEntity("sync", "b"));
        TypedHolder dao = new TypedHolder(database, 0);

        // Sorting makes the comparison independent of the order in which the query returns rows.
        ArrayList ids = dao.getDependentWorkIds("a");
        Collections.sort(ids);
        assertEquals(List.of("b", "c"), ids);
        // A null key yields an empty list rather than an exception, and a missing preference
        // yields null rather than zero.
        assertTrue(dao.getDependentWorkIds(null).isEmpty());
        assertEquals(Long.valueOf(42), dao.getLongValue("reschedule_at"));
        assertNull(dao.getLongValue("missing"));
        // Although the tag was inserted twice, it comes back once.
        assertEquals(List.of("sync"), dao.getTagsForWorkSpec("b"));
        assertTrue(dao.getTagsForWorkSpec(null).isEmpty());

        // A failing insert still ends its transaction.
        assertThrows(IllegalArgumentException.class, () -> new TypedHolder(database, 23).insertRecords(new WorkEntity("x", "y", "z")));
        assertFalse(database.getWritableDatabase().inTransaction());
        database.close();
    }

    @Test
    public void stateUpdatesPostOnceAndSettleTheFuture() throws Exception {
        // Given only 0, the holder is an operation whose primary is live data and whose secondary
        // is a future, both unset until markState.
        TypedHolder operation = new TypedHolder(0);
        MutableLiveData liveData = (MutableLiveData) operation.primary;
        ResultFuture future = (ResultFuture) operation.secondary;
        assertFalse(future.isDone());
        SuccessState success = new SuccessState();
        // markState settles the future at once but posts the live-data value to the main looper,
        // so liveData is checked only after idling.
        operation.markState(success);
        assertSame(success, future.get());
        // One post carries the last of both updates; a second post would leave the unset marker.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(success, liveData.mData);

        TypedHolder failing = new TypedHolder(0);
        IOException cause = new IOException("disk");
        // A failure state fails the future with its cause, and get rethrows that cause wrapped in
        // ExecutionException.
        failing.markState(new FailureState(cause));
        ExecutionException thrown = assertThrows(ExecutionException.class, () -> ((ResultFuture) failing.secondary).get());
        assertSame(cause, thrown.getCause());
    }

    @Test
    public void triggerErrorsDropRetryOrBackOff() {
        MeasurementService service = new MeasurementService(RuntimeEnvironment.getApplication());
        TriggerManager manager = new TriggerManager(service);
        TriggerUri uri = new TriggerUri("https://127.0.0.1/trigger", 1234L, 7);
        TypedHolder holder = new TypedHolder(manager, uri);

        TriggerUri next = new TriggerUri("https://127.0.0.1/next", 99L, 3);
        manager.pendingUris().add(next);
        manager.registrationInProgress = true;
        // A SecurityException drops the URI. Its source id 1234 is recorded under key 7 in
        // preferences, and the next pending URI becomes current.
        holder.handleTriggerError(new SecurityException("not allowed"));
        assertEquals(1234L, service.preferences.uriSources().get(7));
        assertSame(next, manager.current);

        manager.retryDelaySeconds = 4;
        // A background-use IllegalStateException resets the delay to 1 and flags the restriction.
        // It requeues the URI without scheduling a retry.
        holder.handleTriggerError(new IllegalStateException("Background use"));
        assertEquals(1, manager.retryDelaySeconds);
        assertTrue(manager.backgroundRestricted);
        assertTrue(manager.pendingUris().contains(uri));
        assertNull(manager.retryTask);

        // Other errors back off: each schedules a retry, and the delay doubles from 1 s, giving
        // 1000, 2000, 4000 and 8000 ms over four errors. The fifth error resets the delay to 1.
        long[] delays = new long[4];
        for (int i = 0; i < 4; i++) {
            holder.handleTriggerError(new RuntimeException("boom"));
            delays[i] = manager.retryTask.delayMillis;
        }
        assertArrayEquals(new long[]{1000, 2000, 4000, 8000}, delays);
        holder.handleTriggerError(new RuntimeException("boom"));
        assertEquals(1, manager.retryDelaySeconds);

        // Clearing the current URI and idling for 8 seconds lets the pending retry run, which
        // makes the original URI current again.
        manager.current = null;
        manager.registrationInProgress = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertSame(uri, manager.current);
    }

    @Test
    public void providerBuildsTheEventStoreOnItsSchema() {
        Context context = RuntimeEnvironment.getApplication();
        // The three arguments are a scheduler provider, 0, and a work scheduler that here only
        // returns the package name; get then builds the store.
        TypedHolder provider = new TypedHolder((transport.SchedulerProvider) () -> new transport.Scheduler(context), 0, (scheduling.WorkScheduler) context::getPackageName);
        long before = System.currentTimeMillis();
        transport.TransportRuntime store = (transport.TransportRuntime) provider.get();
        // The configured maximum event age is seven days in milliseconds: 7 × 24 × 60 × 60 × 1000
        // = 604,800,000.
        assertEquals(7L * 24 * 60 * 60 * 1000, store.config.maxEventAge);
        // Creating the schema seeds last_metrics_upload_ms with the current time, so it is at
        // least the time read just before get.
        assertTrue(DatabaseUtils.longForQuery(store.getDatabase(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null) >= before);
        store.getDatabase().close();
    }

    @Test
    public void postResultDeliversValueOrFailureOnTheHandler() {
        List<Object> seen = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                seen.add(typeface);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                seen.add(reason);
            }
        };
        // postResult only posts to the handler, so nothing reaches the callback until the main
        // looper runs.
        TypedHolder poster = new TypedHolder(callback, 0, new Handler(Looper.getMainLooper()));
        // A result with code 0 delivers its typeface. A nonzero code such as -3 reports that code
        // as the failure reason instead. Both arrive in posting order.
        poster.postResult(new FetchResult(Typeface.DEFAULT, 0));
        poster.postResult(new FetchResult(null, -3));
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.DEFAULT, -3), seen);
    }
}
