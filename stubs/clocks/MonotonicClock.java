// Stand-in for datatransport's UptimeClock: time since boot in ms.
package clocks;

import android.os.SystemClock;

public class MonotonicClock implements persistence.EventStore.Clock {

    public MonotonicClock(int kind) {
    }

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
