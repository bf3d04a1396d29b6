package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.media.StatsFragment;
import app.wallpapers.WallpaperDownloader;

import com.dorbero.ronaldostats.MainActivity;
import com.dorbero.ronaldostats.R;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Stats tab totals from MainActivity's start; the test helpers of the stats, wallpaper, profile and menu tests. */
@RunWith(RobolectricTestRunner.class)
public class StatsLoadTaskTest {
    /** One record; quotes written as ' in the JSON. */
    public static String rec(String name, int played, int assist, int yellow, int red, int manOf, String goals, String achievements) {
        return "{'Name':'" + name + "','Played':" + played + ",'Assist':" + assist + ",'Yellow':" + yellow + ",'Red':" + red + ",'ManOf':" + manOf
                + ",'Goals':{" + goals + "},'Url':'" + name + ".png','Url1':'" + name + "-boot.png','Url2':'" + name + "-best.png'"
                + (achievements == null ? "" : ",'Achievements':{" + achievements + "}") + "}";
    }

    /** Points the database stand-in at a file holding {"Ronaldo": ronaldo}. */
    public static void tree(String ronaldo) throws Exception {
        File file = File.createTempFile("tree", ".json");
        Files.write(file.toPath(), ("{'Ronaldo':" + ronaldo + "}").replace('\'', '"').getBytes("UTF-8"));
        System.setProperty("ronaldostats.database", file.getPath());
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The texts the stats tab shows: played, goals, assists, yellow, red, man of the match, per match, then the goal types. */
    public static String shown(StatsFragment f) {
        StringBuilder s = new StringBuilder();
        for (TextView t : new TextView[] {f.binding.playedText, f.binding.goalsText, f.binding.assistsText, f.binding.yellowText, f.binding.redText,
                f.binding.manOfMatchText, f.binding.goalsPerMatchText, f.binding.otherGoalsText, f.binding.freeKickText, f.binding.headerText,
                f.binding.penaltyText, f.binding.hatTrickText, f.binding.superHatTrickText}) {
            s.append(t.getText()).append(' ');
        }
        return s.toString().trim();
    }

    static String rows(ViewGroup list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(R.id.achievement_name)).getText()).append('=')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.achievement_count)).getText()).append(';');
        }
        return s.toString();
    }

    @Before
    public void clearDialogs() {
        StatsLoadTask.progressDialog = null;
        WallpaperDownloader.progressDialog = null;
    }

    /** Waits until no progress dialog shows and returns the started activity's stats fragment. */
    public static StatsFragment startStats() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> StatsLoadTask.progressDialog != null && !StatsLoadTask.progressDialog.isShowing());
        return activity.homeFragment;
    }

    @Test
    public void totalsAndListsOfANationalTeamAndTwoClubs() throws Exception {
        tree("{'Stats':{'Club':{"
                + "'2017':{'Club A':{'League':" + rec("League", 10, 2, 1, 0, 3, "'Other':4,'Head':2,'FreeKick':1,'Penalty':1,'HatTrick':1,'SHatTrick':1",
                        "'isChampiony':'1','Goaler':'1','bestPlayer':'0'") + ",'Cup':" + rec("Cup", 5, 1, 0, 1, 1, "'Other':2", null) + "}},"
                + "'2018':{'Club B':{'League':" + rec("League", 10, 3, 2, 0, 2, "'Head':1,'Penalty':2,'HatTrick':1",
                        "'isChampiony':'1','Goaler':'0','bestPlayer':'1'") + ",'Cup':" + rec("Cup", 4, 0, 0, 0, 0, "'Other':1", null) + "}}},"
                + "'National':{'Official':{'Euro':{'2016':" + rec("Euro", 6, 1, 1, 0, 2, "'FreeKick':2,'Other':1", "'isChampiony':'1'") + "}},"
                + "'Friendly':{'2019':" + rec("Friendly", 2, 0, 0, 0, 0, "'Other':1", null) + "}},"
                + "'Achiev':{'a1':{'Name':'Ballon','Url':'ballon.png'}}}}");
        StatsFragment stats = startStats();
        // 18 goals without the 2 hat-tricks and 1 super hat-trick, in 37 matches
        assertEquals("37 18 7 4 1 8 0.49 9 3 3 3 2 1", shown(stats));
        assertEquals("League=2;Euro=1;", rows(stats.binding.championshipsList));
        assertEquals("Ballon=1;Golden boot of League=1;Best player of League=1;", rows(stats.binding.trophiesList));
    }

    @Test
    public void noMatchShowsZeroPerMatchAndHatTricksStayOutOfTheGoals() throws Exception {
        tree("{'Stats':{'Club':{'2017':{'Club A':{'League':" + rec("League", 0, 0, 0, 0, 0, "'HatTrick':3,'SHatTrick':1", null) + "}}}}}");
        assertEquals("0 0 0 0 0 0 0 0 0 0 0 3 1", shown(startStats()));
    }
}
