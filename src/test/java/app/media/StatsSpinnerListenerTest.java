package app.media;

import static app.stats.StatsLoadTaskTest.await;
import static app.stats.StatsLoadTaskTest.rec;
import static app.stats.StatsLoadTaskTest.startStats;
import static app.stats.StatsLoadTaskTest.tree;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.stats.StatsLoadTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four dropdowns fill their lists from the database and filter the totals. */
@RunWith(RobolectricTestRunner.class)
public class StatsSpinnerListenerTest {
    StatsFragment stats;

    /** Chooses an entry as the dropdown's popup would: the text is set without filtering, then the listener runs. */
    void pick(AutoCompleteTextView dropdown, String item) {
        ListAdapter adapter = dropdown.getAdapter();
        int position = 0;
        while (!adapter.getItem(position).equals(item)) position++;
        ListView list = new ListView(dropdown.getContext());
        list.setAdapter(adapter);
        dropdown.setText(item, false);
        dropdown.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    static String items(AutoCompleteTextView dropdown) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; dropdown.getAdapter() != null && i < dropdown.getAdapter().getCount(); i++) s.append(dropdown.getAdapter().getItem(i)).append(';');
        return s.toString();
    }

    void expect(String played, String primary, String secondary, String tertiary) throws InterruptedException {
        await(() -> played.equals(stats.binding.playedText.getText().toString()) && !StatsLoadTask.progressDialog.isShowing()
                && items(stats.binding.primaryDropdown).equals(primary) && items(stats.binding.secondaryDropdown).equals(secondary)
                && items(stats.binding.tertiaryDropdown).equals(tertiary));
    }

    static String visible(View... views) {
        StringBuilder s = new StringBuilder();
        for (View v : views) s.append(v.getVisibility() == View.VISIBLE ? 'V' : v.getVisibility() == View.GONE ? 'G' : 'I');
        return s.toString();
    }

    @Before
    public void start() throws Exception {
        StatsLoadTask.progressDialog = null;
        String goals = "'Other':1";
        tree("{'Stats':{'Club':{'2017':{'Club A':{'League':" + rec("League", 10, 0, 0, 0, 0, goals, null) + "}},"
                + "'2018':{'Club A':{'Cup':" + rec("Cup", 4, 0, 0, 0, 0, goals, null) + "},'Club B':{'League':" + rec("League", 8, 0, 0, 0, 0, goals, null) + "}}},"
                + "'National':{'Official':{'Euro':{'2016':" + rec("Euro", 5, 0, 0, 0, 0, goals, null) + ",'2020':" + rec("Euro", 3, 0, 0, 0, 0, goals, null) + "},"
                + "'World Cup':{'2018':" + rec("World Cup", 7, 0, 0, 0, 0, goals, null) + "}},"
                + "'Friendly':{'2019':" + rec("Friendly", 2, 0, 0, 0, 0, goals, null) + "}}}}");
        stats = startStats();
    }

    @Test
    public void clubListsAndFilters() throws Exception {
        pick(stats.binding.categoryDropdown, "Club");
        String competitions = "All Competitions;League;Cup;";
        expect("22", "All Seasons;2017;2018;", "All Clubs;Club A;Club B;", competitions);
        assertEquals("VVV", visible(stats.binding.primaryDropdownLayout, stats.binding.secondaryDropdownLayout, stats.binding.tertiaryDropdownLayout));

        pick(stats.binding.primaryDropdown, "2018");
        expect("12", "All Seasons;2017;2018;", "All Clubs;Club A;Club B;", "All Competitions;Cup;League;");
        pick(stats.binding.secondaryDropdown, "Club A");
        expect("4", "All Seasons;2017;2018;", "All Clubs;Club A;Club B;", "All Competitions;Cup;");

        // "All Seasons" with one club: that club's records and competitions over every season
        pick(stats.binding.primaryDropdown, "All Seasons");
        expect("22", "All Seasons;2017;2018;", "All Clubs;Club A;Club B;", competitions);
        pick(stats.binding.secondaryDropdown, "Club A");
        expect("14", "All Seasons;2017;2018;", "All Clubs;Club A;Club B;", competitions);
        pick(stats.binding.tertiaryDropdown, "League");
        expect("10", "All Seasons;2017;2018;", "All Clubs;Club A;Club B;", competitions);
    }

    @Test
    public void nationalListsAndFilters() throws Exception {
        pick(stats.binding.categoryDropdown, "National");
        expect("17", "Official & Friendly;Friendly;Official;", "", "");
        assertEquals("VGG", visible(stats.binding.primaryDropdownLayout, stats.binding.secondaryDropdownLayout, stats.binding.tertiaryDropdownLayout));

        pick(stats.binding.primaryDropdown, "Official");
        expect("15", "Official & Friendly;Friendly;Official;", "All Competitions;Euro;World Cup;", "");
        assertEquals("VVG", visible(stats.binding.primaryDropdownLayout, stats.binding.secondaryDropdownLayout, stats.binding.tertiaryDropdownLayout));

        pick(stats.binding.secondaryDropdown, "Euro");
        String seasons = "All Seasons;2016;2020;";
        expect("8", "Official & Friendly;Friendly;Official;", "All Competitions;Euro;World Cup;", seasons);
        assertEquals("VVV", visible(stats.binding.primaryDropdownLayout, stats.binding.secondaryDropdownLayout, stats.binding.tertiaryDropdownLayout));
        pick(stats.binding.tertiaryDropdown, "2016");
        expect("5", "Official & Friendly;Friendly;Official;", "All Competitions;Euro;World Cup;", seasons);
        pick(stats.binding.tertiaryDropdown, "All Seasons");
        expect("8", "Official & Friendly;Friendly;Official;", "All Competitions;Euro;World Cup;", seasons);

        pick(stats.binding.categoryDropdown, "Club & National");
        expect("39", "Official & Friendly;Friendly;Official;", "All Competitions;Euro;World Cup;", seasons);
        assertEquals("GGG", visible(stats.binding.primaryDropdownLayout, stats.binding.secondaryDropdownLayout, stats.binding.tertiaryDropdownLayout));
    }
}
