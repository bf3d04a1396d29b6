// Stand-in for LiveData's post-value runnable: moves the pending value to the live value.
package androidx.lifecycle;

public class PostValueRunnable implements Runnable {
    private final MutableLiveData liveData;

    public PostValueRunnable(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void run() {
        Object pending;
        synchronized (liveData.mDataLock) {
            pending = liveData.mPendingData;
            liveData.mPendingData = MutableLiveData.NOT_SET;
        }
        // Sets mData only, while androidx calls setValue, which also notifies observers.
        liveData.mData = pending;
    }
}
