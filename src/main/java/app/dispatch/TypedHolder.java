/*
 * Lets one final class fill many unrelated roles, chosen by the kind tag each constructor fixes;
 * primary and secondary hold that role's state, and each method casts them to the types its role
 * expects. Most methods do not check kind, so calling one on an instance built for another role
 * fails with ClassCastException. The roles include HTTP cache decisions, range hashing of snapshot
 * trees, write-tree views that resolve complete children and event caches, query event generation,
 * trigger-registration error handling with back-off, work-database inserts and queries, filling a
 * list screen from a snapshot, posting results to a handler, and an operation state mirrored into
 * live data and a future. Only toString and onWriteResult switch on kind; forQueryView and
 * forChild derive new holders of kinds 18 and 9.
 */
package app.dispatch;

import measurement.DelayedTask;
import measurement.Flags;
import measurement.MeasurementComponent;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.MeasurementTask;
import measurement.Preferences;
import measurement.SafeValue;
import measurement.TriggerManager;
import measurement.TriggerUri;

import core.AckTask;
import core.EventRegistration;
import core.SyncTree;
import core.UserWrite;
import core.WriteTree;

import http.CacheControl;
import http.HttpRequest;
import http.HttpResponse;

import snapshot.Node;

import listeners.Listener;

import loading.LoadCallback;

import app.stats.Link;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.impl.WorkDatabase_Impl;

import com.dorbero.ronaldostats.Menu;
import com.google.android.gms.internal.ads.U3_2;
import com.google.android.gms.internal.ads.V3_2;
import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import common.DataHolder;
import common.Equality;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import work.Operation;

/**
 * Shared holder whose behaviour depends on {@code kind}; {@code primary} and
 * {@code secondary} keep the state used by that kind.
 */
public final class TypedHolder implements Operation, inject.Provider, utilities.Predicate, database.ValueListener, U3_2 {
    /**
     * Fixed for the instance's life; toString and onWriteResult branch on it, while every other
     * method assumes the caller built the right role.
     */
    public final int kind;
    /**
     * Public and mutable, and their types change with kind, so any writer must keep them
     * consistent with the casts in the methods for that kind.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 16: generateEvents later reads primary as the query spec (for its path) and secondary
     * as the params' index (for the index check).
     */
    public TypedHolder(view.QuerySpec querySpec) {
        this.kind = 16;
        this.primary = querySpec;
        this.secondary = querySpec.params.index;
    }

    /**
     * Generic form whose caller supplies the kind; forQueryView and forChild build kinds 18 and 9
     * through it.
     */
    public TypedHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the generic form with the value arguments swapped; marker is never read and only
     * selects this signature.
     */
    public TypedHolder(Object secondary, Object primary, int kind, boolean marker) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 2: a null task throws NullPointerException before it is stored, while text may be null.
     */
    public TypedHolder(MeasurementTask task, String text) {
        this.kind = 2;
        this.primary = text;
        Objects.requireNonNull(task);
        this.secondary = task;
    }

    /**
     * Kind 3, read by handleTriggerError and persistUriSources; a null manager throws
     * NullPointerException, the URI may be null.
     */
    public TypedHolder(TriggerManager triggerManager, TriggerUri triggerUri) {
        this.kind = 3;
        this.primary = triggerUri;
        Objects.requireNonNull(triggerManager);
        this.secondary = triggerManager;
    }

    /**
     * Kind 4 stores only the component in secondary; primary stays null.
     */
    public TypedHolder(MeasurementComponent component) {
        this.kind = 4;
        Objects.requireNonNull(component);
        this.secondary = component;
    }

    /**
     * Kind 5: the service is checked for null, the receiver is not.
     */
    public TypedHolder(AppMeasurementDynamiteService appMeasurementDynamiteService, Q_2 receiver) {
        this.kind = 5;
        Objects.requireNonNull(appMeasurementDynamiteService);
        this.secondary = appMeasurementDynamiteService;
        this.primary = receiver;
    }

