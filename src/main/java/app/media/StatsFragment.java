/*
 * Hosts the stats screen: onCreateView inflates the layout, starts background loads for the
 * initial lists and the overall stats, fills the category dropdown, and wires four dropdown
 * listeners and four button listeners. Each listener is told by a mode number which control it
 * serves. The listeners read and replace this fragment's public fields, notably binding,
 * statsLoader and needsReset, so those fields are state shared among them. onDestroy closes the
 * loader's shared progress dialog.
 */
package app.media;

import databinding.FragmentStatsFRGBinding;
import app.adapters.StatsAdapter;
import interstitial.AdManager;
import app.stats.StatsLoadTask;
import app.tasks.DataTask;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

public class StatsFragment extends Fragment {
    /**
     * Static, so it is shared by all instances; only newInstance fills it, and onCreateView needs
     * it non-null to build the category adapter.
     */
    public static String[] categories;
    public AdManager adManager;
    public StatsAdapter statsAdapter;
    public LinearLayoutManager listLayoutManager;
    public LinearLayoutManager secondLayoutManager;
    public FragmentStatsFRGBinding binding;
    public boolean needsReset;
    public StatsFragment instance;
    public StatsFragment host;
    /**
     * Replaced by a new task on each dropdown selection; the listeners call execute and the list
     * loaders on whichever instance is current.
     */
    public StatsLoadTask statsLoader = new StatsLoadTask(this, this);

    public final void setupAds() {
        // When no ad is returned, adManager becomes null and nothing is shown; otherwise the event
        // callback is attached and the ad is shown on the current activity.
        final AdManager ad = InterstitialAds.loadStatsAd(this.getActivity());
        this.adManager = ad;
        if (ad != null) {
            ad.setContentCallback(new AdEventRunnable(1, this));
            this.adManager.show(this.getActivity());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d("logy", "onCreate");
        this.instance = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.stats, container, false);
        this.binding = (FragmentStatsFRGBinding) DataBindingUtil.sMapper.getDataBinder(inflate, R.layout.stats);
        this.host = this;
        needsReset = false;



        final DataTask listHolder = new DataTask(1, this);
        listHolder.execute(new Void[0]);


        statsLoader = new StatsLoadTask(this.host, this);
        // Loads the combined totals from the stats root; the second argument "0" is the same flag
        // every single-path query in the listeners passes.
        statsLoader.execute(new String[]{"Ronaldo/Stats", "0"});

        new DataTask(2, this.statsLoader).execute(new Void[0]);


        ArrayAdapter aa = new ArrayAdapter(getActivity(), R.layout.spinner_item, categories);





        // assign adapter
        binding.categoryDropdown.setAdapter(aa);
        // load the ad
        adManager = InterstitialAds.loadStatsAd(getActivity());
        // Dropdown listener modes 0 to 3 map to the category, primary, secondary and tertiary
        // dropdowns, and button modes 0 to 3 map to second page, first page, close rate and rate,
        // matching the switch cases in the listener classes.
        binding.categoryDropdown.setOnItemClickListener(new StatsSpinnerListener(this, 0));
        binding.primaryDropdown.setOnItemClickListener(new StatsSpinnerListener(this, 1));
        binding.secondaryDropdown.setOnItemClickListener(new StatsSpinnerListener(this, 2));
        binding.tertiaryDropdown.setOnItemClickListener(new StatsSpinnerListener(this, 3));
        binding.secondPageButton.setOnClickListener(new StatsClickListener(this, 0));
        binding.firstPageButton.setOnClickListener(new StatsClickListener(this, 1));
        binding.closeRateButton.setOnClickListener(new StatsClickListener(this, 2));
        binding.rateButton.setOnClickListener(new StatsClickListener(this, 3));


        return inflate;
    }



    public static StatsFragment newInstance() {
        StatsFragment fragment = new StatsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        categories = new String[] {"Club & National", "Club", "National"};
        return fragment;
    }

    // dismiss the loading dialog if it is still showing
    @Override
    public final void onDestroy() {
        final Dialog progressDialog = StatsLoadTask.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            StatsLoadTask.progressDialog.dismiss();
        }
        mCalled = true;
    }


}
