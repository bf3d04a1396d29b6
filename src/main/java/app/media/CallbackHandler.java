/*
 * Bundles many unrelated callbacks into one class. The kind given at construction decides which
 * branch each interface method runs and how target is cast. The branches store or clear an interop
 * component, react to a finished task, and run event-store work in SQLite transactions. Others
 * supply components to a DependencyContainer, log a consent update, or turn a messaging result
 * Bundle into a token or an error. The rest pass IME content to a ContentEditText or post a gzip
 * JSON batch over HTTP. Instances hold nothing but kind and target, so each call depends only on
 * them and its arguments.
 */
package app.media;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.versions.TaskHolder;

import backend.BackendConfig;

import checks.StateChecks;

import com.dorbero.ronaldostats.FullImage;
import com.dorbero.ronaldostats.MainActivity;
import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.md;
import com.google.firebase.storage.StorageRegistrar;

import components.DependencyContainer;

import consent.ConsentInfoUpdateSuccessListener;

import contentinfo.CompatContentBuilder;
import viewcompat.ContentBuilder;
import viewcompat.ContentCompat;
import contentinfo.ContentReceivers;

import deferred.ProviderCallback;
import deferred.ValueProvider;

import encoding.EncodingFailedException;

import factories.ServiceFactory;

import inputcontent.InputContentWrapper;

import interop.InteropComponent;

import json.EncoderSettings;
import json.JsonWriterContext;

import logging.LogUtil;

import messaging.PendingRequest;
import messaging.WakefulIntents;

import metrics.DropReason;
import metrics.MetricsSnapshot;

import persistence.CleanupStore;
import persistence.CursorStep;
import persistence.EventStore;
import persistence.MetricsStore;
import persistence.StoreQuery;

import requests.BatchedRequest;
import requests.ResponseParser;

import runtime.EventRecord;

import scheduling.EventRescheduler;
import scheduling.MetricsUploadTask;

import storageinterop.InteropHolder;

import synchronization.GuardedBlock;

import tasks.PendingTask;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;

import transport.UploadRequest;

