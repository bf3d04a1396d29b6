// Stand-in for ArchTaskExecutor: the shared executor whose delegate posts to the main thread.
package executor;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    public final MainExecutor delegate = new MainExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }
}
