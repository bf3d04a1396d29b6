// Stand-in for androidx Fragment: the lifecycle calls the fragment manager makes.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class Fragment {
    /** Set by each lifecycle method; the manager checks it after onDestroy(). */
    public boolean mCalled;
    public final String who = UUID.randomUUID().toString();
    public Activity activity;
    public Bundle arguments;
    public View view;
    public int containerId;

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public Context requireContext() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public void startActivity(Intent intent) {
        requireContext();
        activity.startActivity(intent);
    }

    public void setArguments(Bundle bundle) {
        arguments = bundle;
    }

    /**
     * Leaves mCalled unset, unlike androidx onCreate, which sets it for the manager's super-call
     * check.
     */
    public void onCreate(Bundle bundle) {
    }

    /** No view by default. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
