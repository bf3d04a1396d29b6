// Stand-in for the realtime database's QuerySpec: the path and the query that carries the ordering.
package view;

import core.Path;
import database.Query;

public final class QuerySpec {
    public final Path path;
    public final Query params;

    public QuerySpec(Query query) {
        this.path = query.path;
        this.params = query;
    }
}
