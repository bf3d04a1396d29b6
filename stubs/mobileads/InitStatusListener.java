// Stand-in for the ads SDK's start-up status listener: marks the SDK started and tells the queued listeners once.
package mobileads;

import java.util.ArrayList;
import java.util.Map;

public class InitStatusListener {
    public final int kind;
    public final AdsInitializer initializer;

    public InitStatusListener(int kind, AdsInitializer initializer) {
        this.kind = kind;
        this.initializer = initializer;
    }

    public void onInitialized(Map<String, Boolean> status) {
        ArrayList<InitCompleteListener> waiting;
        synchronized (initializer.lock) {
            initializer.initializing = false;
            initializer.initialized = true;
            waiting = new ArrayList<>(initializer.listeners);
            initializer.listeners.clear();
        }
        for (InitCompleteListener listener : waiting) {
            listener.onInitializationComplete(AdsInitializer.toStatus(status));
        }
    }
}
