// Stand-in for the GMS Tasks OnCompleteListener.
package tasks;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
