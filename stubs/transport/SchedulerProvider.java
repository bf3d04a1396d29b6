// Stand-in for the injected provider of datatransport's SchemaManager.
package transport;

public interface SchedulerProvider extends inject.Provider<Scheduler> {
}
