package app.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.activity.result.a_2;
import androidx.fragment.app.C_2;
import androidx.fragment.app.F_2;
import androidx.fragment.app.q_2;

import app.dispatch.TypedHolder;

import com.google.android.gms.internal.ads.V3_2;

import graphics.InsetValues;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskHolderSmallRolesTest {
    static class Recorder extends q_2 {
        final ArrayList<String> results = new ArrayList<>();

        @Override
        public void q(int requestCode, int resultCode, Intent data) {
            results.add(requestCode + ":" + resultCode + ":" + data.getAction());
        }
    }

    @Test
    public void intentSenderResultGoesToTheOldestRequestsFragmentOrIsDropped() {
        F_2 manager = new F_2(null);
        Recorder first = new Recorder(), second = new Recorder();
        manager.c.active.put(first.who, first);
        manager.c.active.put(second.who, second);
        manager.C.add(new C_2(first.who, 7));
        manager.C.add(new C_2("gone", 8));
        manager.C.add(new C_2(second.who, 9));
        TaskHolder holder = new TaskHolder(3, manager);
        for (int i = 0; i < 4; i++) holder.f(new a_2(-1, new Intent("r" + i)));
        // the unknown fragment's request is used up and its result lost; the fourth finds the queue empty
        assertEquals("[7:-1:r0]", first.results.toString());
        assertEquals("[9:-1:r2]", second.results.toString());
    }

    @Test
    public void loadFailureHandsNullToTheCallbackAndBoundsPrintBothInsets() {
        Object[] loaded = {"not called"};
        new TypedHolder("http://127.0.0.1/x", 0, (loading.LoadCallback) result -> loaded[0] = result).b(new V3_2("timeout"));
        assertNull(loaded[0]);
        TypedHolder bounds = new TypedHolder(new InsetValues(1, 2, 3, 4), 27, new InsetValues(5, 6, 7, 8));
        assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=5, top=6, right=7, bottom=8}}", bounds.toString());
    }
}
