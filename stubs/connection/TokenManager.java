// Stand-in for the realtime database's persistent connection: holds the app-check token and writes each action as a JSON frame to the connection's stream.
package connection;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

import diagnostics.LogWrapper;

public final class TokenManager {
    public final LogWrapper logger = new LogWrapper("Connection");
    public String token;
    /** The live connection, null while disconnected. */
    public final OutputStream out;
    private long requestNumber;

    public TokenManager(OutputStream out) {
        this.out = out;
    }

    public boolean isConnected() {
        return out != null;
    }

    /** Sends the current token with the "appcheck" action. */
    public void refresh(boolean restoreStateAfterComplete) {
        if (token != null) sendRequest("appcheck", true, Collections.singletonMap("token", token), null);
    }

    /**
     * onComplete is never called and nothing is queued; Firebase's connection keeps each request
     * until the server answers, then calls its callback.
     */
    public void sendRequest(String action, boolean sensitive, Map data, Object onComplete) {
        try {
            JSONObject request = new JSONObject().put("r", ++requestNumber).put("a", action).put("b", new JSONObject(data));
            out.write((new JSONObject().put("t", "d").put("d", request) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (Exception e) {
            logger.log("Failed to send %s", e, action);
        }
    }
}
