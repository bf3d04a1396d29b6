// Stand-in for the analytics SDK's delayed runnable: runs the trigger registration again after a delay.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask implements Runnable {
    private final TriggerManager triggerManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The last delay asked for, in ms. */
    public long delayMillis;

    public DelayedTask(TriggerManager triggerManager, MeasurementService service, int kind) {
        this.triggerManager = triggerManager;
    }

    /** Replaces any earlier schedule. */
    public void schedule(long millis) {
        handler.removeCallbacks(this);
        delayMillis = millis;
        handler.postDelayed(this, millis);
    }

    @Override
    public void run() {
        triggerManager.registerNextTrigger();
    }
}
