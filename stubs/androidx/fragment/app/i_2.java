// Stand-in for LiveData's post-value runnable (shrunk name): moves the pending value to the live value.
package androidx.fragment.app;

import androidx.lifecycle.y_2;

public class i_2 implements Runnable {
    private final y_2 liveData;

    public i_2(y_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public void run() {
        Object pending;
        synchronized (liveData.a) {
            pending = liveData.f;
            liveData.f = y_2.k_3;
        }
        liveData.value = pending;
    }
}
