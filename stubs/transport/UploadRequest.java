// Stand-in for datatransport's CctTransportBackend.HttpRequest.
package transport;

import requests.BatchedRequest;

import java.net.URL;

public final class UploadRequest {
    public final Object url;
    public final Object apiKey;
    public final Object body;

    public UploadRequest(URL url, BatchedRequest body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
