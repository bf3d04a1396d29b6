/*
 * Handles clicks for a FullImage screen in two modes. Mode 0 shows the stored image interstitial,
 * or starts a new load if there is none. It then sets the image view's current drawing as
 * wallpaper and shows a custom toast. Any other mode saves the image. Below API 33 it needs
 * WRITE_EXTERNAL_STORAGE and starts the permission request if that is not granted. Once the
 * permission is settled, it starts an ImageDownloadTask unless FullImage.loading is already true.
 */
package app.media;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import com.dorbero.ronaldostats.FullImage;
import com.dorbero.ronaldostats.R;

import interstitial.AdManager;

import java.io.IOException;
import java.util.HashMap;

public final class ImageClickListener implements View.OnClickListener {
    public final int mode;
    public final FullImage image;

    public ImageClickListener(FullImage image,int mode){
        this.mode = mode;
        this.image = image ;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode){
            default:{
                int sdkInt = Build.VERSION.SDK_INT;
                FullImage fullImage = this.image ;
                // From API 33 on the storage check is skipped and the flow goes straight to the
                // download step.
                if (sdkInt < 33) {
                    // The permission name is kept in the activity's title field and later passed
                    // as the launch input.
                    fullImage.title = "android.permission.WRITE_EXTERNAL_STORAGE";
                    int permissionState = ContextCompat.checkSelfPermission(fullImage, "android.permission.WRITE_EXTERNAL_STORAGE");
                    // 0 is PackageManager.PERMISSION_GRANTED, so any other value starts the
                    // request.
                    if (permissionState != 0) {
                        ActivityResultLauncher launcher = fullImage.activityLauncher;
                        String permission = fullImage.title;
                        ActivityResultRegistry registry = launcher.registry;
                        HashMap keyToRequestCode = registry.mKeyToRc;
                        String key = launcher.key;
                        // The launch goes through the registry directly. The launcher's key must
                        // map to a request code, or IllegalStateException is thrown before
                        // anything is marked.
                        Integer requestCode = (Integer) keyToRequestCode.get(key);
                        ActivityResultContract contract = launcher.contract;
                        if (requestCode == null) {
                            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                                    + contract + " and input " + permission
                                    + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                        }
                        // The key is marked as launched before onLaunch and removed again if
                        // onLaunch throws, so a failed launch does not leave it marked.
                        registry.mLaunchedKeys.add(key);
                        try {
                            registry.onLaunch(requestCode, contract, permission);
                            // No download on this click. A later click, once the permission is
                            // granted, passes the check and starts it.
                            return;
                        } catch (Exception launchError) {
                            registry.mLaunchedKeys.remove(key);
                            throw launchError;
                        }
                    }
                }
                // ImageDownloadTask sets loading only after a successful save, so a click after
                // that shows this toast instead of saving another copy.
                if (!fullImage.loading) {
                    new ImageDownloadTask(fullImage).execute(new Void[0]);
                } else {
                    Toast.makeText(fullImage, "This image already downloaded!", 0).show();
                }
                return;
            }
            case 0:
                FullImage fullImage2 = this.image;
                // With an ad stored in InterstitialAds.imageAd it is shown with a kind-0 callback;
                // otherwise InterstitialAds.loadImageAd
                // runs. The wallpaper is set without waiting for either.
                AdManager ad = InterstitialAds.imageAd;
                if(ad!=null){
                    ad.setContentCallback(new AdEventRunnable(0,fullImage2));
                    ad.show(fullImage2);
                }
                else {
                    InterstitialAds.loadImageAd(fullImage2);
                }
                // The bitmap comes from the view's drawing cache, so the wallpaper is the view as
                // currently drawn, not a file on disk.
                fullImage2.imageView.buildDrawingCache() ;
                Bitmap bitmap = fullImage2.imageView.getDrawingCache();
                WallpaperManager wall = WallpaperManager.getInstance(fullImage2);

                try {
                    wall.setBitmap(bitmap);
                } catch(IOException io) {
                    // A wallpaper failure is rethrown unchecked, so the success toast below is not
                    // shown.
                    throw new RuntimeException(((Throwable)io));
                }
                LayoutInflater inflater = fullImage2.getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) fullImage2.findViewById(R.id.toast_layout));
                Toast toast = new Toast(fullImage2.getApplicationContext());
                // 0 is Toast.LENGTH_SHORT.
                toast.setDuration(0);
                toast.setView(layout);
                toast.show();
        }
    }
}
