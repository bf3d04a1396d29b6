/*
 * Feeds the menu's list of other apps. onBindViewHolder reads a Link from items, stores its appUrl
 * as the row view's tag and loads its icon. The shared onClick reads that tag back and has menu
 * start a VIEW intent for it. items and menu are public fields that must be set before the list is
 * shown, since getItemCount and onClick read them directly.
 */
package adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.Link;

import com.dorbero.ronaldostats.Menu;

import images.ImageLoader;

import java.util.ArrayList;

/**
 * The menu's "our apps" list: each row shows a Link's icon and a tap opens its AppUrl.
 */
public final class AppListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public ArrayList items;
    public Menu menu;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare ImageView with no inflated layout, and the adapter itself is its
        // click listener, so one listener serves every row.
        ImageView icon = new ImageView(parent.getContext());
        icon.setOnClickListener(this);
        return new RecyclerView.ViewHolder(icon);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Link link = (Link) items.get(position);
        // The tag is how onClick learns which URL to open; binding rewrites it whenever a recycled
        // view is reused for another position.
        holder.itemView.setTag(link.appUrl);
        ImageLoader.get().load(link.iconUrl).into((ImageView) holder.itemView);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onClick(View view) {
        menu.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) view.getTag())));
    }
}
