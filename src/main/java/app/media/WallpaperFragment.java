/*
 * Shows the wallpaper grid: onCreateView inflates the layout and sets up the grid list. It then
 * hands a downloader the wallpapers database reference, an empty URL list and this fragment, and
 * runs it on a new thread behind a shared progress dialog. onDestroy closes that dialog if it is
 * still showing.
 */
package app.media;

import app.loaders.LoadTask;
import app.wallpapers.WallpaperDownloader;
import databinding.FragmentNewsFrgBinding;
import database.DatabaseProvider;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public class WallpaperFragment extends Fragment {

    public FragmentNewsFrgBinding binding;
    public String[] tabNames;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.wallpaper, container, false);

        binding = (FragmentNewsFrgBinding) DataBindingUtil.sMapper.getDataBinder(inflate, R.layout.wallpaper);



        ArrayList imageUrls = new ArrayList();
        // The list gets a grid layout, is marked fixed-size so content changes do not resize the
        // list view itself, and has nested scrolling turned off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        binding.wallpaperList.setLayoutManager(gridLayoutManager);
        binding.wallpaperList.setHasFixedSize(true);
        binding.wallpaperList.setNestedScrollingEnabled(false);


        WallpaperDownloader wallpaperDownloader = new WallpaperDownloader(4);
        wallpaperDownloader.reference = DatabaseProvider.getInstance().getReference("Ronaldo/Wallpapers");
        wallpaperDownloader.urlList = imageUrls;
        wallpaperDownloader.fragment = this;
        // The URL list starts empty and the position starts at 0; both live on the downloader,
        // which the load thread receives.
        wallpaperDownloader.position = 0;
        // show the loading dialog unless the activity is closing
        if (!getActivity().isFinishing()) {
            // The dialog is a static field on WallpaperDownloader, created once per activity and
            // reused. Later passes only reset its content and show it again.
            if (WallpaperDownloader.progressDialog == null || WallpaperDownloader.progressDialog.getOwnerActivity() != getActivity()) {
                WallpaperDownloader.progressDialog = new Dialog(getContext());
                WallpaperDownloader.progressDialog.setOwnerActivity(getActivity());
            }
            WallpaperDownloader.progressDialog.setContentView(R.layout.progress_dialog);
            WallpaperDownloader.progressDialog.setCancelable(false);
            WallpaperDownloader.progressDialog.show();
        }
        // Loading runs off the main thread. The non-cancelable dialog stays up until dismissed,
        // for example by onDestroy() below.
        new Thread(new LoadTask(23, wallpaperDownloader)).start();



        return inflate;


    }

    @Override
    public final void onDestroy() {

        // The static dialog may still be null here, since onCreateView creates it only while the
        // activity is not finishing.
        if (WallpaperDownloader.progressDialog != null) {
            if( WallpaperDownloader.progressDialog.isShowing()) {
                WallpaperDownloader.progressDialog.dismiss();
            }

        }

        mCalled = true;
    }

}
