// Stand-in for the realtime database's UserWriteRecord: one pending overwrite.
package core;

import snapshot.Node;

public final class UserWrite {
    public final Path path;
    public final Node node;
    public final long writeId;

    public UserWrite(Path path, Node node, long writeId) {
        this.path = path;
        this.node = node;
        this.writeId = writeId;
    }
}
