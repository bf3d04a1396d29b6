// Stand-in for OkHttp's CacheControl: the parsed Cache-Control (and Pragma) directives.
package http;

import java.util.Map;

public class CacheControl {
    public int maxAgeSeconds = -1;
    public boolean isPublic;
    public boolean isPrivate;
    public boolean noStore;

    /** Reads the comma-separated directives of the Cache-Control and Pragma headers; names are case-insensitive. */
    public static CacheControl parse(Map<String, String> headers) {
        CacheControl result = new CacheControl();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (!header.getKey().equalsIgnoreCase("Cache-Control") && !header.getKey().equalsIgnoreCase("Pragma")) {
                continue;
            }
            for (String directive : header.getValue().split(",")) {
                int equals = directive.indexOf('=');
                String name = (equals < 0 ? directive : directive.substring(0, equals)).trim().toLowerCase();
                String value = equals < 0 ? null : directive.substring(equals + 1).trim().replace("\"", "");
                // Only four directives are read, unlike OkHttp, which also reads no-cache,
                // max-stale and more and clamps max-age into 0 to Integer.MAX_VALUE.
                if (name.equals("no-store")) {
                    result.noStore = true;
                } else if (name.equals("public")) {
                    result.isPublic = true;
                } else if (name.equals("private")) {
                    result.isPrivate = true;
                } else if (name.equals("max-age") && value != null) {
                    try {
                        result.maxAgeSeconds = Integer.parseInt(value);
                    } catch (NumberFormatException ignored) {
                        // an unreadable max-age counts as absent
                    }
                }
            }
        }
        return result;
    }
}
