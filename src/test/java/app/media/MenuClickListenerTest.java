/*
 * Opens the menu screen from the main activity against a stubbed database tree and locally served
 * icons. It then checks the version label, the update button, and where each button and app row
 * sends the user. The tree's AppVersion decides the update button: equal to the installed 1.0 it
 * stays disabled, while a higher version enables it.
 */
package app.media;

import static app.stats.StatsLoadTaskTest.await;
import static app.stats.StatsLoadTaskTest.tree;
import static app.wallpapers.WallpaperDownloaderTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorbero.ronaldostats.MainActivity;
import com.dorbero.ronaldostats.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu: version, update check, its buttons and the "our apps" rows. */
@RunWith(RobolectricTestRunner.class)
public class MenuClickListenerTest {
    /**
     * Seeds the tree with the given version and two app rows whose icons come from base, clicks
     * through from the main activity, and waits until both rows are laid out.
     */
    static Menu openMenu(String version, String base) throws Exception {
        tree("{'AppVersion':'" + version + "','OurApps':{'a1':{'IconUrl':'" + base + "1.png','AppUrl':'https://example.com/one'},"
                + "'a2':{'IconUrl':'" + base + "2.png','AppUrl':'https://example.com/two'}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.menuButton.performClick();
        Menu menu = Robolectric.buildActivity(Menu.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> menu.binding.recyclerView.getChildCount() == 2);
        // The label reads v1.0 whatever version the tree holds, so it reflects the installed
        // version.
        assertEquals("v1.0", menu.binding.versionText.getText().toString());
        return menu;
    }

    /**
     * Describes the next started activity as its action and data URI, so a whole target can be
     * compared as one string.
     */
    static String opened(Menu menu) {
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void updateCheckButtonsAndRows() throws Exception {
        String base = serve();
        Menu same = openMenu("1.0", base);
        assertEquals("false Checking for update", same.binding.updateButton.isEnabled() + " " + same.binding.updateButton.getText());

        Menu menu = openMenu("2.0", base);
        assertEquals("true Update available", menu.binding.updateButton.isEnabled() + " " + menu.binding.updateButton.getText());
        // The update button opens the app's store listing. The numbered buttons open fixed links,
        // and the second row opens its own AppUrl.
        menu.binding.updateButton.performClick();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.dorbero.ronaldostats", opened(menu));
        menu.binding.actionOneButton.performClick();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/link1", opened(menu));
        menu.binding.actionSevenButton.performClick();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/link7", opened(menu));
        menu.binding.recyclerView.getChildAt(1).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/two", opened(menu));
        // Action zero closes the menu.
        menu.binding.actionZeroButton.performClick();
        assertTrue(menu.isFinishing());
    }
}
