/*
 * Tests the stats tab and holds helpers that the other test classes import statically. tree writes
 * a JSON file and points a system property at it, and rec builds one competition record.
 * startStats builds MainActivity and waits for the load dialog to close. shown and rows flatten
 * the displayed values into strings, so each test checks with one assertEquals. await runs the
 * main looper between checks so that posted results of background loads get applied.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.media.StatsFragment;

import com.dorbero.ronaldostats.MainActivity;
import com.dorbero.ronaldostats.R;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The stats tab's totals, lists, pages and rate button; helpers of the other app tests. */
@RunWith(RobolectricTestRunner.class)
public class StatsLoadTaskTest {
    /**
     * Counters are written as JSON numbers, goal kinds go inside a Goals object and the three url
     * fields are fixed to 'u'. A null achievements argument leaves the Achievements key out
     * entirely rather than writing an empty object.
     */
    public static String rec(String name, int played, int assist, int yellow, int red, int manOf, String goals, String achievements) {
        return "{'Name':'" + name + "','Played':" + played + ",'Assist':" + assist + ",'Yellow':" + yellow + ",'Red':" + red + ",'ManOf':" + manOf
                + ",'Goals':{" + goals + "},'Url':'u','Url1':'u','Url2':'u'" + (achievements == null ? "" : ",'Achievements':{" + achievements + "}") + "}";
    }

    /** Points the database stand-in at a file holding {"Ronaldo": ronaldo}, with ' for ". */
    public static void tree(String ronaldo) throws Exception {
        File file = File.createTempFile("tree", ".json");
        // Every single quote in the text becomes a double quote, so names and values passed in
        // cannot contain a quote of their own.
        Files.write(file.toPath(), ("{'Ronaldo':" + ronaldo + "}").replace('\'', '"').getBytes("UTF-8"));
        System.setProperty("ronaldostats.database", file.getPath());
        // The dialog is a static field shared across tests, so it is cleared before each new load.
        StatsLoadTask.progressDialog = null;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with a 20 ms sleep, about five seconds in all, and idles the main
        // looper each round so posted callbacks run. The final assertTrue fails the test if the
        // condition never became true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    public static StatsFragment startStats() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only waits for the dialog to be dismissed. The load must already have created the dialog
        // during setup, because calling isShowing on a null dialog would throw here.
        await(() -> !StatsLoadTask.progressDialog.isShowing());
        return activity.homeFragment;
    }

    static String shown(StatsFragment f) {
        String s = "";
        // The thirteen views are listed in a fixed order, which is the order of the numbers in the
        // expected strings below.
        for (TextView t : new TextView[] {f.binding.playedText, f.binding.goalsText, f.binding.assistsText, f.binding.yellowText, f.binding.redText,
                f.binding.manOfMatchText, f.binding.goalsPerMatchText, f.binding.otherGoalsText, f.binding.freeKickText, f.binding.headerText,
                f.binding.penaltyText, f.binding.hatTrickText, f.binding.superHatTrickText}) s += t.getText() + " ";
        return s.trim();
    }

