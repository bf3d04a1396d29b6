// Stand-in for datatransport's SQLiteEventStore as its factory builds it: the event store on the schema's context.
package transport;

import persistence.EventStore;

public class TransportRuntime extends EventStore {

    public TransportRuntime(core.DefaultClock wallClock, clocks.MonotonicClock uptimeClock, TimeSource config, Scheduler schema, scheduling.WorkScheduler packageName) {
        super(schema.context, wallClock::getTime, config.maxEventAge);
    }
}
