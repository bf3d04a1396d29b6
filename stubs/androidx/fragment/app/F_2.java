// Stand-in for androidx FragmentManager (shrunk name F_2): commits queue records and run on the main looper.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import fragments.FragmentStore;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public class F_2 {
    /** IntentSender requests started by fragments (C_2), oldest first. */
    public final ArrayDeque C = new ArrayDeque();
    public final FragmentStore c = new FragmentStore();
    public final s_2 host;
    final ArrayList<a_2> pending = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());

    public F_2(s_2 host) {
        this.host = host;
    }

    void enqueue(a_2 record) {
        pending.add(record);
        handler.post(this::K);
    }

    /** executePendingTransactions: runs the queued records in commit order. */
    public void K() {
        while (!pending.isEmpty()) {
            a_2 record = pending.remove(0);
            for (Object[] op : record.ops) {
                replace(record, (Integer) op[0], (q_2) op[1]);
            }
        }
    }

    /** Op 2: the container's fragments leave (exit anim, u()) and the new one's view goes in (enter anim). */
    void replace(a_2 record, int containerId, q_2 fragment) {
        ViewGroup container = host.activity.findViewById(containerId);
        for (Iterator<q_2> it = c.active.values().iterator(); it.hasNext(); ) {
            q_2 old = it.next();
            if (old.containerId != containerId) {
                continue;
            }
            it.remove();
            old.Y = false;
            old.u();
            if (!old.Y) {
                throw new IllegalStateException("Fragment " + old + " did not call through to super.onDestroy()");
            }
            if (old.view != null) {
                if (record.c != 0) {
                    old.view.startAnimation(AnimationUtils.loadAnimation(host.activity, record.c));
                }
                container.removeView(old.view);
            }
            old.activity = null;
        }
        fragment.activity = host.activity;
        fragment.containerId = containerId;
        c.active.put(fragment.who, fragment);
        fragment.s(fragment.arguments);
        View view = fragment.t(host.activity.getLayoutInflater(), container);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
            if (record.b != 0) {
                view.startAnimation(AnimationUtils.loadAnimation(host.activity, record.b));
            }
        }
    }
}
