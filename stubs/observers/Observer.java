// Stand-in for the database ValueEventListener's data callback.
package observers;

public interface Observer {
    void populateView(common.DataHolder reader);
}
