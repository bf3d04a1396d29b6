/*
 * Downloads the FullImage's imageUrl off the main thread and saves it as a JPEG in the public
 * Downloads folder. onPreExecute shows a progress dialog that cannot be canceled. doInBackground
 * fetches and decodes the bitmap. onPostExecute dismisses the dialog and writes the file. It then
 * asks the media scanner to index the file and shows or loads the image interstitial. A null
 * bitmap ends in a "Failed to download" toast.
 */
package app.media;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.dorbero.ronaldostats.FullImage;

import interstitial.AdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

public final class ImageDownloadTask extends AsyncTask {
    public final FullImage image;
    public final ProgressDialog dialog;
    public ImageDownloadTask(FullImage f){
        super();
        this.image = f;
        this.dialog = new ProgressDialog((Context)f);
    }

    @Override
    public final Object doInBackground(Object[] v) {
        v = (Void[])v;
        // try-with-resources closes the stream. An IOException is printed and becomes a null
        // result, and BitmapFactory also yields null when the bytes are not a decodable image.
        try (InputStream in = new URL(this.image.imageUrl).openConnection().getInputStream()) {
            Bitmap var = BitmapFactory.decodeStream(in);
            return var;
        }catch(IOException e){
            System.out.println(e);
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object v) {
        Bitmap var = (Bitmap) v;
        if(this.dialog.isShowing()){
            this.dialog.dismiss();
        }
        if (var != null) {
            // Name range is Image-0.jpg to Image-99999.jpg, e.g. Image-4821.jpg. A name that an
            // earlier image already has is drawn again.
            int randomInt = new Random().nextInt(100000);
            // The Downloads path is stored in the activity's subtitle field, and mkdirs creates
            // the folder when it is missing.
            this.image.subtitle = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            File directory = new File(this.image.subtitle);
            directory.mkdirs();
            String fileName = "Image-" + randomInt + ".jpg";
            File imageFile = new File(directory, fileName);
            while (imageFile.exists()) {
                fileName = "Image-" + new Random().nextInt(100000) + ".jpg";
                imageFile = new File(directory, fileName);
            }
            Log.i("logy", "" + imageFile);
            try {
                try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                    // 100 is the highest JPEG quality. The stream is flushed and closed before the
                    // success toast.
                    var.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                }
                Toast.makeText(this.image, "The image downloaded successfully!", 0).show();
                // Set only after the write succeeds. Any exception in this block is logged and
                // toasted as a failure, and the flag keeps its old value.
                this.image.loading = true;

                // The scan broadcast for the file's URI lets the media store index the new image.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri contentUri = Uri.fromFile(imageFile);
                intent.setData(contentUri);
                this.image.sendBroadcast(intent);

                // The ad is shown only after a successful save, with the kind-0 callback that
                // reloads imageAd once the ad closes or fails to show.
                AdManager ad = InterstitialAds.imageAd;
                if(ad!=null){
                    ad.setContentCallback(new AdEventRunnable(0,this.image));
                    ad.show(this.image);
                }
                else {
                    InterstitialAds.loadImageAd(this.image);
                }
            } catch (Exception ex) {
                Log.i("logy", "" + ex.getMessage());
                Toast.makeText(this.image, "Failed to download", 0).show();
            }
        } else {
            Toast.makeText(this.image, "Failed to download", 0).show();
        }
    }

    @Override
    public final void onPreExecute() {
        this.dialog.setTitle("Downloading ...");
        this.dialog.setCancelable(false);
        dialog.create();
        dialog.show();
    }
}
