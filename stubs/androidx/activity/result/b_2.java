// Stand-in for the fragment manager's ActivityResultCallback (shrunk name b_2, method f).
package androidx.activity.result;

public interface b_2 {
    void f(Object result);
}
