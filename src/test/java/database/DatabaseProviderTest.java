package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.stats.SeasonStatsListener;
import common.DataHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The database stand-in answers listeners on the main looper from the JSON file the property names. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseProviderTest {
    @Test
    public void listenersGetTheSnapshotOnTheMainLooper() throws Exception {
        File file = File.createTempFile("tree", ".json");
        Files.write(file.toPath(), "{\"r\":{\"s\":{\"b\":{},\"10\":{\"x\":1},\"2\":{\"y\":true},\"a\":{\"z\":\"v\"}}}}".getBytes("UTF-8"));
        System.setProperty("ronaldostats.database", file.getPath());
        ArrayList keys = new ArrayList();
        List<Object> values = new ArrayList<>();
        DatabaseProvider.getInstance().getReference("r/s").j().b(new SeasonStatsListener(keys));
        Thread background = new Thread(() -> DatabaseProvider.a().b("r").v("s").listen(new ValueListener() {
            public void onSnapshotReady(DataHolder snapshot) {
                values.add(Looper.myLooper() == Looper.getMainLooper());
                values.add(snapshot.e("a").e("z").s(String.class));
                values.add(snapshot.e("10").e("x").s(Integer.class));
                values.add(snapshot.e("b").i());
            }

            public void onResult(QueryError error) {
            }
        }));
        background.start();
        background.join();
        assertTrue(keys.isEmpty() && values.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("2", "10", "a"), keys);
        assertEquals(Arrays.asList(true, "v", 1, false), values);
    }
}
