// Stand-in for WorkManager's Operation.State.FAILURE with its cause.
package work;

public class FailureState extends Operation.State {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }
}
