// Stand-in for the analytics SDK's trigger-URI record: the URI, when it came and from which source.
package measurement;

public class TriggerUri {
    public final String uri;
    public final long timestamp;
    public final int source;

    public TriggerUri(String uri, long timestamp, int source) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.source = source;
    }
}
