// Stand-in for the realtime database's DatabaseError.
package database;

import java.util.Arrays;
import java.util.List;

public final class QueryError extends events.Event {
    /** Status i has code -(i + 1). */
    private static final List<String> STATUSES = Arrays.asList("datastale", "failure", "permission_denied", "disconnected", "", "expired_token", "invalid_token", "maxretries", "overriddenbyset", "unavailable");
    public final int code;
    public final String message;

    private QueryError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static QueryError fromStatus(String status, String details) {
        int index = STATUSES.indexOf(status.toLowerCase());
        int code = index >= 0 ? -(index + 1) : status.equalsIgnoreCase("network_error") ? -24 : status.equalsIgnoreCase("write_canceled") ? -25 : -999;
        // Without details, the status becomes the message. DatabaseError uses its stock text for
        // the code instead.
        return new QueryError(code, details != null ? details : status);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
