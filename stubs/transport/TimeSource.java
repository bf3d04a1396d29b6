// Stand-in for datatransport's EventStoreConfig: how long stored events are kept.
package transport;

public class TimeSource {
    public static final TimeSource DEFAULT = new TimeSource(7L * 24 * 60 * 60 * 1000);
    public final long maxEventAge;

    public TimeSource(long maxEventAge) {
        this.maxEventAge = maxEventAge;
    }
}
