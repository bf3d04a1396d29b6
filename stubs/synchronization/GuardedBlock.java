// Stand-in for datatransport's SynchronizationGuard.CriticalSection.
package synchronization;

public interface GuardedBlock {
    Object execute();
}
