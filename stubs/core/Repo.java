// Stand-in for the realtime database's Repo: one tree with its sync tree; events are raised on the context's event target.
package core;

import android.os.Handler;

import java.util.List;

import diagnostics.LogWrapper;
import snapshot.Node;
import utilities.Settings;

public final class Repo {
    public final RepoContext context;
    public final LogWrapper logger;
    public final SyncTree syncTree;
    public final Settings settings = new Settings(512);

    public Repo(RepoContext context, Node root) {
        this.context = context;
        this.logger = context.getLogger("Repo");
        this.syncTree = new SyncTree(this, root);
    }

    public void postEvents(List events) {
        for (Object event : events) ((Handler) context.eventTarget).post((Runnable) event);
    }

    /** This client runs no transactions, so there are none to rerun. */
    public void rerunTransactions(Path path) {
    }
}
