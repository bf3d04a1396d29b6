// Stand-in for the realtime database's DatabaseReference.
package database;

import core.Path;
import core.Repo;
import snapshot.PriorityIndex;

public final class DbReference extends Query {
    public DbReference(Repo repo, Path path) {
        super(repo, path, PriorityIndex.INSTANCE);
    }

    public DbReference child(String path) {
        return new DbReference(repo, this.path.append(new Path(path)));
    }

    /** The last key, null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.back().key;
    }
}
