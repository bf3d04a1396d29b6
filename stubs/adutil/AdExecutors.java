// Stand-in for the ads SDK's thread pools.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdExecutors {
    public static final Executor background = pool("ads-background");
    public static final Executor secondary = pool("ads-secondary");

    public static Executor pool(String name) {
        return Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
