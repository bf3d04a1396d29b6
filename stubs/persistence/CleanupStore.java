// Stand-in for datatransport's EventStore interface (the store that purges old events).
package persistence;

public interface CleanupStore {
}
