// Stand-in for the analytics SDK's trigger-URI registrar: a queue of URIs registered one at a time, with back-off state.
package measurement;

import java.util.ArrayDeque;

public class TriggerManager {
    public final Object service;
    public boolean registrationInProgress;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;
    /** The URI being registered, if any. */
    public TriggerUri current;
    private final ArrayDeque<TriggerUri> pending = new ArrayDeque<>();

    public TriggerManager(MeasurementService service) {
        this.service = service;
    }

    /** The stand-in runs everything on its caller's thread. */
    public void checkOnWorkerThread() {
    }

    public ArrayDeque<TriggerUri> pendingUris() {
        return pending;
    }

    /** Takes the next queued URI unless one is still being registered. */
    public void registerNextTrigger() {
        if (registrationInProgress || pending.isEmpty()) {
            return;
        }
        registrationInProgress = true;
        current = pending.poll();
    }
}
