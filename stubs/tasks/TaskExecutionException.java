// Stand-in for the GMS Tasks RuntimeExecutionException.
package tasks;

public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Exception cause) {
        super(cause);
    }
}
