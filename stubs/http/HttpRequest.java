// Stand-in for OkHttp's Request: its headers and its lazily parsed cache control.
package http;

import java.util.Map;

public class HttpRequest {
    public final Map<String, String> headers;
    /** Null until first parsed, then kept. */
    public CacheControl cacheControl;

    public HttpRequest(Map<String, String> headers) {
        this.headers = headers;
    }
}
