// Stand-in for OkHttp's Response: status code and headers, with the Cache-Control parsed once.
package http;

import java.util.Map;

public class HttpResponse {
    public final int code;
    public final Map<String, String> headers;
    private CacheControl cacheControl;

    public HttpResponse(int code, Map<String, String> headers) {
        this.code = code;
        this.headers = headers;
    }

    /** Case-insensitive lookup; null when absent. */
    public String header(String name) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    public CacheControl cacheControl() {
        if (cacheControl == null) {
            cacheControl = CacheControl.parse(headers);
        }
        return cacheControl;
    }
}
