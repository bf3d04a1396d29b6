// Stand-in for the consent SDK's background executor.
package consent;

import adutil.AdExecutors;

import java.util.concurrent.Executor;

public class ConsentExecutor implements Executor {
    private final Executor thread = AdExecutors.pool("consent");

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
