// Stand-in for the ads SDK's start-up singleton (MobileAds.initialize).
package mobileads;

import com.google.android.gms.internal.ads.Ra;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdsInitializer {
    private static AdsInitializer instance;

    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitCompleteListener> listeners = new ArrayList<>();
    public final Object settingsLock = new Object();
    /** Request configuration handed to the service. */
    public final Bundle settings = new Bundle();
    public Service service;

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    /** The status map the listeners receive. */
    public static Map<String, Boolean> toStatus(Map<String, Boolean> adapters) {
        return Collections.unmodifiableMap(adapters);
    }

    public void connect(Context context) throws RemoteException {
        if (service == null) {
            service = new Service();
        }
    }

    /** Starts the SDK: the stand-in has no adapters to start, so the service is ready at once. */
    public void start() {
        InitStatusListener listener;
        synchronized (settingsLock) {
            service.status.put("com.google.android.gms.ads.MobileAds", Boolean.TRUE);
            listener = service.listener;
        }
        if (listener != null) {
            listener.onInitialized(service.status);
        }
    }

    /** The settings manager: holds the start-up listener and adapter statuses. */
    public static class Service {
        public final Map<String, Boolean> status = new HashMap<>();
        public InitStatusListener listener;

        public Map<String, Boolean> getStatus() throws RemoteException {
            return status;
        }

        public void setListener(InitStatusListener listener) throws RemoteException {
            this.listener = listener;
        }

        /** The stand-in has no mediation adapters to create. */
        public void setAdapterCreator(Ra adapterCreator) throws RemoteException {
        }
    }
}
