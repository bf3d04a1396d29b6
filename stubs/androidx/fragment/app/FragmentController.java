// Stand-in for androidx FragmentController: the activity's handle on its fragment host.
package androidx.fragment.app;

public class FragmentController {
    public final s_2 x;

    public FragmentController(s_2 host) {
        this.x = host;
    }
}
