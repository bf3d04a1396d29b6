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
    static Menu openMenu(String version) throws Exception {
        String base = serve();
        tree("{'AppVersion':'" + version + "','OurApps':{'a1':{'IconUrl':'" + base + "1.png','AppUrl':'https://example.com/one'},"
                + "'a2':{'IconUrl':'" + base + "2.png','AppUrl':'https://example.com/two'}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.menuButton.performClick();
        Menu menu = Robolectric.buildActivity(Menu.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> menu.binding.recyclerView.getChildCount() == 2);
        assertEquals("v1.0", menu.binding.versionText.getText().toString());
        return menu;
    }

    static String opened(Menu menu) {
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void newerVersionEnablesUpdateAndButtonsAndRowsOpenTheirLinks() throws Exception {
        Menu menu = openMenu("2.0");
        assertEquals("true Update available", menu.binding.updateButton.isEnabled() + " " + menu.binding.updateButton.getText());
        menu.binding.updateButton.performClick();
        assertEquals("market://details?id=com.dorbero.ronaldostats", opened(menu));
        menu.binding.actionOneButton.performClick();
        assertEquals("https://example.com/link1", opened(menu));
        menu.binding.actionSevenButton.performClick();
        assertEquals("https://example.com/link7", opened(menu));
        menu.binding.recyclerView.getChildAt(1).performClick();
        assertEquals("https://example.com/two", opened(menu));
        menu.binding.actionZeroButton.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void sameVersionKeepsUpdateDisabled() throws Exception {
        Menu menu = openMenu("1.0");
        assertEquals("false Checking for update", menu.binding.updateButton.isEnabled() + " " + menu.binding.updateButton.getText());
    }
}
