// Stand-in for FragmentManager.LaunchedFragmentInfo (shrunk name C_2): who started a request and its code.
package androidx.fragment.app;

public class C_2 {
    public final String w;
    public final int x;

    public C_2(String who, int requestCode) {
        this.w = who;
        this.x = requestCode;
    }
}
