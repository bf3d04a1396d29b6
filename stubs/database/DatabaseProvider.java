// Stand-in for FirebaseDatabase: one JSON tree read with org.json from the file named by the system property ronaldostats.database.
package database;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONObject;

import core.Path;
import core.Repo;
import core.RepoContext;
import snapshot.ChildKey;
import snapshot.ChildrenNode;
import snapshot.EmptyNode;
import snapshot.LeafNode;
import snapshot.Node;

public final class DatabaseProvider {
    private static DatabaseProvider instance;
    public final String file;
    public final Repo repo;

    private DatabaseProvider(String file) {
        this.file = file;
        try {
            repo = new Repo(new RepoContext(), toNode(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read database " + file, e);
        }
    }

    /** The database of the file the property names now; another file is read afresh. */
    public static synchronized DatabaseProvider getInstance() {
        String file = System.getProperty("ronaldostats.database", "stubs/sample-database.json");
        if (instance == null || !instance.file.equals(file)) instance = new DatabaseProvider(file);
        return instance;
    }

    public static DatabaseProvider get() {
        return getInstance();
    }

    public DbReference getReference(String path) {
        return new DbReference(repo, new Path(path));
    }

    public DbReference child(String path) {
        return getReference(path);
    }

    /** A JSON value as a node; ".priority" and ".value" keys as in the database's export format. */
    public static Node toNode(Object json) throws Exception {
        // A JSONArray becomes a single leaf here. The database instead turns a list into children
        // keyed by index, and it rejects leaf values that are not boolean, number or string.
        if (!(json instanceof JSONObject)) return json == JSONObject.NULL ? EmptyNode.INSTANCE : new LeafNode(json, null);
        JSONObject object = (JSONObject) json;
        Node priority = object.has(".priority") ? toNode(object.get(".priority")) : null;
        if (object.has(".value")) return new LeafNode(object.get(".value"), priority);
        TreeMap<ChildKey, Node> children = new TreeMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Node child = toNode(object.get(key));
            if (!key.startsWith(".") && !child.isEmpty()) children.put(new ChildKey(key), child);
        }
        return new ChildrenNode(children, priority);
    }
}
