/*
 * Checks the profile tab end to end. serve() starts a local HTTP server that answers the three
 * image URLs, and tree() writes the profile JSON that the app reads as its database. The main
 * activity is then built and its profile tab clicked. The test polls with await until the active
 * fragment is a ProfileFragment whose age text is shown, compares the other texts as one joined
 * string, and polls again until all three ImageViews hold decoded bitmaps.
 */
package app.profile;

import static app.stats.StatsLoadTaskTest.await;
import static app.stats.StatsLoadTaskTest.tree;
import static app.wallpapers.WallpaperDownloaderTest.serve;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentHostCallback;

import app.media.ProfileFragment;

import com.dorbero.ronaldostats.MainActivity;

import databinding.FragmentProfileFrgBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile tab shows the profile node's texts and its three images. */
@RunWith(RobolectricTestRunner.class)
public class ProfileLoaderTest {
    /**
     * A view with no drawable, a drawable that is not a BitmapDrawable, or a BitmapDrawable
     * without a bitmap all count as not loaded yet.
     */
    static boolean hasBitmap(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
    }

    @Test
    public void profileTabShowsTextsAndImages() throws Exception {
        String base = serve();
        // Every image URL ends in .png, so the local server answers each one with 200 and a real
        // image.
        tree("{'Profile':{'Age':'33','Clup':'B','ContractE':'2022','CurrentV':'100M','HighestDate':'2014','HighestV':'120M',"
                + "'Joined':'2018','Salary':'30M','ImgUrl':'" + base + "p.png','ClubIcon':'" + base + "c.png','MessiIcon':'" + base + "b.png'}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.profileTab.performClick();
        Object[] shown = new Object[1];
        // The lambda stores the first active fragment in shown[0] so the lines below use the same
        // instance. The age check keeps the wait going until the data is bound, with the raw value
        // 33 shown as "33 years".
        await(() -> (shown[0] = main.mFragments.mHost.mFragmentManager.mFragmentStore.active.values().iterator().next()) instanceof ProfileFragment
                && "33 years".equals(((ProfileFragment) shown[0]).binding.ageText.getText().toString()));
        FragmentProfileFrgBinding b = ((ProfileFragment) shown[0]).binding;
        assertEquals("B 100M 2018 2022 30M 120M 2014", b.clubText.getText() + " " + b.currentValueText.getText() + " " + b.joinedText.getText() + " "
                + b.contractText.getText() + " " + b.salaryText.getText() + " " + b.highestValueText.getText() + " " + b.highestDateText.getText());
        // Images arrive after the texts, so they get their own wait instead of a single check
        // right after binding.
        await(() -> hasBitmap(b.playerImage) && hasBitmap(b.clubImage) && hasBitmap(b.badgeImage));
    }
}
