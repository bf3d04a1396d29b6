// Stand-in for datatransport's BatchedLogRequest: the log requests one upload carries.
package requests;

import java.util.List;

public final class BatchedRequest {
    public final List<?> logRequests;

    public BatchedRequest(List<?> logRequests) {
        this.logRequests = logRequests;
    }
}