import widgets.ContentEditText;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CallbackHandler implements ActivityResultCallback, TaskContinuation, TaskCompleteListener, ServiceFactory, ProviderCallback, GuardedBlock, ConsentInfoUpdateSuccessListener {
    // selects which of the callbacks this instance stands for
    public final int kind;
    /**
     * The object the chosen callback acts on. Its required type depends on kind and on the method
     * called, for example an InteropHolder for handle or a ScheduledFuture for the default branch
     * of onComplete.
     */
    public final Object target;

    public CallbackHandler(int n,Object o){
        this.kind = n;
        this.target = o ;
    }

    /**
     * Kind 11 stores the provided component in the holder's reference. Every other kind accepts
     * only a provider whose value is null and then clears the reference. A non-null value throws
     * ClassCastException before the reference is touched.
     */
    @Override
    public void handle(ValueProvider future) {
        switch (this.kind) {
            default: {
                InteropHolder holder = (InteropHolder) this.target;
                holder.getClass();
                if (future.get() != null) throw new ClassCastException();
                holder.reference.set(null);
                return;
            }
            case 11: {
                InteropHolder holder = (InteropHolder) this.target;
                holder.getClass();
                InteropComponent component = (InteropComponent) future.get();
                holder.reference.set(component);
                return;
            }
        }
    }

    /**
     * The task itself is ignored; only target is acted on. Kind 4 completes the wakeful Intent and
     * kind 5 sets a null result on the request's completion. Other kinds cancel the
     * ScheduledFuture with false, so a run already in progress is not interrupted.
     */
    @Override
    public void onComplete(PendingTask task) {
        int n = this.kind;
        Object o = this.target;
        switch (n) {
            default: {
                ScheduledFuture<?> scheduledFuture = (ScheduledFuture<?>) o;
                scheduledFuture.cancel(false);
                return;
            }
            case 4: {
                WakefulIntents.complete((Intent) o);
                return;
            }
            case 5: {
                ((PendingRequest) o).completion.setResult(null);
            }
        }
    }

    @Override
    public Object execute() {
        Object o = this.target;
        switch (this.kind) {
            default: {
                // In the default kind, every event returned by StoreQuery(0) inside a store
                // transaction goes back to the scheduler with 1 and false, one call per event. The
                // method then returns null.
                EventRescheduler wrapper = (EventRescheduler) o;
                Iterator iterator = ((Iterable) ((EventStore) wrapper.store).inTransaction(new StoreQuery(0))).iterator();
                while (iterator.hasNext()) {
                    EventRecord eventRecord = (EventRecord) iterator.next();
                    wrapper.scheduler.schedule(eventRecord, 1, false);
                }
                return null;
            }
            case 14: {
                // Kind 14 removes events older than maxEventAge. For example, with clock time
                // 1,000,000 ms and maxEventAge 600,000 ms the cutoff is 400,000. Every row with
                // timestamp_ms below that cutoff is counted and then deleted.
                EventStore eventStore = (EventStore) (CleanupStore) o;
                long cutoff = eventStore.clock.getTime() - eventStore.config.maxEventAge;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counts are grouped per transport and recorded as MESSAGE_TOO_OLD drops
                    // before the delete. The same args array binds both statements, so counting
                    // and deleting use one cutoff.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            eventStore.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    // If anything throws before setTransactionSuccessful, endTransaction rolls
                    // back and the old events stay in the table.
                    database.endTransaction();
                }
                // Returns the number of deleted rows, boxed as an Integer.
                return deleted;
            }
            case 15: {
                // Kind 15 clears all dropped-event counts and stamps last_metrics_upload_ms with
                // the current clock time. Both statements run in one transaction, so either both
                // take effect or neither does.
                EventStore eventStore = (EventStore) ((MetricsUploadTask) o).store;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            case 13: {
                // Kind 13 reads every row of log_event_dropped through a CursorStep that is given
                // the map and the builder. The read runs inside a transaction, and the resulting
                // MetricsSnapshot is returned.
                EventStore eventStore = (EventStore) (MetricsStore) o;
                eventStore.getClass();
                int defaultValue = MetricsSnapshot.DEFAULT_VALUE;
                md builder = new md(18);
                builder.x = null;
                builder.y = new ArrayList<>();
                builder.z = null;
                builder.A = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                MetricsSnapshot snapshot;
                try {
                    snapshot = (MetricsSnapshot) EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new CursorStep(eventStore, map, builder, 2));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return snapshot;
            }
        }
    }
    /**
     * Kind 8 delegates to StorageRegistrar.a with the container. Every other kind ignores the
     * container and returns target itself, so the same instance is handed out on each call.
     */
    @Override
    public Object create(DependencyContainer container) {
        int n = this.kind;
        Object o = this.target;
        switch (n) {
            default: {
                return o;
            }
            case 8: {
                StorageRegistrar registrar = (StorageRegistrar) o;
                return StorageRegistrar.a(registrar, container);
            }
        }
    }

    /**
     * Kind 1: the consent information of the MainActivity target is up to date. No consent form is
     * required, so nothing is shown and the activity goes on as it is.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                Log.d("my_log", "Consent info updated, no form required: " + activity.getLocalClassName());
                return;
            }
        }
    }

    /**
     * Kind is not consulted here. Target must be a FullImage, used as the Context for a short
     * toast that reports the Boolean permission result.
     */
    @Override
    public void onActivityResult(Object object) {
        Boolean result = (Boolean) object;
        int flags = FullImage.NO_FLAGS;

        FullImage fullImage = (FullImage) this.target;
        fullImage.getClass();
        if (result) {
            Toast.makeText(fullImage, "Permission granted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fullImage, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns a finished messaging task into a string. The task must already be complete. A canceled
     * task throws CancellationException, an IOException failure is rethrown unchanged, and any
     * other failure is wrapped in TaskExecutionException. The task state is read under the task's
     * lock.
     */
    @Override
    public Object then(PendingTask task) throws IOException {
        DependencyContainer container = (DependencyContainer) this.target;
        container.getClass();
        Object object;
        synchronized (task.lock) {
            StateChecks.checkState("Task is not yet complete", task.complete);
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(task.exception)) {
                throw IOException.class.cast(task.exception);
            }
            Exception exception = task.exception;
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            object = task.result;
        }
        // Keys are checked in a fixed order: registration_id wins over unregistered, which wins
        // over error. For example, a Bundle with registration_id "abc" and error "X" returns
        // "abc". A Bundle with only error "RST" throws INSTANCE_ID_RESET.
        Bundle bundle = (Bundle) object;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String unregistered = bundle.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = bundle.getString("error");
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        // A Bundle with none of the three keys is logged with a stack trace and reported the same
        // way as a missing Bundle.
        Log.w("FirebaseMessaging", "Unexpected response: " + String.valueOf(bundle), new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * Passes IME-supplied content to the ContentEditText target as one ContentCompat payload, and
     * holder.target must be an InputContentWrapper. Returns false when requestPermission fails.
     * Otherwise it returns true only when performReceiveContent returns null.
     */
    public boolean commitContent(TaskHolder holder, int flags, Bundle opts) {
        // flag 1: the content URI needs a read permission grant first
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentWrapper)holder.target).requestPermission();
            } catch(Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return false;
            }
            Parcelable parcelable = (Parcelable)((InputContentWrapper)holder.target).unwrap();
            // The caller's Bundle is copied before the extra is added, so the passed-in opts is
            // not changed. A null opts gets a new empty Bundle.
            if (opts == null) {
                opts = new Bundle();
            } else {
                Bundle copy = new Bundle(opts);
                opts = copy;
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipDescription description = ((InputContentWrapper)holder.target).getDescription();
        ClipData clipData = new ClipData(description, new ClipData.Item(((InputContentWrapper)holder.target).getContentUri()));
        ContentBuilder builder;
        // API 31 and above builds through TaskHolder, and older versions use CompatContentBuilder.
        // Both get the clip and source 2, then the same link URI and extras.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new TaskHolder(clipData, 2);
        } else {
            CompatContentBuilder compatBuilder = new CompatContentBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setUri(((InputContentWrapper)holder.target).getLinkUri());
        builder.setExtras(opts);
        ContentCompat payload = builder.buildOne();
        return ContentReceivers.performReceiveContent((ContentEditText) this.target, payload) == null;
    }

    /**
     * Posts one encoded batch and reports the outcome as a j2_2 of status code, redirect URL and
     * next-request delay. Failures while connecting or writing are mapped to status codes instead
     * of thrown. IOExceptions from getResponseCode or from reading the response still propagate.
     */
    public j2_2 uploadEvents(UploadRequest request)
            throws IOException {
        BackendConfig config = (BackendConfig) this.target ;
        String logTag = LogUtil.tag("CctTransportBackend");
        if(Log.isLoggable(logTag, 4)) {
            Log.i(logTag, String.format("Making request to: %s", ((URL)request.url)));
        }

        HttpURLConnection connection = (HttpURLConnection) ((URL)request.url).openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // config. Redirects are not followed automatically, so 301, 302 and 307 reach the checks
        // below.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(config.readTimeout);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
        // The body is gzip-compressed JSON, as these headers declare. The API key header is added
        // only when the request carries one.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        if(request.apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", ((String)request.apiKey));
        }

        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                // The nested try blocks close the gzip stream and then the output stream whether
                // or not writing throws, as try-with-resources would. A close failure during an
                // error is attached as suppressed, so the first error is what propagates.
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                try {
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(((OutputStream)gzipStream)));
                    EncoderSettings settings = (EncoderSettings) config.encoderHolder.settings;
                    JsonWriterContext context = new JsonWriterContext(writer, settings.objectEncoders, settings.valueEncoders,
                            settings.fallbackEncoder, settings.ignoreNulls);
                    context.encode((BatchedRequest) request.body);
                    // finish and flush push all encoded text into the gzip stream before its close
                    // writes the gzip trailer.
                    context.finish();
                    context.writer.flush();
                } catch(Throwable writeError) {
                    try {
                        gzipStream.close();
                    } catch(Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }

                    throw writeError;
                }

                gzipStream.close();
            } catch(Throwable streamError) {
                if(outputStream != null) {
                    try {
                        outputStream.close();
                    } catch(Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }

                throw streamError;
            }

            if(outputStream != null) {
                outputStream.close();
            }
        } catch(ConnectException | UnknownHostException connectError) {
            LogUtil.error("CctTransportBackend", "Couldn\'t open connection, returning with 500", ((Throwable)connectError));
            return new j2_2(500, null, 0L);
        } catch(EncodingFailedException | IOException encodeError) {
            LogUtil.error("CctTransportBackend", "Couldn\'t encode request, returning with 400", ((Throwable)encodeError));
            return new j2_2(400, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        logTag = LogUtil.tag("CctTransportBackend");
        if(Log.isLoggable(logTag, 4)) {
            Log.i(logTag, String.format("Status Code: %d", new Object[]{responseCode}));
        }

        LogUtil.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        LogUtil.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // For a redirect, the Location header becomes the URL in the result and no body is read.
        if(responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new j2_2(responseCode, new URL(location), 0L);
        }

        // Any other non-200 code, such as 404 or 503, returns just that code with no URL and a
        // delay of 0.
        if(responseCode != 200) {
            return new j2_2(responseCode, null, 0L);
        }

        InputStream inputStream = connection.getInputStream();
        j2_2 response;
        try {
            // The response is gunzipped only when Content-Encoding is gzip, otherwise it is read
            // as plain text. Only nextRequestMillis from the parsed body is kept.
            InputStream bodyStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                response = new j2_2(responseCode, null, ResponseParser.parse(new BufferedReader(new InputStreamReader(bodyStream))).nextRequestMillis);
            }
            catch(Throwable parseError) {
                if(bodyStream != null) {
                    try {
                        bodyStream.close();
                    }
                    catch(Throwable closeError) {
                        parseError.addSuppressed(closeError);
                    }
                }

                throw parseError;
            }

            if(bodyStream != null) {
                bodyStream.close();
            }
        } catch(Throwable readError) {
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch(Throwable closeError) {
                    readError.addSuppressed(closeError);
                }
            }

            throw readError;
        }

        if(inputStream != null) {
            inputStream.close();
        }

        return response;
    }


}
