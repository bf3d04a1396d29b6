// Stand-in for androidx FragmentManager: commits queue records and run on the main looper.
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

public class FragmentManager {
    /** IntentSender requests started by fragments (LaunchedFragmentInfo), oldest first. */
    public final ArrayDeque mLaunchedFragments = new ArrayDeque();
    public final FragmentStore mFragmentStore = new FragmentStore();
    public final FragmentHostCallback host;
    final ArrayList<BackStackRecord> pending = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    void enqueue(BackStackRecord record) {
        pending.add(record);
        handler.post(this::executePendingTransactions);
    }

    /** Runs the queued records in commit order. */
    public void executePendingTransactions() {
        // No thread check here, while androidx throws unless this is called on the host's main
        // thread.
        while (!pending.isEmpty()) {
            BackStackRecord record = pending.remove(0);
            for (Object[] op : record.ops) {
                replace(record, (Integer) op[0], (Fragment) op[1]);
            }
        }
    }

    /** Op 2: the container's fragments leave (exit anim, onDestroy()) and the new one's view goes in (enter anim). */
    void replace(BackStackRecord record, int containerId, Fragment fragment) {
        ViewGroup container = host.activity.findViewById(containerId);
        for (Iterator<Fragment> it = mFragmentStore.active.values().iterator(); it.hasNext(); ) {
            Fragment old = it.next();
            if (old.containerId != containerId) {
                continue;
            }
            it.remove();
            old.mCalled = false;
            // Only onDestroy runs here, while androidx also takes a leaving fragment through
            // onPause, onStop, onDestroyView and onDetach.
            old.onDestroy();
            if (!old.mCalled) {
                throw new IllegalStateException("Fragment " + old + " did not call through to super.onDestroy()");
            }
            if (old.view != null) {
                if (record.mExitAnim != 0) {
                    old.view.startAnimation(AnimationUtils.loadAnimation(host.activity, record.mExitAnim));
                }
                container.removeView(old.view);
            }
            old.activity = null;
        }
        fragment.activity = host.activity;
        fragment.containerId = containerId;
        mFragmentStore.active.put(fragment.who, fragment);
        // Only onCreate and onCreateView run, while androidx also calls onAttach, onViewCreated,
        // onStart and onResume.
        fragment.onCreate(fragment.arguments);
        View view = fragment.onCreateView(host.activity.getLayoutInflater(), container);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
            if (record.mEnterAnim != 0) {
                view.startAnimation(AnimationUtils.loadAnimation(host.activity, record.mEnterAnim));
            }
        }
    }
}
