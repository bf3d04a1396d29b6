// Stand-in for the realtime database's write acknowledgement task: acknowledges or reverts one write and returns the events.
package core;

import java.util.List;
import java.util.concurrent.Callable;

import utilities.Settings;

public final class AckTask implements Callable<List> {
    public final SyncTree syncTree;
    public final long writeId;
    public final boolean revert;

    public AckTask(SyncTree syncTree, long writeId, boolean revert, Settings settings) {
        this.syncTree = syncTree;
        this.writeId = writeId;
        this.revert = revert;
    }

    public List call() {
        return syncTree.ackUserWrite(writeId, revert);
    }
}
