// Stand-in for MutableLiveData (shrunk name): lock a, pending value f, NOT_SET k_3, post runnable j, current value.
package androidx.lifecycle;

public class y_2 {
    public static final Object k_3 = new Object();
    public final Object a = new Object();
    public volatile Object f = k_3;
    public final androidx.fragment.app.i_2 j = new androidx.fragment.app.i_2(this);
    /** The value observers see, set on the main thread. */
    public volatile Object value;
}
