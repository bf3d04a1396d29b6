/*
 * Loads player statistics from the database and shows them on a stats screen. onPreExecute puts up
 * a shared progress dialog, and doInBackground attaches a ProfileLoader listener to the path
 * passed as the first argument. accumulateStats folds each record it is given into running totals,
 * goal-type counts and championship and trophy lists, then writes them into the fragment's views
 * and dismisses the dialog. The totals and lists live in fields that are never reset, so each call
 * adds to what earlier calls on the same task gathered. fetchClubs and loadList pick a database
 * reference, store it in client, and return a list that a listener or worker thread fills.
 */
package app.stats;

import database.Query;

import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.Node;

import app.adapters.StatsAdapter;
import app.entries.EntryCollector;
import app.profile.ProfileLoader;
import app.media.StatsFragment;
import app.results.ResultCollector;
import app.work.ListLoadRunnable;

import android.app.Dialog;
import android.os.AsyncTask;

import com.dorbero.ronaldostats.R;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.DataHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;

import database.ChildIterable;
import encoding.CustomClassMapper;
import database.DatabaseProvider;
import database.DbReference;

/**
 * One instance serves one load: an AsyncTask can be executed only once, and the accumulated fields
 * carry over between calls, so create a new task per load.
 */
public final class StatsLoadTask extends AsyncTask {
    /**
     * Pattern 0.00 always prints two decimals, so 0.5 shows as 0.50 and 2 divided by 3 as 0.67.
     */
    public final DecimalFormat decimalFormat;
    /**
     * Holds the last reference chosen by fetchClubs, loadList or doInBackground; each of them
     * overwrites it.
     */
    public DbReference client;
    /**
     * Fragment whose binding and list views receive the results.
     */
    public final StatsFragment fragment;
    /**
     * Fragment whose activity and context own the progress dialog; it may be the same object as
     * fragment.
     */
    public final StatsFragment host;
    /**
     * Goal counts by kind: index 0 Other, 1 FreeKick, 2 Head, 3 Penalty, 4 SHatTrick, 5 HatTrick.
     */
    public final int[] goalTypes;
    /**
     * Achievement items for championships, merged by name, so a repeat raises the count instead of
     * adding a row.
     */
    public final ArrayList championships;
    /**
     * Achievement items for golden boot and best player awards and for Achiev nodes, merged by
     * name the same way.
     */
    public final ArrayList trophies;
    /**
     * Static, so one dialog is shared by every task of a host activity and reused across runs
     * rather than rebuilt.
     */
    public static Dialog progressDialog;
    /**
     * Display strings: 0 played, 1 goals, 2 assists, 3 yellows, 4 reds, 5 man of the match, 6
     * goals per match; the other slots are not written by this class.
     */
    public final String[] values;
    /**
     * Counts child records seen in the container branch, across recursive calls; it decides when
     * that branch dismisses the dialog.
     */
    public int processed;

    /**
     * Running totals summed over every record passed to accumulateStats; they are only ever
     * increased.
     */
    public int totalGoals;
    public int totalAssists;
    public int totalReds;
    public int totalYellows;
    public int totalPlayed;
    public int totalManOfMatch;

    /**
     * Only allocates empty state; no database or view work happens until the task is executed or
     * accumulateStats is called.
     */
    public StatsLoadTask(StatsFragment fragment, StatsFragment host) {
        this.processed = 0;
        this.decimalFormat = new DecimalFormat("0.00");
        this.values = new String[9];
        this.totalGoals = 0;
        this.totalAssists = 0;
        this.totalReds = 0;
        this.totalYellows = 0;
        this.totalPlayed = 0;
        this.totalManOfMatch = 0;
        this.fragment = fragment;
        this.goalTypes = new int[]{0, 0, 0, 0, 0, 0};
        this.championships = new ArrayList();
        this.trophies = new ArrayList();
        this.host = host;
    }

