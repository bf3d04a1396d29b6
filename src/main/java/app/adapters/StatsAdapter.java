/*
 * Shows a list of Achievement objects as inflated achievement_row views. Each bind looks up the
 * image, name and count views inside the row and fills them from the item at that position. The
 * list is handed in once at construction and read directly on every bind and count.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.Achievement;

import com.dorbero.ronaldostats.R;

import images.ImageLoader;

import java.util.ArrayList;

/**
 * One row per Achievement: its image, its name and its count.
 */
public final class StatsAdapter extends RecyclerView.Adapter {
    public final ArrayList items;

    public StatsAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.achievement_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Achievement item = (Achievement) items.get(position);
        View row = holder.itemView;
        ImageLoader.get().load(item.url).into((ImageView) row.findViewById(R.id.achievement_image));
        ((TextView) row.findViewById(R.id.achievement_name)).setText(item.name);
        ((TextView) row.findViewById(R.id.achievement_count)).setText(item.count);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
