// Stand-in for WorkManager's Operation: its State and the state every operation starts in.
package work;

public interface Operation {
    /** The base state is IN_PROGRESS. */
    class State {
    }

    State INITIAL_STATE = new State();
}
