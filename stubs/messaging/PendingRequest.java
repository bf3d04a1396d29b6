// Stand-in for FCM's WithinAppServiceConnection.BindRequest: the request's completion task.
package messaging;

import tasks.PendingTask;

public final class PendingRequest {
    public final PendingTask completion = new PendingTask();
}
