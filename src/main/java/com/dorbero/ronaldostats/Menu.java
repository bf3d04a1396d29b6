/*
 * Shows the menu screen opened from MainActivity, with the app version, an update button and nine
 * action buttons. It slides in on create and slides back out on finish. onCreate styles the system
 * bars and reads version_name and update_available from resources. It then registers listeners on
 * two database paths: "Ronaldo/AppVersion" with IndexedHandler(12, this), and "Ronaldo/OurApps"
 * with a TypedHolder for this activity. Each button gets a MenuClickListener that carries this
 * activity and a distinct index from 0 to 8.
 */
package com.dorbero.ronaldostats;

import views.InsetsHelper;

import app.media.MenuClickListener;

import adapters.AppListAdapter;

import databinding.ActivityMenuBinding;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch.TypedHolder;

import callbacks.IndexedCallback;

import compat.BaseActivity;

import java.util.ArrayList;

import database.DatabaseProvider;

import handlers.IndexedHandler;

public class Menu extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public LinearLayoutManager layoutManager;
    public AppListAdapter adapter;
    /**
     * Created empty in onCreate just before the "Ronaldo/OurApps" listener is registered.
     */
    public ArrayList items;
    public ActivityMenuBinding binding;
    /**
     * Both are read from string resources in onCreate; versionName is shown with a "v" prefix.
     */
    public String updateText, versionName;

    @Override
    public final void finish() {
        super.finish();
        // This pair reverses the one set in onCreate, so this screen slides out to the right while
        // MainActivity slides back in from the left.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_menu);
        binding = (ActivityMenuBinding) DataBindingUtil.bindToAddedViews(this, R.layout.activity_menu);
        EdgeToEdge.enable(this);
        LinearLayout mainLayout = binding.rootLayout;
        IndexedCallback insetsListener = new IndexedCallback(9);
        InsetsHelper.setListener(mainLayout, insetsListener);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.tab_unselected));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Applied in onCreate so that opening this screen slides it in from the right and
        // MainActivity out to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        versionName = getString(R.string.version_name);
        updateText = getString(R.string.update_available);
        binding.versionText.setText("v" + versionName);
        // Disable update Button.
        binding.updateButton.setEnabled(false);
        // The button starts disabled with this placeholder label rather than the update_available
        // text.
        binding.updateButton.setText("Checking for update");
        getWindow().setNavigationBarColor(getResources().getColor(R.color.nav_bar));
        // Registered after the button is disabled and the version strings are read, so those are
        // already set when the listener is attached.
        DatabaseProvider.get().child("Ronaldo/AppVersion").listen(new IndexedHandler(12, this));
        // DEFAULT_FLAG + n gives indices 1 to 7 to action buttons one to seven, 8 to the update
        // button and 0 to action zero; for example actionThreeButton gets 3.
        binding.actionOneButton.setOnClickListener(new MenuClickListener(this, DEFAULT_FLAG + 1));
        binding.actionTwoButton.setOnClickListener(new MenuClickListener(this, DEFAULT_FLAG + 2));
        binding.actionThreeButton.setOnClickListener(new MenuClickListener(this, DEFAULT_FLAG + 3));
        binding.actionFourButton.setOnClickListener(new MenuClickListener(this, DEFAULT_FLAG + 4));
        binding.actionFiveButton.setOnClickListener(new MenuClickListener(this, DEFAULT_FLAG + 5));
        binding.actionSixButton.setOnClickListener(new MenuClickListener(this, DEFAULT_FLAG + 6));
        binding.actionSevenButton.setOnClickListener(new MenuClickListener(this, DEFAULT_FLAG + 7));
        binding.updateButton.setOnClickListener(new MenuClickListener(this, DEFAULT_FLAG + 8));
        binding.actionZeroButton.setOnClickListener(new MenuClickListener(this, DEFAULT_FLAG));
        items = new ArrayList();
        DatabaseProvider.get().child("Ronaldo/OurApps").listen(new TypedHolder(this,this,28,false));
    }
}
