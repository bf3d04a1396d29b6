// Stand-in for the GMS Tasks Task implementation: state read under its lock.
package tasks;

public final class PendingTask {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;

    /** Completes the task with result; a second completion is ignored and answers false. */
    public boolean setResult(Object result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            // Runs no listeners; a GMS Task notifies its completion listeners once it completes.
            complete = true;
            this.result = result;
            return true;
        }
    }
}