    /**
     * Handles three shapes of node: a single record (it has a Played child), an achievements node
     * keyed Achiev, or a container whose children are records or further containers, which
     * recurse. Results go into the fields and the views are then refreshed from them, so it must
     * run on the main thread, and every recursive call redraws the views.
     */
    public final void accumulateStats(DataHolder data) {
        // A Played child marks a single record; without it the node is treated as a collection.
        boolean newStructure = data.child("Played").hasValue();
        ArrayList championships = this.championships;
        ArrayList trophies = this.trophies;
        int[] goalTypes = this.goalTypes;
        String[] values = this.values;
        if (newStructure) {
            ChildIterable goals = data.child("Goals").children();
            while (goals.iterator.hasNext()) {
                NamedNode child = (NamedNode) goals.iterator.next();
                DbReference goal = goals.snapshot.reference.child(child.name.key);
                IndexedNode goalData = IndexedNode.from(child.node);
                Node type = goalData.node;
                // Hat-tricks are counted per type only, not in the goal total
                if (!goal.getKey().equals("SHatTrick") && !goal.getKey().equals("HatTrick")) {
                    this.totalGoals += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                }
                // Example: Goals {FreeKick:2, Head:1, HatTrick:1} adds 3 to totalGoals above, and
                // here adds 2 to goalTypes[1], 1 to goalTypes[2] and 1 to goalTypes[5]. A key
                // outside these six cases adds to the total but to no kind.
                switch (goal.getKey()) {
                    case "FreeKick":
                        goalTypes[1] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                        break;
                    case "Head":
                        goalTypes[2] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                        break;
                    case "Other":
                        goalTypes[0] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                        break;
                    case "HatTrick":
                        goalTypes[5] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                        break;
                    case "SHatTrick":
                        goalTypes[4] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                        break;
                    case "Penalty":
                        goalTypes[3] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                        break;
                }
            }
            // Each of these five values is unboxed directly with intValue, so every record is
            // expected to carry Played, Assist, Yellow, Red and ManOf.
            this.totalPlayed += ((Integer) data.child("Played").getValue(Integer.class)).intValue();
            this.totalAssists += ((Integer) data.child("Assist").getValue(Integer.class)).intValue();
            this.totalYellows += ((Integer) data.child("Yellow").getValue(Integer.class)).intValue();
            this.totalReds += ((Integer) data.child("Red").getValue(Integer.class)).intValue();
            this.totalManOfMatch += ((Integer) data.child("ManOf").getValue(Integer.class)).intValue();
            // The display strings are rebuilt from the running totals, not from this record alone.
            values[0] = totalPlayed + "";
            values[1] = totalGoals + "";
            values[2] = totalAssists + "";
            values[3] = totalYellows + "";
            values[4] = totalReds + "";
            values[5] = totalManOfMatch + "";
            // Guards the ratio: with no matches played, float division would give Infinity or NaN,
            // so 0 is shown instead. With matches played, 25 goals over 20 matches gives 1.25.
            if (totalPlayed != 0) {
                values[6] = this.decimalFormat.format((float) totalGoals / totalPlayed) + "";
            } else {
                values[6] = 0 + "";
            }

            // The dialog is closed as soon as a single record has been summed.
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

            // The flags are strings; only the exact value "1" counts as set.
            if (data.child("Achievements").hasValue()) {
                if (data.child("Achievements").child("isChampiony").hasValue() && ((String) data.child("Achievements").child("isChampiony").getValue(String.class)).equals("1")) {
                    boolean n = false;
                    // Linear search by name. The first match has its string count incremented, so
                    // "2" becomes "3", and the loop stops.
                    for (int i = 0, newChampionshipsLength = championships.size(); i < newChampionshipsLength; ++i) {
                        final Achievement item = (Achievement) championships.get(i);
                        if (data.child("Name").hasValue() && item.name.equals(data.child("Name").getValue(String.class))) {
                            item.count = Integer.parseInt(item.count) + 1 + "";
                            n = true;
                            break;
                        }
                    }
                    // With no match, a new championship entry is added from the record's Url and
                    // Name.
                    if (!n)
                        championships.add(new Achievement((String) data.child("Url").getValue(String.class), (String) data.child("Name").getValue(String.class)));
                }
                if (data.child("Achievements").child("Goaler").hasValue() && ((String) data.child("Achievements").child("Goaler").getValue(String.class)).equals("1")) {
                    boolean n = false;
                    for (int i = 0, newTrophiesLength = trophies.size(); i < newTrophiesLength; ++i) {
                        final Achievement item = (Achievement) trophies.get(i);
                        // Trophy names carry a prefix, so a golden boot and a best player award
                        // for the same Name stay separate entries.
                        if (item.name.equals("Golden boot of " + data.child("Name").getValue(String.class))) {
                            item.count = Integer.parseInt(item.count) + 1 + "";
                            n = true;
                            break;
                        }
                    }
                    if (!n) {
                        // The golden boot entry takes its URL from Url1; the best player entry
                        // below takes it from Url2.
                        trophies.add(new Achievement((String) data.child("Url1").getValue(String.class), "Golden boot of " + data.child("Name").getValue(String.class)));
                    }
                }
                if (data.child("Achievements").child("bestPlayer").hasValue() && ((String) data.child("Achievements").child("bestPlayer").getValue(String.class)).equals("1")) {
                    boolean n = false;
                    for (int i = 0, newTrophiesLength = trophies.size(); i < newTrophiesLength; ++i) {
                        final Achievement item = (Achievement) trophies.get(i);
                        if (item.name.equals("Best player of " + data.child("Name").getValue(String.class))) {
                            item.count = Integer.parseInt(item.count) + 1 + "";
                            n = true;
                            break;
                        }
                    }
                    if (!n) {
                        trophies.add(new Achievement((String) data.child("Url2").getValue(String.class), "Best player of " + data.child("Name").getValue(String.class)));
                    }
                }
            }
        } else {
            // An empty node adds nothing but still reaches the view refresh at the end.
            if (data.hasValue()) {
                if (data.reference.getKey().equals("Achiev")) {
                    // An achievements node only feeds the trophy list
                    boolean n = false;
                    ChildIterable children = data.children();
                    while (children.iterator.hasNext()) {
                        final NamedNode child = (NamedNode) children.iterator.next();
                        // Reset for each child so that one child's match does not mark the next
                        // child as found.
                        n = false;
                        DataHolder snapshot = new DataHolder(children.snapshot.reference.child(child.name.key), IndexedNode.from(child.node), 21);
                        for (int i = 0, newTrophiesLength = trophies.size(); i < newTrophiesLength; ++i) {
                            final Achievement item = (Achievement) trophies.get(i);
                            // A child without Name is never matched, so it is always added as a
                            // new entry.
                            if (snapshot.child("Name").hasValue()) {
                                if (item.name.equals(snapshot.child("Name").getValue(String.class))) {
                                    item.count = Integer.parseInt(item.count) + 1 + "";
                                    n = true;
                                    break;
                                } else n = false;
                            }
                        }
                        if (!n) {
                            trophies.add(new Achievement((String) snapshot.child("Url").getValue(String.class), (String) snapshot.child("Name").getValue(String.class)));
                        }
                    }
                } else {
                    // Container node: a child with Played is handled inline by the same rules as
                    // the single-record branch, and any other child is handled by recursion.
                    ChildIterable main = data.children();

                    while (main.iterator.hasNext()) {
                        final NamedNode child = (NamedNode) main.iterator.next();
                        DataHolder snapshot = new DataHolder(main.snapshot.reference.child(child.name.key), IndexedNode.from(child.node), 21);

                        // Because processed is a field, nested calls advance it too, so the count
                        // compared with this node's child count includes children from every
                        // level. With three record children and no nesting, the dialog closes on
                        // the third.
                        if (++this.processed >= data.node.node.getChildCount() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (snapshot.child("Played").hasValue()) {
                            ChildIterable goals = snapshot.child("Goals").children();
                            while (goals.iterator.hasNext()) {
                                NamedNode child1 = (NamedNode) goals.iterator.next();
                                DbReference goal = goals.snapshot.reference.child(child1.name.key);
                                IndexedNode goalData = IndexedNode.from(child1.node);
                                Node type = goalData.node;
                                if (!goal.getKey().equals("SHatTrick") && !goal.getKey().equals("HatTrick")) {
                                    this.totalGoals += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                                }
                                switch (goal.getKey()) {
                                    case "FreeKick":
                                        goalTypes[1] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                                        break;
                                    case "Head":
                                        goalTypes[2] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                                        break;
                                    case "Other":
                                        goalTypes[0] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                                        break;
                                    case "HatTrick":
                                        goalTypes[5] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                                        break;
                                    case "SHatTrick":
                                        goalTypes[4] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                                        break;
                                    case "Penalty":
                                        goalTypes[3] += ((Integer) CustomClassMapper.convertToCustomClass(type.getValue(), Integer.class)).intValue();
                                        break;
                                }
                            }
                            // These totals accumulate across children, so after two records with
                            // Played 10 and 12, values[0] reads "22".
                            this.totalPlayed += ((Integer) snapshot.child("Played").getValue(Integer.class)).intValue();
                            this.totalAssists += ((Integer) snapshot.child("Assist").getValue(Integer.class)).intValue();
                            this.totalYellows += ((Integer) snapshot.child("Yellow").getValue(Integer.class)).intValue();
                            this.totalReds += ((Integer) snapshot.child("Red").getValue(Integer.class)).intValue();
                            this.totalManOfMatch += ((Integer) snapshot.child("ManOf").getValue(Integer.class)).intValue();
                            values[0] = totalPlayed + "";
                            values[1] = totalGoals + "";
                            values[2] = totalAssists + "";
                            values[3] = totalYellows + "";
                            values[4] = totalReds + "";
                            values[5] = totalManOfMatch + "";
                            if (totalPlayed != 0) {
                                values[6] = this.decimalFormat.format((float) totalGoals / totalPlayed) + "";
                            } else {
                                values[6] = 0 + "";
                            }

                            if (snapshot.child("Achievements").hasValue()) {
                                // Like the single-record branch, this checks that each flag
                                // exists before reading it.
                                if (snapshot.child("Achievements").child("isChampiony").hasValue() && ((String) snapshot.child("Achievements").child("isChampiony").getValue(String.class)).equals("1")) {
                                    boolean n = false;

                                    for (int i = 0, newChampionshipsLength = championships.size(); i < newChampionshipsLength; ++i) {
                                        final Achievement item = (Achievement) championships.get(i);
                                        if (snapshot.child("Name").hasValue() && item.name.equals(snapshot.child("Name").getValue(String.class))) {
                                            item.count = Integer.parseInt(item.count) + 1 + "";
                                            n = true;
                                            break;
                                        }
                                    }
                                    if (!n) {
                                        championships.add(new Achievement((String) snapshot.child("Url").getValue(String.class), (String) snapshot.child("Name").getValue(String.class)));
                                    }
                                }
                                if (snapshot.child("Achievements").child("Goaler").hasValue() && ((String) snapshot.child("Achievements").child("Goaler").getValue(String.class)).equals("1")) {
                                    boolean n = false;
                                    for (int i = 0, newTrophiesLength = trophies.size(); i < newTrophiesLength; ++i) {
                                        final Achievement item = (Achievement) trophies.get(i);
                                        if (item.name.equals("Golden boot of " + snapshot.child("Name").getValue(String.class))) {
                                            item.count = Integer.parseInt(item.count) + 1 + "";
                                            n = true;
                                            break;
                                        }
                                    }
                                    if (!n) {
                                        trophies.add(new Achievement((String) snapshot.child("Url1").getValue(String.class), "Golden boot of " + snapshot.child("Name").getValue(String.class)));
                                    }
                                }
                                if (snapshot.child("Achievements").child("bestPlayer").hasValue() && ((String) snapshot.child("Achievements").child("bestPlayer").getValue(String.class)).equals("1")) {
                                    boolean n = false;
                                    for (int i = 0, newTrophiesLength = trophies.size(); i < newTrophiesLength; ++i) {
                                        final Achievement item = (Achievement) trophies.get(i);
                                        if (item.name.equals("Best player of " + snapshot.child("Name").getValue(String.class))) {
                                            item.count = Integer.parseInt(item.count) + 1 + "";
                                            n = true;
                                            break;
                                        }
                                    }
                                    if (!n) {
                                        trophies.add(new Achievement((String) snapshot.child("Url2").getValue(String.class), "Best player of " + snapshot.child("Name").getValue(String.class)));
                                    }
                                }
                            }
                        } else {
                            // The recursive call also refreshes the views and may dismiss the
                            // dialog before this loop moves on.
                            this.accumulateStats(snapshot);
                        }
                    }
                }
            }
        }

        // Views are updated from the current totals on every call, nested ones included.
        fragment.binding.playedText.setText(values[0]);
        fragment.binding.goalsText.setText(values[1]);
        fragment.binding.assistsText.setText(values[2]);
        fragment.binding.yellowText.setText(values[3]);
        fragment.binding.redText.setText(values[4]);
        fragment.binding.manOfMatchText.setText(values[5]);
        fragment.binding.goalsPerMatchText.setText(values[6]);
        fragment.binding.freeKickText.setText(goalTypes[1] + "");
        fragment.binding.headerText.setText(goalTypes[2] + "");
        fragment.binding.penaltyText.setText(goalTypes[3] + "");
        fragment.binding.otherGoalsText.setText(goalTypes[0] + "");
        fragment.binding.superHatTrickText.setText(goalTypes[4] + "");
        fragment.binding.hatTrickText.setText(goalTypes[5] + "");

        // New layout managers and adapters are built on each call and replace those from any
        // earlier call.
        fragment.listLayoutManager = new LinearLayoutManager(1);
        fragment.secondLayoutManager = new LinearLayoutManager(1);

        fragment.listLayoutManager.setReverseLayout(false);
        fragment.secondLayoutManager.setReverseLayout(false);

        // statsAdapter is overwritten below, so afterwards the field refers to the trophies
        // adapter, while the championships list keeps its own adapter through setAdapter.
        fragment.statsAdapter = new StatsAdapter(championships);
        fragment.binding.championshipsList.setLayoutManager(fragment.listLayoutManager);
        fragment.binding.championshipsList.setAdapter(fragment.statsAdapter);

        fragment.statsAdapter = new StatsAdapter(trophies);
        fragment.binding.trophiesList.setLayoutManager(fragment.secondLayoutManager);
        fragment.binding.trophiesList.setAdapter(fragment.statsAdapter);

        // This final dismissal covers the Achiev and container branches, which may not have closed
        // the dialog.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    /**
     * Chooses a listener from the season and club filters and returns the list it fills. The list
     * is returned at once, and results reach it only through the listener. An allClubs value of 0
     * ignores club.
     */
    public final ArrayList fetchClubs(int allClubs, String season, String club) {
        final ArrayList res = new ArrayList();
        // The whole Club reference is assigned to client first; the season branch reassigns it.
        Query allRef = (client = DatabaseProvider.getInstance().getReference("Ronaldo/Stats/Club")).orderByKey();
        if (season.equals("All Seasons")) {
            if (allClubs == 0) {
                allRef.addListener(new ResultCollector(1, res));
            } else {
                if (club.equals("All Clubs")) {
                    allRef.addListener(new EntryCollector(1, res));
                } else {
                    allRef.addListener(new ProfileLoader(club, res, 2, false));
                }
            }
        } else {
            // A specific season narrows the path to that season's node under Ronaldo/Stats/Club.
            Query ref = (client = DatabaseProvider.getInstance().getReference("Ronaldo/Stats/Club/" + season)).orderByKey();
            if (allClubs == 0) {
                ref.addListener(new SeasonStatsListener(res));
            } else {
                if (club.equals("All Clubs")) {
                    ref.addListener(new ResultCollector(2, res));
                } else {
                    // A named club in a named season listens on the club's own node, but client
                    // keeps the season reference set above.
                    DatabaseProvider.getInstance().getReference("Ronaldo/Stats/Club/" + season + "/" + club).orderByKey().addListener(new EntryCollector(2, res));
                }
            }
        }
        return res;
    }

    /**
     * Starts a ListLoadRunnable on a new thread with this task, the type and the list, then
     * returns the list at once for the runnable to fill.
     */
    public final ArrayList loadList(String country, int type) {
        final ArrayList tmp = new ArrayList();
        // It is assigned before Thread.start, so the new thread is guaranteed to see this
        // reference if it reads client.
        client = DatabaseProvider.getInstance().getReference(country);
        new Thread(new ListLoadRunnable(this, type, tmp, 3)).start();
        return tmp;
    }


    @Override
    public final Object doInBackground(Object[] strings) {
        // The task must be executed with String arguments, so that the varargs array is a String[]
        // and this cast succeeds; paths[0] is the database path, and the whole array goes to the
        // listener.
        String[] paths = (String[]) strings;
        (client = DatabaseProvider.getInstance().getReference(paths[0])).addListener(new ProfileLoader(this, paths, 1, false));
        // Returns the values array itself, which onPostExecute receives; its contents are whatever
        // accumulateStats has written by then.
        return this.values;
    }

    @Override
    public final void onPostExecute(Object o) {
        String[] results = (String[]) o;

    }

    /**
     * Runs on the main thread before doInBackground, and host must be attached to an activity.
     */
    @Override
    public final void onPreExecute() {
        final androidx.fragment.app.Fragment activity = this.host;
        // A finishing activity gets no dialog.
        if (activity.getActivity().isFinishing()) return;
        // The dialog is rebuilt when none exists or the stored one belongs to another activity, so
        // it is not shown on an activity other than the host's.
        if (progressDialog == null || progressDialog.getOwnerActivity() != activity.getActivity()) {
            // Created once per host activity; later tasks of that activity reuse it.
            progressDialog = new Dialog(activity.getContext());
            progressDialog.setOwnerActivity(activity.getActivity());
        }
        // Content and cancelability are reset on each run. The dialog cannot be cancelled, so it
        // stays until one of the dismiss calls in accumulateStats.
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
