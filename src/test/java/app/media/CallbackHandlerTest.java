/*
 * Drives CallbackHandler in several roles, chosen by the int and the second constructor argument.
 * As a backend it gzips a JSON batch, posts it with an API key header, and turns the answer or any
 * failure into a status. As store jobs it purges, counts, resets and reschedules events. It is
 * also tested as a task continuation that turns a bundle into a token or an IOException, and as a
 * committer that hands input-method content to an edit text. Upload tests use a local HttpServer
 * on a free port, and store tests use a clock the test can move.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipDescription;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import app.versions.TaskHolder;

import backend.BackendConfig;

import com.google.android.gms.internal.ads.j2_2;
import com.sun.net.httpserver.HttpServer;

import components.DependencyContainer;

import json.EncoderSettings;

import metrics.DropReason;
import metrics.MetricsSnapshot;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import persistence.EventStore;

import requests.BatchedRequest;

import runtime.EventRecord;

import scheduling.EventRescheduler;
import scheduling.MetricsUploadTask;

import tasks.PendingTask;
import tasks.TaskExecutionException;

import transport.UploadRequest;

import widgets.ContentEditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CallbackHandlerTest {
    /**
     * One backend instance is shared by both upload tests.
     */
    private final CallbackHandler backend = new CallbackHandler(0, new BackendConfig(5000, new EncoderSettings()));

    /**
     * Wraps a single event in a batch for url, with key as the API key that the server echoes into
     * the recorded body.
     */
    private static UploadRequest upload(String url, Object event) throws IOException {
        return new UploadRequest(new URL(url), new BatchedRequest(List.of(event)), "key");
    }

    @Test
    public void uploadPostsGzipJsonAndReadsTheAnswer() throws Exception {
        List<String> bodies = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler records the unzipped request body followed by the API key header. It then
        // answers by path: a redirect for /moved, a 503 for /busy, and otherwise a gzipped JSON
        // body naming the next wait.
        server.createContext("/", exchange -> {
            bodies.add(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), "UTF-8")
                    + " " + exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "http://127.0.0.1/new");
                exchange.sendResponseHeaders(302, -1);
            } else if (path.equals("/busy")) {
                exchange.sendResponseHeaders(503, -1);
            } else {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (OutputStream out = new GZIPOutputStream(zipped)) {
                    out.write("{\"nextRequestWaitMillis\":\"1234\"}".getBytes("UTF-8"));
                }
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                exchange.sendResponseHeaders(200, zipped.size());
                exchange.getResponseBody().write(zipped.toByteArray());
            }
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // The wait arrives as the string "1234" yet is read as the long 1234. The recorded
            // body shows the events wrapped under logRequest.
            j2_2 ok = backend.uploadEvents(upload(base + "/log", Map.of("source", "app")));
            assertEquals(200, ok.status);
            assertEquals(1234L, ok.nextRequestMillis);
            assertEquals("{\"logRequest\":[{\"source\":\"app\"}]} key", bodies.get(0));

            // A 302 exposes its Location header as redirect, while the 503 has no redirect.
            j2_2 moved = backend.uploadEvents(upload(base + "/moved", 1));
            assertEquals(302, moved.status);
            assertEquals(new URL("http://127.0.0.1/new"), moved.redirect);

            j2_2 busy = backend.uploadEvents(upload(base + "/busy", 1));
            assertEquals(503, busy.status);
            assertNull(busy.redirect);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void uploadFailuresAreStatusCodes() throws Exception {
        int port;
        // Binding and then closing a socket yields a port with nothing listening. The failed
        // connection is reported as status 500 rather than thrown.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        assertEquals(500, backend.uploadEvents(upload("http://127.0.0.1:" + port + "/log", 1)).status);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // This server only closes each exchange, which is enough because encoding fails first;
        // that failure comes back as status 400.
        server.createContext("/", exchange -> exchange.close());
        server.start();
        try {
            // No encoder knows a plain Object.
            assertEquals(400, backend.uploadEvents(upload("http://127.0.0.1:" + server.getAddress().getPort() + "/", new Object())).status);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void storeKindsPurgeCountResetAndReschedule() {
        // The clock reads an array cell so the test can move time; 600,000 ms is passed as the
        // store's age limit.
        long[] now = {1_000_000L};
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), () -> now[0], 600_000L);
        SQLiteDatabase db = store.getDatabase();
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, 'fcm', 1, 'x'), (3, 'idle', 0, NULL)");
        db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES"
                + " (1, 'a', 100), (1, 'a', 399999), (2, 'b', 200), (1, 'a', 400000), (2, 'b', 900000)");

        // With now at 1,000,000 and a limit of 600,000, events stamped before 400,000 are purged.
        // That removes 100, 399,999 and 200, so three go and two stay; 400,000 itself survives.
        assertEquals(3, new CallbackHandler(14, store).execute());
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "events"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "events", "timestamp_ms < 400000"));

        now[0] = 2_000_000L;
        // The count job reports the purged events as too old, grouped per transport: two for a and
        // one for b. The window runs from 1,000,000 to the current 2,000,000.
        MetricsSnapshot snapshot = (MetricsSnapshot) new CallbackHandler(13, store).execute();
        assertEquals(Long.valueOf(2), snapshot.dropped.get("a").get(DropReason.MESSAGE_TOO_OLD));
        assertEquals(Long.valueOf(1), snapshot.dropped.get("b").get(DropReason.MESSAGE_TOO_OLD));
        assertEquals(1_000_000L, snapshot.windowStart);
        assertEquals(2_000_000L, snapshot.windowEnd);

        // Resetting clears the dropped counts and moves the last upload time to the current clock.
        new CallbackHandler(15, new MetricsUploadTask(store)).execute();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(2_000_000L, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));

        List<String> scheduled = new ArrayList<>();
        // Each scheduled entry is backend name, priority, attempt and force flag joined together.
        // Only the cct and fcm contexts are scheduled, each with attempt 1 and no forcing.
        EventRescheduler rescheduler = new EventRescheduler(store,
                (EventRecord record, int attempt, boolean force) -> scheduled.add(record.backendName + record.priority + attempt + force));
        new CallbackHandler(0, rescheduler).execute();
        // Sorting makes the comparison independent of scheduling order.
        scheduled.sort(null);
        assertEquals(List.of("cct01false", "fcm11false"), scheduled);
    }

    /**
     * Builds a task carrying the given result and exception, then runs the token continuation on
     * it.
     */
    private static Object then(Object result, Exception exception) throws IOException {
        PendingTask task = new PendingTask();
        task.setResult(result);
        task.exception = exception;
        return new CallbackHandler(0, new DependencyContainer() {}).then(task);
    }

    /**
     * Returns the thrown exception's simple class name and message, and fails the test if nothing
     * was thrown.
     */
    private static String error(Object result, Exception exception) {
        try {
            then(result, exception);
        } catch (Exception e) {
            return e.getClass().getSimpleName() + ":" + e.getMessage();
        }
        fail("no error");
        return null;
    }

    @Test
    public void tokenFromTheTaskBundle() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("registration_id", "token-1");
        bundle.putString("error", "RST");
        // A registration_id is returned even when an error is also present.
        assertEquals("token-1", then(bundle, null));
        bundle.remove("registration_id");
        // Without an id, the error RST becomes INSTANCE_ID_RESET and other errors become the
        // message as given. A bundle with neither yields SERVICE_NOT_AVAILABLE.
        assertEquals("IOException:INSTANCE_ID_RESET", error(bundle, null));
        bundle.putString("error", "TIMEOUT");
        assertEquals("IOException:TIMEOUT", error(bundle, null));
        assertEquals("IOException:SERVICE_NOT_AVAILABLE", error(new Bundle(), null));
        // An IOException from the task is rethrown as is. Any other exception is wrapped in
        // TaskExecutionException, with the original as cause.
        assertEquals("IOException:down", error(null, new IOException("down")));
        IllegalStateException cause = new IllegalStateException("bad");
        try {
            then(null, cause);
            fail();
        } catch (TaskExecutionException e) {
            assertSame(cause, e.getCause());
        }
        try {
            // A task with no result set counts as incomplete and is refused.
            new CallbackHandler(0, new DependencyContainer() {}).then(new PendingTask());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Task is not yet complete", e.getMessage());
        }
    }

    @Test
    public void committedContentReachesTheEditText() {
        ContentEditText editText = new ContentEditText(RuntimeEnvironment.getApplication());
        List<ContentInfo> received = new ArrayList<>();
        // The listener accepts image types and records every payload it receives.
        editText.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received.add(payload);
            return null;
        });
        Uri content = Uri.parse("content://media/image/7");
        Uri link = Uri.parse("https://127.0.0.1/image");
        TaskHolder info = new TaskHolder(content, new ClipDescription("image", new String[] {"image/png"}), link);
        Bundle opts = new Bundle();
        opts.putString("from", "keyboard");

        // With flag 1, the content URI, MIME type and link arrive as input-method content. The
        // caller's extras are carried into the payload along with an added key, and that key is
        // not written back into opts.
        assertTrue(new CallbackHandler(0, editText).commitContent(info, 1, opts));
        ContentInfo payload = received.get(0);
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals("image/png", payload.getClip().getDescription().getMimeType(0));
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(link, payload.getLinkUri());
        assertEquals("keyboard", payload.getExtras().getString("from"));
        assertTrue(payload.getExtras().containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertNull(opts.get("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }
}