    /**
     * Kinds 21, 22 and 23 give adapter variants 1, 3 and 6; any other kind gives variant 0 but
     * keeps the passed kind, so kind 30 still gets variant 0. insertRecords uses this adapter.
     */
    public TypedHolder(WorkDatabase_Impl workDatabase, int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                this.primary = workDatabase;
                this.secondary = new workdb.InsertionAdapter(workDatabase, 1);
                return;
            case 22:
                this.primary = workDatabase;
                this.secondary = new workdb.InsertionAdapter(workDatabase, 3);
                return;
            case 23:
                this.primary = workDatabase;
                this.secondary = new workdb.InsertionAdapter(workDatabase, 6);
                return;
            default:
                this.primary = workDatabase;
                this.secondary = new workdb.InsertionAdapter(workDatabase, 0);
                return;
        }
    }

    /**
     * Kind 24 needs one fewer post than hashes, e.g. 3 hashes need exactly 2 posts; a mismatch
     * throws before any field is set, and a null list throws from size().
     */
    public TypedHolder(List posts, List hashes) {
        this.kind = 24;
        if (posts.size() != hashes.size() - 1) {
            throw new IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash");
        }
        this.primary = posts;
        this.secondary = hashes;
    }

    /**
     * Kind 17: the event target and a logger named "EventRaiser" come from the context.
     */
    public TypedHolder(core.RepoContext context) {
        this.kind = 17;
        this.primary = context.eventTarget;
        this.secondary = context.getLogger("EventRaiser");
    }

    /**
     * Kind 13 keeps two deques, and removeInFlightCall removes calls from the secondary one. Kind
     * 14 keeps a bare Object in primary as the lock for setListener, with secondary null until
     * then. Any other kind builds live data plus a future and records the initial state.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                new ArrayDeque<>();
                this.primary = new ArrayDeque<>();
                this.secondary = new ArrayDeque<>();
                return;
            case 14:
                this.primary = new Object();
                return;
            default:
                this.primary = new androidx.lifecycle.MutableLiveData();
                this.secondary = new futures.ResultFuture();
                // Must run after both fields are assigned, because markState reads primary
                // and secondary.
                markState(Operation.INITIAL_STATE);
                return;
        }
    }

    /**
     * Kind 12: one int colour and one float position per entry, sized by colours; positions
     * shorter than colours throw IndexOutOfBoundsException, and a null entry throws on unboxing.
     */
    public TypedHolder(ArrayList colors, ArrayList positions) {
        this.kind = 12;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int position = 0; position < size; position++) {
            ((int[]) this.primary)[position] = (Integer) colors.get(position);
            ((float[]) this.secondary)[position] = (Float) positions.get(position);
        }
    }

    /**
     * Two stops, at 0 and 1.
     */
    public TypedHolder(int startColor, int endColor) {
        this.kind = 12;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three stops, at 0, 0.5 and 1.
     */
    public TypedHolder(int startColor, int centerColor, int endColor) {
        this.kind = 12;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Kind 10, read by matchesFilter: primary holds the excluded write ids, secondary the path;
     * flag is never read.
     */
    public TypedHolder(boolean flag, List writeIds, core.Path path) {
        this.kind = 10;
        this.primary = writeIds;
        this.secondary = path;
    }

    /**
     * Decides in two stages. Status 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 or 501 passes
     * on its own; 302 and 307 pass only with an Expires header, a max-age, or a public or private
     * directive; every other status returns false. Then neither response nor request may carry
     * no-store. Example: a 302 with max-age=60 passes the first stage, and still returns false if
     * the request has no-store.
     */
    public static boolean isResponseCacheable(HttpResponse httpResponse, HttpRequest httpRequest) {
        // Leaving this block through a break means the status alone allows caching; reaching the
        // freshness check means a 302 or 307.
        cacheableByCode:
        {
            if (httpResponse.code != 200 && httpResponse.code != 410 && httpResponse.code != 414 && httpResponse.code != 501 && httpResponse.code != 203 && httpResponse.code != 204) {
                if (httpResponse.code != 307) {
                    if (httpResponse.code == 308 || httpResponse.code == 404 || httpResponse.code == 405) {
                        break cacheableByCode;
                    }
                    switch (httpResponse.code) {
                        case 300:
                        case 301:
                            break cacheableByCode;
                        case 302:
                            break;
                        default:
                            return false;
                    }
                }
                // 302 and 307 responses need explicit freshness information to be cached
                if (httpResponse.header("Expires") == null && httpResponse.cacheControl().maxAgeSeconds == -1 && !httpResponse.cacheControl().isPublic && !httpResponse.cacheControl().isPrivate) {
                    return false;
                }
            }
        }
        // A response-side no-store refuses caching before the request's headers are even parsed.
        if (!httpResponse.cacheControl().noStore) {
            CacheControl cacheControl = httpRequest.cacheControl;
            // The request's cache control is parsed once from its headers and saved on the
            // request, so later calls reuse it.
            if (cacheControl == null) {
                cacheControl = CacheControl.parse(httpRequest.headers);
                httpRequest.cacheControl = cacheControl;
            }
            if (!cacheControl.noStore) {
                return true;
            }
        }
        return false;
    }

    /**
     * A leaf is appended to the open range, and once the text is longer than the split threshold
     * the range is closed, unless the path at the current depth ends in the priority key, so a
     * range never ends right after a priority leaf. Non-leaf nodes must be non-empty children
     * nodes and are walked child by child through HashingVisitor, which re-enters this logic; an
     * empty node throws IllegalArgumentException and any other node IllegalStateException.
     */
    public static void updateHash(Node node, snapshot.HashBuilder hashBuilder) {
        if (node.isLeafNode()) {
            snapshot.LeafNode leafNode = (snapshot.LeafNode) node;
            // Opens a range first if none is open, so the leaf always lands inside one.
            hashBuilder.ensureRange();
            hashBuilder.lastLeafDepth = hashBuilder.currentDepth;
            hashBuilder.hashText.append(leafNode.hashRepresentation(2));
            hashBuilder.needsComma = true;
            utilities.Settings splitStrategy = hashBuilder.splitStrategy;
            if (hashBuilder.hashText.length() > splitStrategy.threshold && (hashBuilder.pathAt(hashBuilder.currentDepth).isEmpty() || !hashBuilder.pathAt(hashBuilder.currentDepth).back().equals(snapshot.ChildKey.PRIORITY))) {
                hashBuilder.endRange();
            }
            return;
        }
        if (node.isEmpty()) {
            throw new IllegalArgumentException("Can't calculate hash on empty node!");
        }
        if (node instanceof snapshot.ChildrenNode) {
            ((snapshot.ChildrenNode) node).forEachChild(new snapshot.HashingVisitor(hashBuilder), true);
        } else {
            throw new IllegalStateException("Expected children node, but got: " + node);
        }
    }

    /**
     * Secondary is the write tree, primary the base path. A child that the writes fully define
     * wins; otherwise a child the server cache holds completely is returned with any pending child
     * writes applied; otherwise null, meaning the child is not known in full.
     */
    public Node resolveCompleteChild(snapshot.ChildKey childKey, view.CacheNode serverCache) {
        WriteTree writeTree = (WriteTree) this.secondary;
        core.Path childPath = ((core.Path) this.primary).child(childKey);
        Node completeNode = ((core.CompoundWrite) writeTree.writes).completeNode(childPath);
        if (completeNode != null) {
            return completeNode;
        }
        if (serverCache.isCompleteForChild(childKey)) {
            return ((core.CompoundWrite) writeTree.writes).childWrite(childPath).apply(((snapshot.IndexedNode) serverCache.indexedNode).node.getImmediateChild(childKey));
        }
        return null;
    }

    /**
     * When the writes fully define the base path, its children are returned as they stand, and a
     * leaf gives an empty node. Otherwise each child of the given node gets its pending writes
     * applied, then children that the writes fully define are laid over the result. Example:
     * children a and b with a complete write for c give a and b with writes applied, plus c.
     */
    public Node calcCompleteChildren(Node node) {
        WriteTree writeTree = (WriteTree) this.secondary;
        Node result = snapshot.EmptyNode.INSTANCE;
        core.CompoundWrite writes = (core.CompoundWrite) writeTree.writes;
        core.Path path = (core.Path) this.primary;
        Node completeNode = writes.completeNode(path);
        if (completeNode != null) {
            if (!completeNode.isLeafNode()) {
                for (snapshot.NamedNode child : (Iterable<snapshot.NamedNode>) completeNode) {
                    result = result.updateChild(child.name, child.node);
                }
            }
            return result;
        }
        core.CompoundWrite childWrites = ((core.CompoundWrite) writeTree.writes).childWrite(path);
        for (snapshot.NamedNode child : (Iterable<snapshot.NamedNode>) node) {
            result = result.updateChild(child.name, childWrites.childWrite(new core.Path(child.name)).apply(child.node));
        }
        // With a value at the root of the child writes, all of that value's children are taken;
        // otherwise only direct child trees that hold a value. They are added last, so they
        // override the first loop.
        ArrayList arrayList = new ArrayList();
        utilities.ImmutableTree tree = childWrites.tree;
        Node treeValue = (Node) tree.value;
        if (treeValue != null) {
            for (snapshot.NamedNode child : (Iterable<snapshot.NamedNode>) treeValue) {
                arrayList.add(new snapshot.NamedNode(child.name, child.node));
            }
        } else {
            for (Map.Entry entry : (Iterable<Map.Entry>) tree.children) {
                utilities.ImmutableTree value = (utilities.ImmutableTree) entry.getValue();
                if (value.value != null) {
                    arrayList.add(new snapshot.NamedNode((snapshot.ChildKey) entry.getKey(), (Node) value.value));
                }
            }
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            snapshot.NamedNode child = (snapshot.NamedNode) iterator.next();
            result = result.updateChild(child.name, child.node);
        }
        return result;
    }

    /**
     * Returns null when the writes fully shadow the path, the server's child unchanged when no
     * write lies below it, or that child with the writes applied. At least one snapshot must be
     * non-null or the check fails; both branches read the server snapshot.
     */
    public Node calcEventCacheAfterOverwrite(core.Path path, Node existingEventSnap, Node existingServerSnap) {
        WriteTree writeTree = (WriteTree) this.secondary;
        utilities.Checks.check("Either existingEventSnap or existingServerSnap must exist", existingEventSnap != null || existingServerSnap != null);
        core.Path childPath = ((core.Path) this.primary).append(path);
        if (((core.CompoundWrite) writeTree.writes).completeNode(childPath) != null) {
            return null;
        }
        core.CompoundWrite childWrites = ((core.CompoundWrite) writeTree.writes).childWrite(childPath);
        if (childWrites.tree.isEmpty()) {
            return existingServerSnap.getChild(path);
        }
        return childWrites.apply(existingServerSnap.getChild(path));
    }

    /**
     * Keeps only changes of the requested event type, sorts them with a comparator bound to this
     * holder, then pairs each change with each registration. Events are added only when eventType
     * is 5; other types add nothing. The resulting events go into the caller's list.
     */
    public void generateEvents(ArrayList events, int eventType, ArrayList changes, List registrations, snapshot.IndexedNode eventCache) {
        ArrayList filtered = new ArrayList();
        int size = changes.size();
        for (int position = 0; position < size; position++) {
            view.Change change = (view.Change) changes.get(position);
            if (enums.EnumOrdinals.same(change.eventType, eventType)) {
                filtered.add(change);
            }
        }
        // Collections.sort is stable, so changes the comparator ranks equal keep their input
        // order.
        Collections.sort(filtered, new view.ChangeComparator(this));
        int filteredSize = filtered.size();
        for (int position = 0; position < filteredSize; position++) {
            view.Change change = (view.Change) filtered.get(position);
            for (EventRegistration registration : (List<EventRegistration>) registrations) {
                if (eventType == 5) {
                    view.Change eventChange;
                    int changeType;
                    // Changes of type 5 or 1 are used as they are; any other type is rebuilt from
                    // its own type, node, key and previous key.
                    if (!enums.EnumOrdinals.same(change.eventType, 5) && !enums.EnumOrdinals.same(changeType = change.eventType, 1)) {
                        snapshot.IndexedNode indexedNode = change.indexedNode;
                        Node node = indexedNode.node;
                        snapshot.Index cacheIndex = eventCache.index;
                        // The event cache must be ordered by priority or by the query's own index
                        // from secondary; any other index throws.
                        if (!cacheIndex.equals(snapshot.PriorityIndex.INSTANCE) && !cacheIndex.equals((snapshot.Index) this.secondary)) {
                            throw new IllegalArgumentException("Index not available in IndexedNode!");
                        }
                        // Builds the child index if it is missing, before the children set is
                        // compared with the unindexed marker.
                        eventCache.ensureIndexed();
                        boolean unindexed = Equality.areEqual(eventCache.children, snapshot.IndexedNode.UNINDEXED);
                        snapshot.ChildKey childKey = change.childKey;
                        if (unindexed) {
                            eventCache.node.predecessorOf(childKey);
                        } else {
                            collection.SortedNodeSet children = eventCache.children;
                            snapshot.NamedNode namedNode = new snapshot.NamedNode(childKey, node);
                            snapshot.NamedNode predecessor = (snapshot.NamedNode) children.backing.predecessor(namedNode);
                        }
                        eventChange = new view.Change(changeType, indexedNode, childKey, change.previousKey);
                    } else {
                        eventChange = change;
                    }
                    // The snapshot is keyed by the query path from primary and the registration's
                    // repo.
                    core.Path path = ((view.QuerySpec) this.primary).path;
                    database.DbReference reference = new database.DbReference(registration.repo, path);
                    DataHolder dataHolder = new DataHolder(reference, eventChange.indexedNode, 21);
                    events.add(new view.DataEvent(registration, dataHolder));
                }
            }
        }
    }

    /**
     * Null unless the cache node in primary is fully initialized, so callers cannot mistake a
     * partial cache for the full value.
     */
    public Node getEventSnapNode() {
        view.CacheNode cacheNode = (view.CacheNode) this.primary;
        if (cacheNode.fullyInitialized) {
            return ((snapshot.IndexedNode) cacheNode.indexedNode).node;
        }
        return null;
    }

    /**
     * Each call builds a new runtime with new clocks; the scheduler is fetched from the provider
     * in primary on every call, and the work scheduler comes from secondary.
     */
    @Override
    public Object get() {
        core.DefaultClock clock = new core.DefaultClock();
        clocks.MonotonicClock counterClock = new clocks.MonotonicClock(0);
        transport.TimeSource timeSource = transport.TimeSource.DEFAULT;
        Object scheduler = ((transport.SchedulerProvider) this.primary).get();
        return new transport.TransportRuntime(clock, counterClock, timeSource, (transport.Scheduler) scheduler, (scheduling.WorkScheduler) this.secondary);
    }

    /**
     * Picks one of three outcomes. errorType starts at 2 and changes only when the classification
     * flag is on and the message is non-null: IllegalStateException, a message with "garbage
     * collected" or a ServiceUnavailableException give 1; a SecurityException whose message does
     * not end with READ_DEVICE_CONFIG gives 3; anything else stays 2.
     */
    public void handleTriggerError(Throwable throwable) {
        TriggerManager triggerManager = (TriggerManager) this.secondary;
        // Must run on the worker thread; clearing registrationInProgress lets the next
        // registration start.
        triggerManager.checkOnWorkerThread();
        triggerManager.registrationInProgress = false;
        MeasurementService service = (MeasurementService) triggerManager.service;
        boolean classifyErrors = service.config.isEnabled(null, Flags.TRIGGER_ERROR_CLASSIFICATION);
        int errorType = 2;
        if (classifyErrors) {
            String message = throwable.getMessage();
            // Cleared before the message is read and set again only for a retriable message
            // containing "Background".
            triggerManager.backgroundRestricted = false;
            if (message != null) {
                if (!(throwable instanceof IllegalStateException) && !message.contains("garbage collected")
                        && !throwable.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (throwable instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        errorType = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        triggerManager.backgroundRestricted = true;
                    }
                    errorType = 1;
                }
            }
        }
        // Outcome 0 queues the URI for later with delay 1, outcome 2 drops it and moves on, and
        // outcome 1 queues it and retries after a delay.
        int outcome = errorType - 1;
        TriggerUri triggerUri = (TriggerUri) this.primary;
        MeasurementLogger logger = service.logger;
        if (outcome == 0) {
            MeasurementService.checkLogger(logger);
            SafeValue appId = MeasurementLogger.wrap(service.identity().appId());
            SafeValue thrown = MeasurementLogger.wrap(throwable.toString());
            logger.warning.logPair(appId, thrown, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
            triggerManager.retryDelaySeconds = 1;
            triggerManager.pendingUris().add(triggerUri);
        } else if (outcome != 1) {
            MeasurementService.checkLogger(logger);
            SafeValue appId = MeasurementLogger.wrap(service.identity().appId());
            logger.error.logPair(appId, throwable, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
            // Records this source's timestamp before the next trigger is registered.
            persistUriSources();
            triggerManager.retryDelaySeconds = 1;
            triggerManager.registerNextTrigger();
        } else {
            triggerManager.pendingUris().add(triggerUri);
            // The delay doubles after each scheduled retry until it passes the flag's maximum.
            // With a maximum of 8, retries go out after 1, 2, 4 and 8 seconds; the delay then
            // becomes 16, which exceeds 8, so it resets to 1 and nothing is scheduled.
            if (triggerManager.retryDelaySeconds > ((Integer) Flags.TRIGGER_MAX_RETRY_DELAY.get(null)).intValue()) {
                triggerManager.retryDelaySeconds = 1;
                MeasurementService.checkLogger(logger);
                SafeValue appId = MeasurementLogger.wrap(service.identity().appId());
                SafeValue thrown = MeasurementLogger.wrap(throwable.toString());
                logger.warning.logPair(appId, thrown, "registerTriggerAsync failed. May try later. App ID, throwable");
            } else {
                MeasurementService.checkLogger(logger);
                SafeValue appId = MeasurementLogger.wrap(service.identity().appId());
                SafeValue delay = MeasurementLogger.wrap(String.valueOf(triggerManager.retryDelaySeconds));
                SafeValue thrown = MeasurementLogger.wrap(throwable.toString());
                logger.warning.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, thrown);
                int delaySeconds = triggerManager.retryDelaySeconds;
                // The retry task is created once and reused by later retries.
                if (triggerManager.retryTask == null) {
                    triggerManager.retryTask = new DelayedTask(triggerManager, service, 1);
                }
                // Delay is kept in seconds and scheduled in milliseconds.
                triggerManager.retryTask.schedule(delaySeconds * 1000L);
                int currentDelay = triggerManager.retryDelaySeconds;
                // exponential back-off
                triggerManager.retryDelaySeconds = currentDelay + currentDelay;
            }
        }
    }

    /**
     * Saves the URI's timestamp under its source, replacing any earlier timestamp for that source,
     * then rewrites the whole map into the preferences as two parallel arrays.
     */
    public void persistUriSources() {
        MeasurementService service = (MeasurementService) ((TriggerManager) this.secondary).service;
        Preferences preferences = service.preferences;
        MeasurementService.checkPreferences(preferences);
        SparseArray uriSources = preferences.uriSources();
        TriggerUri triggerUri = (TriggerUri) this.primary;
        uriSources.put(triggerUri.source, triggerUri.timestamp);
        Preferences storedPreferences = service.preferences;
        MeasurementService.checkPreferences(storedPreferences);
        // Sized after the put, so the new entry is included; SparseArray yields keys in ascending
        // order, and each value must be a Long or the cast throws.
        int[] sources = new int[uriSources.size()];
        long[] timestamps = new long[uriSources.size()];
        for (int position = 0; position < uriSources.size(); position++) {
            sources[position] = uriSources.keyAt(position);
            timestamps[position] = (Long) uriSources.valueAt(position);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", timestamps);
        storedPreferences.triggerUris.put(bundle);
    }

    /**
     * endTransaction() runs in the finally block whether or not insert throws;
     * setTransactionSuccessful() is reached only when insert succeeds.
     */
    public void insertRecords(workdb.WorkEntity entity) {
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.primary;
        // Writes go to the adapter variant the constructor picked from kind.
        workDatabase.assertNotSuspendingTransaction();
        workDatabase.beginTransaction();
        try {
            ((workdb.InsertionAdapter) this.secondary).insert(entity);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    /**
     * Logs the URL from primary with the error's text, then reports null to the callback in
     * secondary so the caller is not left waiting.
     */
    @Override
    public void b(V3_2 error) {
        String description = error.toString();
        adutil.AdLog.info("Failed to load URL: " + ((String) this.primary) + "\n" + description);
        ((LoadCallback) this.secondary).onLoaded(null);
    }

    @Override
    public void onResult(database.QueryError error) {
    }

    /**
     * Turns each child of the snapshot into a link holding its IconUrl and AppUrl strings and
     * appends it to the items of the menu in secondary, so repeated calls add onto earlier
     * entries. Then it installs a non-reversed layout manager and a new adapter that shares that
     * items list and takes its menu from primary.
     */
    @Override
    public void onSnapshotReady(DataHolder dataHolder) {
        database.ChildIterable children = dataHolder.children();
        Menu menu;
        while (true) {
            Iterator iterator = children.iterator;
            boolean hasNext = iterator.hasNext();
            // The same value is read on every pass; reading it before the exit check ensures menu
            // is set after the loop.
            menu = (Menu) this.secondary;
            if (!hasNext) {
                break;
            }
            snapshot.NamedNode child = (snapshot.NamedNode) iterator.next();
            database.DbReference reference = ((database.DbReference) children.snapshot.reference).child(child.name.key);
            snapshot.IndexedNode indexedNode = snapshot.IndexedNode.from(child.node);
            ArrayList items = menu.items;
            database.DbReference iconReference = reference.child("IconUrl");
            core.Path iconPath = new core.Path("IconUrl");
            Node node = indexedNode.node;
            snapshot.IndexedNode iconNode = snapshot.IndexedNode.from(node.getChild(iconPath));
            String iconUrl = (String) new DataHolder(iconReference, iconNode, 21).getValue(String.class);
            database.DbReference appReference = reference.child("AppUrl");
            snapshot.IndexedNode appNode = snapshot.IndexedNode.from(node.getChild(new core.Path("AppUrl")));
            String appUrl = (String) new DataHolder(appReference, appNode, 21).getValue(String.class);
            Link link = new Link();
            link.iconUrl = iconUrl;
            link.appUrl = appUrl;
            items.add(link);
        }
        menu.getApplicationContext();
        (menu.layoutManager = new LinearLayoutManager(1)).setReverseLayout(false);
        ArrayList items = menu.items;
        adapters.AppListAdapter adapter = new adapters.AppListAdapter();
        adapter.items = items;
        adapter.menu = (Menu) this.primary;
        menu.adapter = adapter;
        menu.binding.recyclerView.setLayoutManager(menu.layoutManager);
        menu.binding.recyclerView.setAdapter(menu.adapter);
    }

    /**
     * Status 0 sends the value as success; any other status sends a failure carrying it. Both are
     * posted to the handler in secondary, so the callback runs on that handler's thread.
     */
    public void postResult(results.FetchResult result) {
        int status = result.status;
        if (status == 0) {
            ((Handler) this.secondary).post(new view.PostedTask((callbacks.ResultCallback) this.primary, result.value, 2, false));
        } else {
            ((Handler) this.secondary).post(new tasks.FailureNotifier((callbacks.ResultCallback) this.primary, status, 1));
        }
    }

    /**
     * Throws AssertionError when the call is not in the in-flight deque in secondary; removal
     * happens under this holder's lock.
     */
    public void removeInFlightCall(http.Call call) {
        synchronized (this) {
            if (!((ArrayDeque) this.secondary).remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
            synchronized (this) {
                ((ArrayDeque) this.primary).size();
                ((ArrayDeque) this.secondary).size();
            }
        }
    }

    /**
     * Returns the work spec ids that depend on the given prerequisite. A null id binds SQL NULL,
     * and prerequisite_id=NULL matches no row in SQL, so the list is then empty.
     */
    public ArrayList getDependentWorkIds(String prerequisiteId) {
        sqlite.SqlQuery query = sqlite.SqlQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            query.bindNull(1);
        } else {
            query.bindString(prerequisiteId, 1);
        }
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.primary;
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = workDatabase.query(query);
        // The cursor is closed and the query released in finally, even when reading a row throws.
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Null when no row matches or when the stored long_value is SQL NULL.
     */
    public Long getLongValue(String key) {
        sqlite.SqlQuery query = sqlite.SqlQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(key, 1);
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.primary;
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = workDatabase.query(query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * DISTINCT keeps each tag once even if it is stored more than once for the spec.
     */
    public ArrayList getTagsForWorkSpec(String workSpecId) {
        sqlite.SqlQuery query = sqlite.SqlQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(workSpecId, 1);
        }
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.primary;
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = workDatabase.query(query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * A null status means success. Kind 7 passes the error to the write tree in primary and posts
     * the returned events through the repo in secondary. Other kinds handle one persisted write:
     * codes other than -1 and -25 are logged; -25 skips the acknowledgement entirely; otherwise
     * the write is acked in a persistence transaction, reverted when it failed, and transactions
     * on its path rerun if any events result.
     */
    public void onWriteResult(String status, String details) {
        switch (this.kind) {
            case 7: {
                database.QueryError error = status != null ? database.QueryError.fromStatus(status, details) : null;
                List events = ((WriteTree) this.primary).onError(error);
                ((core.RepoHandle) this.secondary).repo.postEvents(events);
                return;
            }
            default: {
                database.QueryError error;
                if (status != null) {
                    error = database.QueryError.fromStatus(status, details);
                } else {
                    error = null;
                }
                UserWrite write = (UserWrite) this.primary;
                core.Path writePath = write.path;
                core.Repo repo = (core.Repo) this.secondary;
                if (error != null) {
                    int code = error.code;
                    if (code != -1 && code != -25) {
                        String warning = "Persisted write at " + writePath.toString() + " failed: " + error.toString();
                        ((diagnostics.LogWrapper) repo.logger).warn(warning);
                    }
                }
                core.Path path = write.path;
                if (error == null || error.code != -25) {
                    boolean success = error == null;
                    SyncTree syncTree = (SyncTree) repo.syncTree;
                    utilities.Settings settings = (utilities.Settings) repo.settings;
                    // The third argument is true on failure, so a failed write is acked as
                    // reverted.
                    AckTask ackTask = new AckTask(syncTree, write.writeId, !success, settings);
                    List events = (List) syncTree.persistence.runInTransaction(ackTask);
                    if (events.size() > 0) {
                        repo.rerunTransactions(path);
                    }
                    repo.postEvents(events);
                }
                return;
            }
        }
    }

    /**
     * A write whose id is in the excluded list never matches; otherwise it matches when its path
     * and the stored path are equal or one contains the other. Example: stored /a matches writes
     * at /a/b and at the root, not at /c.
     */
    @Override
    public boolean matchesFilter(Object object) {
        UserWrite write = (UserWrite) object;
        Long writeId = write.writeId;
        if (!((List) this.primary).contains(writeId)) {
            core.Path writePath = write.path;
            core.Path path = (core.Path) this.secondary;
            if (writePath.contains(path) || path.contains(writePath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only kind 27 prints its bounds; every other kind falls back to Object's form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 27:
                return "Bounds{lower=" + ((graphics.InsetValues) this.primary) + " upper=" + ((graphics.InsetValues) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * New kind 18 holder: a new cache node in primary, this holder's secondary cache node reused.
     */
    public TypedHolder forQueryView(snapshot.IndexedNode indexedNode, boolean initialized, boolean filtered) {
        return new TypedHolder(new view.CacheNode(indexedNode, initialized, filtered), 18, (view.CacheNode) this.secondary);
    }

    /**
     * New kind 9 holder with the same sync tree and the path extended by one key.
     */
    public TypedHolder forChild(snapshot.ChildKey childKey) {
        core.Path childPath = ((core.Path) this.secondary).child(childKey);
        return new TypedHolder((SyncTree) this.primary, 9, childPath);
    }

    /**
     * Null unless the writes fully define the value at base path plus path.
     */
    public Node getServerValue(core.Path path) {
        return ((core.CompoundWrite) ((WriteTree) this.secondary).writes).completeNode(((core.Path) this.primary).append(path));
    }

    /**
     * The state is swapped under the lock of liveData.mDataLock; a post is made only when the old
     * value was NOT_SET, so several quick updates cause a single post.
     */
    public void markState(State state) {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) this.primary;
        boolean wasPending;
        synchronized (liveData.mDataLock) {
            wasPending = liveData.mPendingData == androidx.lifecycle.MutableLiveData.NOT_SET;
            liveData.mPendingData = state;
        }
        if (wasPending) {
            executor.TaskExecutor taskExecutor = executor.TaskExecutor.getInstance();
            androidx.lifecycle.PostValueRunnable postTask = liveData.mPostValueRunnable;
            executor.MainExecutor mainExecutor = taskExecutor.delegate;
            // Double-checked under the executor's lock, so the main-thread handler is created once
            // even if several threads post at the same time.
            if (mainExecutor.mainHandler == null) {
                Object lock = mainExecutor.lock;
                synchronized (lock) {
                    if (mainExecutor.mainHandler == null) {
                        mainExecutor.mainHandler = executor.MainExecutor.createHandler(Looper.getMainLooper());
                    }
                }
            }
            mainExecutor.mainHandler.post(postTask);
        }
        // The future finishes only on a success or failure state; other states update the live
        // data alone.
        if (state instanceof work.SuccessState) {
            ((futures.ResultFuture) this.secondary).complete((work.SuccessState) state);
            return;
        }
        if (state instanceof work.FailureState) {
            work.FailureState failure = (work.FailureState) state;
            ((futures.ResultFuture) this.secondary).fail(failure.throwable);
        }
    }

    /**
     * Replaces the listener while holding the lock object that kind 14 keeps in primary.
     */
    public void setListener(Listener listener) {
        synchronized (this.primary) {
            this.secondary = listener;
        }
    }
}