    static String rows(ViewGroup list) {
        String s = "";
        // Each row adds name=count; so an empty list gives an empty string.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            s += ((TextView) row.findViewById(R.id.achievement_name)).getText() + "=" + ((TextView) row.findViewById(R.id.achievement_count)).getText() + ";";
        }
        return s;
    }

    @Test
    public void totalsAndListsOfANationalTeamAndTwoClubs() throws Exception {
        tree("{'Stats':{'Club':{'17':{'A':{'L':" + rec("L", 10, 2, 1, 0, 3, "'Other':4,'Head':2,'FreeKick':1,'Penalty':1,'HatTrick':1,'SHatTrick':1",
                "'isChampiony':'1','Goaler':'1','bestPlayer':'0'") + ",'C':" + rec("C", 5, 1, 0, 1, 1, "'Other':2", null) + "}},"
                + "'18':{'B':{'L':" + rec("L", 10, 3, 2, 0, 2, "'Head':1,'Penalty':2,'HatTrick':1", "'isChampiony':'1','Goaler':'0','bestPlayer':'1'")
                + ",'C':" + rec("C", 4, 0, 0, 0, 0, "'Other':1", null) + "}}},"
                + "'National':{'Official':{'Euro':{'16':" + rec("Euro", 6, 1, 1, 0, 2, "'FreeKick':2,'Other':1", "'isChampiony':'1'") + "}},"
                + "'Friendly':{'19':" + rec("F", 2, 0, 0, 0, 0, "'Other':1", null) + "}},'Achiev':{'a1':{'Name':'Ballon','Url':'u'}}}}");
        // All six records are summed, from nested club seasons and from official and friendly
        // national entries. Goals per match is 18 / 37 = 0.486…, shown rounded to two places as
        // 0.49.
        StatsFragment stats = startStats();
        // 18 goals without the 2 hat-tricks and 1 super hat-trick, in 37 matches
        assertEquals("37 18 7 4 1 8 0.49 9 3 3 3 2 1", shown(stats));
        // Championships are counted per record name: L has isChampiony '1' in two seasons and Euro
        // in one. Records without Achievements add nothing.
        assertEquals("L=2;Euro=1;", rows(stats.binding.championshipsList));
        // The Achiev entry comes first here. It is followed by a Golden boot row for the name
        // whose Goaler is '1' and a Best player row for bestPlayer '1'. The '0' flags add nothing.
        assertEquals("Ballon=1;Golden boot of L=1;Best player of L=1;", rows(stats.binding.trophiesList));
    }

    @Test
    public void noMatchShowsZeroPerMatchAndHatTricksStayOutOfTheGoals() throws Exception {
        tree("{'Stats':{'Club':{'17':{'A':{'L':" + rec("L", 0, 0, 0, 0, 0, "'HatTrick':3,'SHatTrick':1", null) + "}}}}}");
        // With 0 matches the per-match field shows 0 instead of dividing by zero. The 3 hat-tricks
        // and 1 super hat-trick appear only in their own fields, and the goal total stays 0.
        assertEquals("0 0 0 0 0 0 0 0 0 0 0 3 1", shown(startStats()));
    }

    @Test
    public void loadsWhileTheActivityFinishesAndWithoutAChampionFlag() throws Exception {
        tree("{'Stats':{'One':" + rec("L", 3, 1, 0, 0, 1, "'Other':2", "'Goaler':'1'") + ",'Two':" + rec("C", 1, 0, 0, 0, 0, "'Head':1", null) + "}}");
        StatsFragment stats = startStats();
        // a finishing activity gets no dialog; the parent and the single record still load
        stats.getActivity().finish();
        // Cleared again so that the manual loads below start without the dialog left from
        // start-up.
        StatsLoadTask.progressDialog = null;
        for (String path : new String[] {"Ronaldo/Stats", "Ronaldo/Stats/One"}) {
            StatsLoadTask task = new StatsLoadTask(stats, stats);
            task.execute(new String[] {path, "0"});
            // values[0] becoming non-null is the signal that this task has read its node, so the
            // two loads finish one after the other.
            await(() -> task.values[0] != null);
        }
        // The final display matches record One alone: 3 played, 2 goals from Other, 1 assist, and
        // 2 / 3 = 0.67 per match. The Head goal of record Two is not in it.
        assertEquals("3 2 1 0 0 1 0.67 2 0 0 0 0 0", shown(stats));
        // Goaler '1' with no isChampiony key still adds the Golden boot row.
        assertEquals("Golden boot of L=1;", rows(stats.binding.trophiesList));
    }

    @Test
    public void pageButtonsSwapPagesAndRateButtonOpensTheStore() throws Exception {
        // An empty tree is enough, because only the buttons are exercised.
        tree("{}");
        StatsFragment stats = startStats();
        View[] views = {stats.binding.firstPage, stats.binding.secondPage, stats.binding.firstPageButton, stats.binding.secondPageButton};
        stats.binding.secondPageButton.performClick();
        // Visibility 4 is INVISIBLE and 0 is VISIBLE. After a press, the pressed page's button
        // stops being clickable and the other page's button becomes clickable.
        assertEquals("4 0 true false", views[0].getVisibility() + " " + views[1].getVisibility() + " " + views[2].isClickable() + " " + views[3].isClickable());
        stats.binding.firstPageButton.performClick();
        assertEquals("0 4 false true", views[0].getVisibility() + " " + views[1].getVisibility() + " " + views[2].isClickable() + " " + views[3].isClickable());

        stats.binding.ratePrompt.setVisibility(View.VISIBLE);
        stats.binding.closeRateButton.performClick();
        assertEquals(View.GONE, stats.binding.ratePrompt.getVisibility());
        stats.binding.rateButton.performClick();
        Intent store = shadowOf(stats.getActivity()).getNextStartedActivity();
        // The rate button starts a VIEW intent on a market: link carrying the package id.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.dorbero.ronaldostats", store.getAction() + " " + store.getDataString());
        // with no app for market: links the start throws and a toast tells it
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        stats.binding.rateButton.performClick();
        // The expected text begins with a space and must match exactly, leading space included.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
