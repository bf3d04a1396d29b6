// Stand-in for datatransport's Uploader: holds the client-health metrics store.
package scheduling;

public final class MetricsUploadTask {
    public final Object store;

    public MetricsUploadTask(persistence.EventStore store) {
        this.store = store;
    }
}
