// Stand-in for the ads SDK's overlay tracker: its state and the events it sends to the ad.
package overlay;

import org.json.JSONObject;

import java.util.Map;
import java.util.function.Consumer;

public class OverlayTracker {
    public String overlayId;
    public Object overlayPayload;
    public boolean overlayOpen;
    /** Where the ad's events go, as "name {json}". */
    public final Consumer<String> sink;

    public OverlayTracker(Consumer<String> sink) {
        this.sink = sink;
    }

    public void sendEvent(String name, Map params) {
        sink.accept(name + " " + new JSONObject(params));
    }
}
