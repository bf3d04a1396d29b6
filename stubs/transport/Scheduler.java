// Stand-in for datatransport's SchemaManager: the context whose event database the store opens.
package transport;

import android.content.Context;

public class Scheduler {
    public final Context context;

    public Scheduler(Context context) {
        this.context = context;
    }
}
