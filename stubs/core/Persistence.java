// Stand-in for the realtime database's persistence manager when nothing is stored on disk: a transaction just runs the task.
package core;

import java.util.concurrent.Callable;

public final class Persistence {
    public Object runInTransaction(Callable task) {
        try {
            return task.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
