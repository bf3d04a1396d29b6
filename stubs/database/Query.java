// Stand-in for the realtime database's Query: a path, an order and the listeners added to it.
package database;

import core.EventRegistration;
import core.Path;
import core.Repo;
import snapshot.Index;
import snapshot.KeyIndex;
import view.QuerySpec;

public class Query {
    public final Repo repo;
    public final Path path;
    public final Index index;

    public Query(Repo repo, Path path, Index index) {
        this.repo = repo;
        this.path = path;
        this.index = index;
    }

    public Query orderByKey() {
        // This does not refuse a second orderBy call, unlike the database Query, which throws.
        return new Query(repo, path, KeyIndex.INSTANCE);
    }

    /** Adds a value listener (a ValueListener or an observers.Observer); it is answered on the main looper and again on each change. */
    public void addListener(Object listener) {
        repo.postEvents(repo.syncTree.addEventRegistration(new EventRegistration(repo, listener, new QuerySpec(this))));
    }

    public void listen(Object listener) {
        addListener(listener);
    }
}
