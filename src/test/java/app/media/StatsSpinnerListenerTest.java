/*
 * Feeds a fixed stats tree into the stats screen and drives the category dropdown and the three
 * lower dropdowns as a user would. After each pick it compares a one-line summary of the played
 * total and every lower dropdown. Club data is keyed by season, club and competition. National
 * data is keyed by official or friendly, then competition, then season, so the same three
 * dropdowns change meaning with the category.
 */
package app.media;

import static app.stats.StatsLoadTaskTest.await;
import static app.stats.StatsLoadTaskTest.rec;
import static app.stats.StatsLoadTaskTest.startStats;
import static app.stats.StatsLoadTaskTest.tree;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import app.stats.StatsLoadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four dropdowns fill their lists from the database, filter the totals and show or hide the lower dropdowns. */
@RunWith(RobolectricTestRunner.class)
public class StatsSpinnerListenerTest {
    /**
     * A fresh fragment is started before each test.
     */
    StatsFragment stats;

    /** Chooses an entry as the popup does: the text is set without filtering, then the listener runs. */
    static void pick(AutoCompleteTextView dropdown, String item) {
        int position = 0;
        while (!dropdown.getAdapter().getItem(position).equals(item)) position++;
        // A throwaway list view carries the same adapter, so the listener can read the item at
        // that position.
        ListView list = new ListView(dropdown.getContext());
        list.setAdapter(dropdown.getAdapter());
        dropdown.setText(item, false);
        dropdown.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    /** Played, then each lower dropdown's entries and visibility (V, G). */
    String state() {
        // Starts with the played total, then appends V or G for each lower dropdown followed by
        // its entries, each ending in a semicolon. A dropdown with no adapter adds no entries.
        StringBuilder s = new StringBuilder(stats.binding.playedText.getText());
        AutoCompleteTextView[] dropdowns = {stats.binding.primaryDropdown, stats.binding.secondaryDropdown, stats.binding.tertiaryDropdown};
        View[] layouts = {stats.binding.primaryDropdownLayout, stats.binding.secondaryDropdownLayout, stats.binding.tertiaryDropdownLayout};
        for (int d = 0; d < 3; d++) {
            s.append(layouts[d].getVisibility() == View.VISIBLE ? " V" : " G");
            for (int i = 0; dropdowns[d].getAdapter() != null && i < dropdowns[d].getAdapter().getCount(); i++) s.append(dropdowns[d].getAdapter().getItem(i)).append(';');
        }
        return s.toString();
    }

    void expect(String state) throws InterruptedException {
        // Also waits for the loading dialog to close, so a matching summary seen mid-load cannot
        // pass early.
        await(() -> state.equals(state()) && !StatsLoadTask.progressDialog.isShowing());
    }

    @Before
    public void start() throws Exception {
        // Played counts: for the club, 10 at 17/A/L, 4 at 18/A/C and 8 at 18/B/L. For the national
        // side, Euro has 5 and 3, Cup 7 and Friendly 2.
        tree("{'Stats':{'Club':{'17':{'A':{'L':" + rec("L", 10, 0, 0, 0, 0, "", null) + "}},"
                + "'18':{'A':{'C':" + rec("C", 4, 0, 0, 0, 0, "", null) + "},'B':{'L':" + rec("L", 8, 0, 0, 0, 0, "", null) + "}}},"
                + "'National':{'Official':{'Euro':{'16':" + rec("Euro", 5, 0, 0, 0, 0, "", null) + ",'20':" + rec("Euro", 3, 0, 0, 0, 0, "", null) + "},"
                + "'Cup':{'18':" + rec("Cup", 7, 0, 0, 0, 0, "", null) + "}},'Friendly':{'19':" + rec("Friendly", 2, 0, 0, 0, 0, "", null) + "}}}}");
        stats = startStats();
    }

    @Test
    public void clubListsAndFilters() throws Exception {
        pick(stats.binding.categoryDropdown, "Club");
        // The club total is 10 + 4 + 8 = 22. Season 18 gives 4 + 8 = 12 and lists that season's
        // competitions, C then L. Club A in season 18 leaves 4, with only C.
        expect("22 VAll Seasons;17;18; VAll Clubs;A;B; VAll Competitions;L;C;");
        pick(stats.binding.primaryDropdown, "18");
        expect("12 VAll Seasons;17;18; VAll Clubs;A;B; VAll Competitions;C;L;");
        pick(stats.binding.secondaryDropdown, "A");
        expect("4 VAll Seasons;17;18; VAll Clubs;A;B; VAll Competitions;C;");
        // "All Seasons" with one club: that club's records and competitions over every season
        pick(stats.binding.primaryDropdown, "All Seasons");
        expect("22 VAll Seasons;17;18; VAll Clubs;A;B; VAll Competitions;L;C;");
        pick(stats.binding.secondaryDropdown, "A");
        // Club A over every season gives 10 + 4 = 14; narrowing to L leaves 10.
        expect("14 VAll Seasons;17;18; VAll Clubs;A;B; VAll Competitions;L;C;");
        pick(stats.binding.tertiaryDropdown, "L");
        expect("10 VAll Seasons;17;18; VAll Clubs;A;B; VAll Competitions;L;C;");
    }

    @Test
    public void nationalListsAndFilters() throws Exception {
        pick(stats.binding.categoryDropdown, "National");
        // The national total is 5 + 3 + 7 + 2 = 17, with only the first lower dropdown shown.
        // Official gives 15 and reveals competitions. Euro gives 8 and reveals its seasons. Season
        // 16 gives 5, and All Seasons restores 8.
        expect("17 VOfficial & Friendly;Friendly;Official; G G");
        pick(stats.binding.primaryDropdown, "Official");
        expect("15 VOfficial & Friendly;Friendly;Official; VAll Competitions;Cup;Euro; G");
        pick(stats.binding.secondaryDropdown, "Euro");
        expect("8 VOfficial & Friendly;Friendly;Official; VAll Competitions;Cup;Euro; VAll Seasons;16;20;");
        pick(stats.binding.tertiaryDropdown, "16");
        expect("5 VOfficial & Friendly;Friendly;Official; VAll Competitions;Cup;Euro; VAll Seasons;16;20;");
        pick(stats.binding.tertiaryDropdown, "All Seasons");
        expect("8 VOfficial & Friendly;Friendly;Official; VAll Competitions;Cup;Euro; VAll Seasons;16;20;");
        pick(stats.binding.categoryDropdown, "Club & National");
        // Club & National sums 22 + 17 = 39 and hides every lower dropdown, though each keeps its
        // earlier entries.
        expect("39 GOfficial & Friendly;Friendly;Official; GAll Competitions;Cup;Euro; GAll Seasons;16;20;");
    }
}
