/*
 * Acts both as a database listener and as the grid's adapter. onSnapshotReady replaces urlList
 * with the string values of the node's children, attaches itself to the fragment's wallpaperList
 * and closes the shared progress dialog. Each tile is an ImageView tagged with its URL, and
 * onClick reads that tag back to start FullImage. reference, urlList and fragment are public
 * fields that must be filled before a snapshot arrives.
 */
package app.wallpapers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.WallpaperFragment;

import com.dorbero.ronaldostats.FullImage;

import common.DataHolder;

import database.ChildIterable;
import database.DbReference;
import database.QueryError;
import database.ValueListener;

import images.ImageLoader;

import java.util.ArrayList;

import snapshot.NamedNode;

/**
 * Kind 4: reads the URLs under the wallpapers node into urlList, shows them as image tiles in the
 * fragment's grid and dismisses the dialog; a tapped tile opens FullImage with its "url".
 */
public final class WallpaperDownloader extends RecyclerView.Adapter implements ValueListener, View.OnClickListener {
    /**
     * Shared across instances; dismissing is skipped when it is null or not showing.
     */
    public static Dialog progressDialog;
    public DbReference reference;
    public ArrayList urlList;
    public WallpaperFragment fragment;
    public int position;

    public WallpaperDownloader(int kind) {
    }

    @Override
    public final void onSnapshotReady(DataHolder data) {
        ChildIterable children = data.children();
        // Clearing first means a repeated snapshot replaces the list instead of appending to it.
        urlList.clear();
        while (children.iterator.hasNext()) {
            // Each entry is the child's value read as a String, in the order children yields them.
            urlList.add(data.child(((NamedNode) children.iterator.next()).name.key).getValue(String.class));
        }
        // Setting the adapter again on each snapshot rebinds the whole grid from the new list.
        fragment.binding.wallpaperList.setAdapter(this);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onResult(QueryError error) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView tile = new ImageView(parent.getContext());
        tile.setOnClickListener(this);
        return new RecyclerView.ViewHolder(tile);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The URL tag lets onClick open the image without looking up the position.
        holder.itemView.setTag(urlList.get(position));
        ImageLoader.get().load((String) urlList.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public final int getItemCount() {
        return urlList.size();
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), FullImage.class).putExtra("url", (String) view.getTag()));
    }
}
