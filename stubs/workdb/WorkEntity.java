// Stand-in for a WorkManager Room entity (Dependency, Preference, WorkTag or WorkName): its column values in order.
package workdb;

public class WorkEntity {
    public final Object[] values;

    public WorkEntity(Object... values) {
        this.values = values;
    }
}
