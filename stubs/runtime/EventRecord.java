// Stand-in for datatransport's TransportContext: backend name, priority and extras.
package runtime;

public final class EventRecord {
    public final String backendName;
    public final int priority;
    /**
     * A String here; TransportContext's extras are a byte array.
     */
    public final String extras;

    public EventRecord(String backendName, int priority, String extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
