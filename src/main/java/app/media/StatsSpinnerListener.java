/*
 * Drives the stats filters: one listener class serves the four dropdowns, and the mode set by
 * StatsFragment picks the branch. Each branch reads the current dropdown texts, builds a query
 * under the stats root, replaces the fragment's statsLoader with a fresh task and executes it. It
 * then refills the dropdowns below the changed one, each list headed by an "All" entry that also
 * becomes the shown text. The National category queries by path with a "0" flag, while the Club
 * category sends four arguments: the club path, season, club and competition.
 */
package app.media;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.stats.StatsLoadTask;

import java.util.ArrayList;
import java.util.Random;

public final class StatsSpinnerListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final StatsFragment owner;
    
    public StatsSpinnerListener(final StatsFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        switch (this.mode) {
            default: {
                // listens for changes to the tertiary dropdown (binding.tertiaryDropdown)
                final String selected = adapterView.getItemAtPosition(position).toString();
                final StatsFragment fragment = this.owner;
                // Every season choice reloads the interstitial, unlike the primary and secondary
                // branches, which do so only when needsReset is set.
                fragment.setupAds();
                // The path is root/category/primary/secondary; for example, category National,
                // type Official and competition Cup give the stats root followed by
                // National/Official/Cup.
                final String path = "Ronaldo/Stats/" + fragment.binding.categoryDropdown.getText() + "/" + fragment.binding.primaryDropdown.getText() + "/" + fragment.binding.secondaryDropdown.getText();
                fragment.statsLoader = new StatsLoadTask(fragment.host, fragment);
                if (fragment.binding.categoryDropdown.getText().toString().equals("National")) {
                    // "All Seasons" queries the competition path itself; any other season S is
                    // appended, so the query reads the path to Cup followed by /S.
                    if (!selected.equals("All Seasons")) {
                        fragment.statsLoader.execute(new String[]{path + "/" + selected, "0"});
                    }
                    else {
                        fragment.statsLoader.execute(new String[]{path, "0"});
                    }
                }
                else {
                    // Outside National the built path is not used: the club query gets season,
                    // club and the chosen competition as separate arguments.
                    fragment.statsLoader.execute(new String[]{"Ronaldo/Stats/Club", fragment.binding.primaryDropdown.getText().toString(), fragment.binding.secondaryDropdown.getText().toString(), selected});
                }
                // randomly show the rating prompt
                if (new Random().nextInt(2) == 1) {
                    fragment.binding.ratePrompt.setVisibility(0);
                }
                return;
            }
            case 2: {
                // listens for changes to the secondary dropdown (binding.secondaryDropdown)
                final String selected = adapterView.getItemAtPosition(position).toString();
                final StatsFragment fragment = this.owner;
                // The path stops at the primary choice; the selection is appended only when it
                // names a single competition.
                final String path = "Ronaldo/Stats/" + fragment.binding.categoryDropdown.getText() + "/" + fragment.binding.primaryDropdown.getText();
                if (fragment.needsReset) {
                    fragment.setupAds();
                }
                fragment.statsLoader = new StatsLoadTask(fragment.host, fragment);
                if (fragment.binding.categoryDropdown.getText().toString().equals("National")) {
                    if (!selected.equals("All Competitions")) {
                        // The season list is read from the same loader that was just executed, and
                        // the tertiary text is set to "All Seasons" so the shown value matches the
                        // new first entry.
                        fragment.statsLoader.execute(new String[]{path + "/" + selected, "0"});
                        // load the seasons of the chosen competition into binding.tertiaryDropdown
                        final ArrayList<String> seasons = fragment.statsLoader.loadList(path + "/" + selected, 0);
                        seasons.add(0, "All Seasons");
                        fragment.binding.tertiaryDropdown.setText("All Seasons");
                        fragment.binding.tertiaryDropdown.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_item, seasons));
                        // shows the Season list
                        fragment.binding.tertiaryDropdownLayout.setVisibility(0);
                    }
                    else {
                        // "All Competitions" queries the whole type path and removes the season
                        // filter with GONE (8), which also frees its layout space.
                        fragment.statsLoader.execute(new String[]{path, "0"});
                        // hides the Season list
                        fragment.binding.tertiaryDropdownLayout.setVisibility(8);
                    }
                }
                else {
                    // a club has been chosen, reload the competitions of that club
                    final ArrayList<String> competitions = fragment.statsLoader.fetchClubs(1, fragment.binding.primaryDropdown.getText().toString(), selected);
                    // fetchClubs with mode 1 takes season and club and returns their competitions;
                    // the reset tertiary value is then sent to the query as "All Competitions".
                    competitions.add(0, "All Competitions");
                    fragment.binding.tertiaryDropdown.setText("All Competitions");
                    fragment.binding.tertiaryDropdown.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_item, competitions));
                    fragment.statsLoader.execute(new String[]{"Ronaldo/Stats/Club", fragment.binding.primaryDropdown.getText().toString(), selected, "All Competitions"});
                }
                return;
            }
            case 1: {
                // listens for changes to the primary dropdown (binding.primaryDropdown)
                final String selected = adapterView.getItemAtPosition(position).toString();
                final StatsFragment fragment = this.owner;
                // The ad is reloaded here only when needsReset is set, and StatsFragment clears
                // that flag in onCreateView.
                if (fragment.needsReset) {
                    fragment.setupAds();
                }
                fragment.statsLoader = new StatsLoadTask(fragment.host, fragment);
                if (fragment.binding.categoryDropdown.getText().toString().equals("National")) {
                    // "Official & Friendly" is the entry the category branch prepends and means no
                    // type filter, so the whole National path is queried and both lower filters
                    // are hidden.
                    if (selected.equals("Official & Friendly")) {
                        fragment.statsLoader.execute(new String[]{"Ronaldo/Stats/" + fragment.binding.categoryDropdown.getText().toString(), "0"});
                        // hides the Competition and Season lists
                        fragment.binding.secondaryDropdownLayout.setVisibility(8);
                        fragment.binding.tertiaryDropdownLayout.setVisibility(8);
                    }
                    else {
                        fragment.statsLoader.execute(new String[]{"Ronaldo/Stats/" + fragment.binding.categoryDropdown.getText().toString() + "/" + selected, "0"});
                        // A "Friendly" type gets no competition list; any other type fills the
                        // secondary dropdown from list level 0 of its path.
                        if (!selected.equals("Friendly")) {
                            // display competitions list
                            final ArrayList<String> competitions = fragment.statsLoader.loadList("Ronaldo/Stats/" + fragment.binding.categoryDropdown.getText().toString() + "/" + selected, 0);
                            competitions.add(0, "All Competitions");
                            fragment.binding.secondaryDropdown.setText("All Competitions");
                            fragment.binding.secondaryDropdown.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_item, competitions));
                            // shows the Competition list
                            fragment.binding.secondaryDropdownLayout.setVisibility(0);
                            // hides the Season list
                            fragment.binding.tertiaryDropdownLayout.setVisibility(8);
                        }
                        else {
                            // hides the Competition list
                            fragment.binding.secondaryDropdownLayout.setVisibility(8);
                            // hides the Season list
                            fragment.binding.tertiaryDropdownLayout.setVisibility(8);
                        }
                    }
                }
                else {
                    // club mode: reload the clubs and competitions for the chosen season
                    final ArrayList<String> clubs = fragment.statsLoader.fetchClubs(0, selected, fragment.binding.secondaryDropdown.getText().toString());
                    // Order matters: the secondary text is reset to "All Clubs" before the
                    // competitions fetch reads it, so the competitions are those of the season
                    // across all clubs, and the query is sent with both lower filters at "All".
                    clubs.add(0, "All Clubs");
                    fragment.binding.secondaryDropdown.setText("All Clubs");
                    fragment.binding.secondaryDropdown.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_item, clubs));
                    final ArrayList<String> competitions = fragment.statsLoader.fetchClubs(1, selected, fragment.binding.secondaryDropdown.getText().toString());
                    competitions.add(0, "All Competitions");
                    fragment.binding.tertiaryDropdown.setText("All Competitions");
                    fragment.binding.tertiaryDropdown.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_item, competitions));
                    fragment.statsLoader.execute(new String[]{"Ronaldo/Stats/Club", selected, "All Clubs", "All Competitions"});
                }
                return;
            }
            case 0: {
                // listens to the category dropdown: "Club & National", "Club", "National"
                final String selected = adapterView.getItemAtPosition(position).toString();
                final StatsFragment fragment = this.owner;
                // Every category change reloads the interstitial and creates a new loader, even
                // when the text matches none of the three cases below; in that case nothing is
                // executed.
                fragment.setupAds();
                fragment.statsLoader = new StatsLoadTask(fragment.host, fragment);
                // The three checks are separate ifs, but at most one can match a given string.
                if (selected.equals("Club & National")) {
                    fragment.statsLoader.execute(new String[]{"Ronaldo/Stats", "0"});
                    // hides the three filter dropdowns
                    fragment.binding.primaryDropdownLayout.setVisibility(8);
                    fragment.binding.secondaryDropdownLayout.setVisibility(8);
                    fragment.binding.tertiaryDropdownLayout.setVisibility(8);
                }
                if (selected.equals("National")) {
                    fragment.statsLoader.execute(new String[]{"Ronaldo/Stats/National", "0"});
                    final ArrayList<String> types = fragment.statsLoader.loadList("Ronaldo/Stats/National", 0);
                    types.add(0, "Official & Friendly");
                    // Setting the text to the prepended entry keeps the displayed value in step
                    // with position 0 of the new adapter.
                    fragment.binding.primaryDropdown.setText("Official & Friendly");
                    fragment.binding.primaryDropdown.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_item, types));
                    // shows the first dropdown and hides the other two
                    fragment.binding.primaryDropdownLayout.setVisibility(0);
                    fragment.binding.secondaryDropdownLayout.setVisibility(8);
                    fragment.binding.tertiaryDropdownLayout.setVisibility(8);
                }
                if (selected.equals("Club")) {
                    fragment.statsLoader.execute(new String[]{"Ronaldo/Stats/Club", "0"});
                    // loadList levels 0, 1 and 2 of the club path fill the seasons, clubs and
                    // competitions lists, each headed by its "All" entry and shown with all three
                    // filters visible.
                    final ArrayList<String> seasons = fragment.statsLoader.loadList("Ronaldo/Stats/Club", 0);
                    seasons.add(0, "All Seasons");
                    fragment.binding.primaryDropdown.setText("All Seasons");
                    fragment.binding.primaryDropdown.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_item, seasons));
                    // this makes the three filter dropdowns visible
                    fragment.binding.primaryDropdownLayout.setVisibility(0);
                    fragment.binding.secondaryDropdownLayout.setVisibility(0);
                    fragment.binding.tertiaryDropdownLayout.setVisibility(0);
                    final ArrayList<String> clubs = fragment.statsLoader.loadList("Ronaldo/Stats/Club", 1);
                    clubs.add(0, "All Clubs");
                    fragment.binding.secondaryDropdown.setText("All Clubs");
                    fragment.binding.secondaryDropdown.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_item, clubs));
                    final ArrayList<String> competitions = fragment.statsLoader.loadList("Ronaldo/Stats/Club", 2);
                    competitions.add(0, "All Competitions");
                    fragment.binding.tertiaryDropdown.setText("All Competitions");
                    fragment.binding.tertiaryDropdown.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_item, competitions));
                }
                return;
            }
        }
    }
}
