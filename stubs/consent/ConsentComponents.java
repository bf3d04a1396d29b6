// Stand-in for the consent SDK's component graph: one per process.
package consent;

import android.content.Context;

public class ConsentComponents {
    private static ConsentComponents instance;

    public final Object informationProvider;
    public final Object executor = new ConsentExecutor();

    private ConsentComponents() {
        ConsentState state = new ConsentState(this);
        this.informationProvider = (Provider) () -> state;
    }

    public static synchronized ConsentComponents from(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }
}
