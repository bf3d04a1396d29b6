// Stand-in for datatransport's WorkInitializer: reschedules the upload of every stored transport context.
package scheduling;

import runtime.EventRecord;

public final class EventRescheduler {
    public final Object store;
    public final Scheduler scheduler;

    public EventRescheduler(persistence.EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    /** Schedules one upload of a transport context. */
    public interface Scheduler {
        void schedule(EventRecord record, int attempt, boolean force);
    }
}
