// Stand-in for MutableLiveData: its lock, pending value, NOT_SET marker, post runnable and current value.
package androidx.lifecycle;

public class MutableLiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public final PostValueRunnable mPostValueRunnable = new PostValueRunnable(this);
    /** The value observers see, set on the main thread. */
    public volatile Object mData;
}
