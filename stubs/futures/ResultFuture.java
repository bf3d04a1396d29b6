// Stand-in for WorkManager's SettableFuture: completes with a state or fails with a cause.
package futures;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
    public boolean fail(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
