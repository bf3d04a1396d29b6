/*
 * Checks a TaskHolder that delivers activity results through a FragmentManager, and two uses of
 * TypedHolder. The manager is filled by hand with two active fragments and a queue of three
 * launched requests. Each result takes the oldest request off the queue and goes to the active
 * fragment whose who matches; if no fragment matches, the result is dropped.
 */
package app.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.dispatch.TypedHolder;

import com.google.android.gms.internal.ads.V3_2;

import graphics.InsetValues;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskHolderSmallRolesTest {
    /**
     * Records each delivered result as requestCode:resultCode:action, so routing and order can be
     * compared as text.
     */
    static class Recorder extends Fragment {
        final ArrayList<String> results = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results.add(requestCode + ":" + resultCode + ":" + data.getAction());
        }
    }

    @Test
    public void intentSenderResultGoesToTheOldestRequestsFragmentOrIsDropped() {
        FragmentManager manager = new FragmentManager(null);
        Recorder first = new Recorder(), second = new Recorder();
        manager.mFragmentStore.active.put(first.who, first);
        manager.mFragmentStore.active.put(second.who, second);
        manager.mLaunchedFragments.add(new LaunchedFragmentInfo(first.who, 7));
        manager.mLaunchedFragments.add(new LaunchedFragmentInfo("gone", 8));
        manager.mLaunchedFragments.add(new LaunchedFragmentInfo(second.who, 9));
        TaskHolder holder = new TaskHolder(3, manager);
        // Four results, with actions r0 to r3 and result code -1, meet three queued requests.
        for (int i = 0; i < 4; i++) holder.onActivityResult(new ActivityResult(-1, new Intent("r" + i)));
        // the unknown fragment's request is used up and its result lost; the fourth finds the queue empty
        assertEquals("[7:-1:r0]", first.results.toString());
        assertEquals("[9:-1:r2]", second.results.toString());
    }

    @Test
    public void loadFailureHandsNullToTheCallbackAndBoundsPrintBothInsets() {
        Object[] loaded = {"not called"};
        // A failed load calls the callback with null, replacing the initial text in the array.
        new TypedHolder("http://127.0.0.1/x", 0, (loading.LoadCallback) result -> loaded[0] = result).b(new V3_2("timeout"));
        assertNull(loaded[0]);
        TypedHolder bounds = new TypedHolder(new InsetValues(1, 2, 3, 4), 27, new InsetValues(5, 6, 7, 8));
        // toString names the first InsetValues lower and the second upper, each printed in left,
        // top, right, bottom order.
        assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=5, top=6, right=7, bottom=8}}", bounds.toString());
    }
}
