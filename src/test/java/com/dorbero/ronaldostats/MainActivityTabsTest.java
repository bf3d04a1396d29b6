/*
 * Drives MainActivity's tabs, menu button and back key under Robolectric and checks the fragment
 * container after each step. shown idles the main looper so pending fragment transactions run. It
 * then requires exactly one active fragment, whose view is the container's only child.
 * assertHighlighted requires selectedNavView and the three tab backgrounds to agree. Other tests
 * recreate the activity and check that the static progress dialogs of StatsLoadTask and
 * WallpaperDownloader belong to the new instance, and that the splash logo gets loaded.
 */
package com.dorbero.ronaldostats;

import static app.stats.StatsLoadTaskTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import app.media.ProfileFragment;
import app.media.StatsFragment;
import app.media.WallpaperFragment;
import app.stats.StatsLoadTask;
import app.wallpapers.WallpaperDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {
    /** The one fragment in container 2131296489, checked against what the container shows. */
    static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(2131296489);
        // Reads the fragment store through the activity's fragment host fields. Taking the first
        // active fragment is only meaningful because the next line checks there is exactly one.
        Fragment fragment = activity.mFragments.mHost.mFragmentManager.mFragmentStore.active.values().iterator().next();
        assertEquals(1, activity.mFragments.mHost.mFragmentManager.mFragmentStore.active.size());
        assertEquals(1, container.getChildCount());
        assertSame(fragment.view, container.getChildAt(0));
        return fragment;
    }

    static void assertHighlighted(MainActivity activity, TextView tab) {
        assertSame(tab, activity.selectedNavView);
        for (TextView t : new TextView[] {activity.binding.homeTab, activity.binding.wallpaperTab, activity.binding.profileTab}) {
            // Each tab background must be a ColorDrawable: the first colour id for the chosen tab,
            // the second for the other two.
            int colour = activity.getColor(t == tab ? 2131034883 : 2131034884);
            assertEquals(colour, ((ColorDrawable) t.getBackground()).getColor());
        }
    }

    @Test
    public void tabsSwapFragmentsAndBackReturnsHomeThenCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = shown(activity);
        assertSame(activity.homeFragment, home);
        assertNotNull(((StatsFragment) home).binding.playedText);

        activity.binding.wallpaperTab.performClick();
        // the commit runs on the main looper; run it now to see both views slide
        activity.mFragments.mHost.mFragmentManager.executePendingTransactions();
        assertNotNull(home.view.getAnimation());
        assertNotNull(((ViewGroup) activity.findViewById(2131296489)).getChildAt(0).getAnimation());
        Fragment wallpapers = shown(activity);
        assertTrue(wallpapers instanceof WallpaperFragment);
        // The replaced home fragment must have gone through a lifecycle call (mCalled) and no
        // longer report an activity.
        assertTrue(home.mCalled && home.getActivity() == null);
        assertHighlighted(activity, activity.binding.wallpaperTab);

        activity.binding.profileTab.performClick();
        assertTrue(shown(activity) instanceof ProfileFragment);
        assertHighlighted(activity, activity.binding.profileTab);

        activity.binding.homeTab.performClick();
        Fragment stats = shown(activity);
        assertSame(activity.homeFragment, stats);
        assertHighlighted(activity, activity.binding.homeTab);
        // A second click on the tab already shown must keep the same fragment instance.
        activity.binding.homeTab.performClick();
        assertSame(stats, shown(activity));

        activity.binding.menuButton.performClick();
        assertEquals(Menu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.binding.profileTab.performClick();
        shown(activity);
        // Back from another tab returns to the stats fragment and highlights home instead of
        // leaving.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof StatsFragment);
        assertHighlighted(activity, activity.binding.homeTab);

        // the start was more than 1.5 s ago
        activity.lastBackPressTime -= 1600;
        // With the last press pushed 1.6 s back, the first press only shows the toast. The second
        // press comes within the window and finishes the activity.
        activity.onBackPressed();
        assertEquals("Please click again to close", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedScreenShowsItsDialogsOnItsOwnWindow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().binding.wallpaperTab.performClick();
        shown(controller.get());
        // recreate builds a new MainActivity. Opening the wallpaper tab on it must bind both
        // static progress dialogs to the new instance, not the destroyed one.
        MainActivity next = controller.recreate().get();
        shown(next);
        next.binding.wallpaperTab.performClick();
        shown(next);
        assertSame(next, ((ContextWrapper) StatsLoadTask.progressDialog.getContext()).getBaseContext());
        assertSame(next, ((ContextWrapper) WallpaperDownloader.progressDialog.getContext()).getBaseContext());
    }

    @Test
    public void splashShowsTheLogoThroughTheImageLoader() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The logo drawable is not set synchronously by setup, so the test polls with await until
        // it appears.
        await(() -> splash.logoView.getDrawable() != null);
    }
}
