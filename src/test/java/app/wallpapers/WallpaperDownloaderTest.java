/*
 * Runs the wallpapers flow against a local HTTP server. The tree lists three image URLs, and the
 * wallpaper tab fills a grid with one ImageView per URL. Clicking a cell starts FullImage with
 * that URL as its url extra. FullImage loads the image, sets it as the system wallpaper, saves it
 * to the Downloads directory once, and reports each outcome with a toast.
 */
package app.wallpapers;

import static app.stats.StatsLoadTaskTest.await;
import static app.stats.StatsLoadTaskTest.tree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorbero.ronaldostats.FullImage;
import com.dorbero.ronaldostats.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallpapers grid from the database, and FullImage's wallpaper and save buttons. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDownloaderTest {
    /** Serves a 4x3 PNG for paths ending in .png on 127.0.0.1 (404 otherwise); returns the base URL. */
    public static String serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image is all zero pixels; only its decoding and width matter here.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().endsWith(".png");
            // A length of -1 sends the 404 with no body. close ends the exchange in both cases.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            if (found) exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void gridOpensFullImageWhichSetsAndSavesTheImage() throws Exception {
        String base = serve();
        tree("{'Wallpapers':{'w1':'" + base + "1.png','w2':'" + base + "2.png','w3':'" + base + "3.png'}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.wallpaperTab.performClick();
        // binding is null until the fragment's view exists, so it is checked first. The wait then
        // needs three cells and the dialog closed.
        await(() -> main.secondaryFragment.binding != null && main.secondaryFragment.binding.wallpaperList.getChildCount() == 3
                && !WallpaperDownloader.progressDialog.isShowing());
        ViewGroup grid = main.secondaryFragment.binding.wallpaperList;
        await(() -> ((ImageView) grid.getChildAt(2)).getDrawable() != null);
        WallpaperDownloader downloader = (WallpaperDownloader) shadowOf(grid.getChildAt(0)).getOnClickListener();
        downloader.reference.addListener(downloader); // the node answers a second time
        shadowOf(Looper.getMainLooper()).idle();
        // A second answer from the node must not add cells again, so the grid still has three.
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The second cell opens the second URL, so the cells follow the tree's key order w1, w2,
        // w3.
        assertEquals(FullImage.class.getName() + " " + base + "2.png", open.getComponent().getClassName() + " " + open.getStringExtra("url"));

        FullImage full = Robolectric.buildActivity(FullImage.class, open).setup().get();
        await(() -> full.imageView.getDrawable() != null);
        // Pressing closeButton sets the wallpaper: the stored system bitmap is as wide as the
        // image view.
        full.closeButton.performClick();
        assertEquals(full.imageView.getWidth(), shadowOf(WallpaperManager.getInstance(full)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertTrue(ShadowToast.getLatestToast().getView() != null);

        full.saveButton.performClick();
        await(() -> "The image downloaded successfully!".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // Exactly one non-empty file, named Image- followed by digits and .jpg, is written to
        // Downloads.
        assertTrue(saved.length == 1 && saved[0].getName().matches("Image-\\d+\\.jpg") && saved[0].length() > 0);
        full.saveButton.performClick();
        // A second save is refused, and that toast is already there without any wait.
        assertEquals("This image already downloaded!", ShadowToast.getTextOfLatestToast());

        // A URL not ending in .png gets a 404 from the server, so the save reports a failure.
        FullImage missing = Robolectric.buildActivity(FullImage.class, new Intent().putExtra("url", base + "missing")).setup().get();
        missing.saveButton.performClick();
        await(() -> "Failed to download".equals(ShadowToast.getTextOfLatestToast()));
    }
}
