// Stand-in for androidx Fragment (shrunk name q_2): the lifecycle calls the fragment manager makes.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class q_2 {
    /** Set by each lifecycle method; the manager checks it after u(). */
    public boolean Y;
    public final String who = UUID.randomUUID().toString();
    public Activity activity;
    public Bundle arguments;
    public View view;
    public int containerId;

    /** getActivity */
    public Activity d() {
        return activity;
    }

    /** getContext */
    public Context f() {
        return activity;
    }

    /** requireContext */
    public Context D() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    /** startActivity */
    public void I(Intent intent) {
        D();
        activity.startActivity(intent);
    }

    /** setArguments */
    public void H(Bundle bundle) {
        arguments = bundle;
    }

    /** onCreate */
    public void s(Bundle bundle) {
    }

    /** onCreateView: no view by default. */
    public View t(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onDestroy */
    public void u() {
        Y = true;
    }

    /** onActivityResult */
    public void q(int requestCode, int resultCode, Intent data) {
    }
}
