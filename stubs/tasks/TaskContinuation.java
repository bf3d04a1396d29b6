// Stand-in for the GMS Tasks Continuation.
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
