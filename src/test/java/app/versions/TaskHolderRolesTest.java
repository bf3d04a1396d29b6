/*
 * Covers three uses of TaskHolder, each built from the object it works on. Built with a Context,
 * it runs a one-time check that clears a preferences file unless a no-backup marker file already
 * exists. With a SwipeDismissBehavior it slides a view off by its width and fades it out. With an
 * AssetManager or ContentResolver, its Fetcher opens an InputStream for URIs it accepts and
 * returns null for the others.
 */
package app.versions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import fetching.FetchParams;
import fetching.Fetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TaskHolderRolesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void restoreCheckClearsPreferencesOnlyWhenTheMarkerIsNew() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        prefs.edit().putString("token", "old").commit();
        // The first construction finds no marker, so it clears every preference and creates the
        // marker in the no-backup directory.
        new TaskHolder(context);
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").exists());

        prefs.edit().putString("token", "new").commit();
        // The marker now exists, so the second construction leaves the new value in place.
        new TaskHolder(context);
        assertEquals("new", prefs.getString("token", null));
    }

    private static View swiped(int direction, int layoutDirection) {
        // An RTL layout direction only takes effect when the application declares RTL support, so
        // the flag is set before the view is made.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutDirection(layoutDirection);
        // A width of 100 makes the expected end positions exactly -100 or 100.
        view.layout(0, 0, 100, 10);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.d = direction;
        // In every case the call returns true and the view ends fully transparent.
        assertTrue(new TaskHolder(0, behavior).swipeDismiss(view));
        assertEquals(0f, view.getAlpha(), 0f);
        return view;
    }

    @Test
    public void swipeDismissMovesByDirectionAndLayoutDirection() {
        // 1 with LTR moves the view left, and 0 moves it left under RTL but right under LTR. 2
        // with RTL moves it right.
        assertEquals(-100, swiped(1, View.LAYOUT_DIRECTION_LTR).getLeft());
        assertEquals(-100, swiped(0, View.LAYOUT_DIRECTION_RTL).getLeft());
        assertEquals(100, swiped(0, View.LAYOUT_DIRECTION_LTR).getLeft());
        assertEquals(100, swiped(2, View.LAYOUT_DIRECTION_RTL).getLeft());
    }

    private static byte[] read(Fetcher fetcher, Object model) throws Exception {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = fetcher.buildFetcher(model).loadData()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void fetchersReadAssetsAndContent() throws Exception {
        File apk = File.createTempFile("assets", ".apk");
        // A zip with an assets/ entry serves as an APK whose assets the AssetManager can open
        // after addAssetPath.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/logo/mark.txt"));
            zip.write("asset bytes".getBytes("UTF-8"));
        }
        // The no-argument constructor is reached through reflection to get a fresh AssetManager.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        assets.addAssetPath(apk.getPath());
        Fetcher assetLoader = new TaskHolder(22, assets).createFetcher(new FetchParams());
        // A file URI under android_asset maps to the asset logo/mark.txt, and its bytes come back
        // unchanged.
        assertArrayEquals("asset bytes".getBytes("UTF-8"), read(assetLoader, Uri.parse("file:///android_asset/logo/mark.txt")));
        // A content URI is not an asset URI, so this fetcher declines it with null.
        assertNull(assetLoader.buildFetcher(Uri.parse("content://media/1")));

        File file = File.createTempFile("content", ".bin");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        Fetcher uriLoader = new TaskHolder(24, context.getContentResolver()).createFetcher(new FetchParams());
        // The content-resolver fetcher also reads a file URI and returns its exact bytes, while an
        // http URI gives null.
        assertArrayEquals(new byte[] {1, 2, 3}, read(uriLoader, Uri.fromFile(file)));
        assertNull(uriLoader.buildFetcher(Uri.parse("http://127.0.0.1/x")));
    }
}
