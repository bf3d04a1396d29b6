// Stand-in for OkHttp's Call: one request to run; the dispatcher tracks it by identity.
package http;

public class Call {
    public final HttpRequest request;

    public Call(HttpRequest request) {
        this.request = request;
    }
}
