/*
 * A full-screen activity that shows one image, loaded with Glide from the "url" intent extra, with
 * close and save buttons. The constructor registers an activity-result launcher before the
 * activity starts. onCreate then sets up the window (fullscreen, edge-to-edge, status and
 * navigation bar colours), starts an ad load, binds the views and starts the image request.
 */
package com.dorbero.ronaldostats;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import app.media.CallbackHandler;
import app.media.ImageClickListener;

import compat.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.media.InterstitialAds;

import callbacks.IndexedCallback;

import views.InsetsHelper;

public class FullImage extends BaseActivity {
   /**
    * Assigned 0 in the static block at the end of the class.
    */
   public static final int NO_FLAGS;
   public final ActivityResultLauncher activityLauncher;
   public String imageUrl;
   public boolean loading;
   public String title;
   public String subtitle;
   public ImageView imageView;
   public Button closeButton;
   public Button saveButton;

   /**
    * Registration happens in the constructor, so the launcher exists before the activity reaches
    * the started state, which the androidx result registry requires.
    */
   public FullImage() {
      ActivityResultContract contract = new ActivityResultContract(2);
      CallbackHandler callback = new CallbackHandler(0, this);
      // The key gets a per-activity counter suffix, so each registration receives a distinct name
      // in the registry.
      this.activityLauncher = mActivityResultRegistry.register("activity_rq#" + mNextLocalRequestCode.getAndIncrement(), this, contract, callback);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_full_image);
      // Passing the same value as flag and mask turns fullscreen on without touching other window
      // flags.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      EdgeToEdge.enable(this);
      View rootView = this.findViewById(R.id.full_image_root);
      // The insets callback is attached to the root view after edge-to-edge is enabled.
      IndexedCallback insetsListener = new IndexedCallback(6);
      InsetsHelper.setListener(rootView, insetsListener);
      Window window = this.getWindow();
      // Translucent status must be cleared and bar backgrounds enabled, or the colours set next
      // have no effect.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(this.getResources().getColor(R.color.tab_unselected));
      // The light status bar flag makes the status bar icons dark on the tab_unselected colour.
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      window.setNavigationBarColor(this.getResources().getColor(R.color.tab_unselected));
      Intent intent = this.getIntent();
      InterstitialAds.loadImageAd(this);
      this.imageView = (ImageView)this.findViewById(R.id.full_image);
      this.closeButton = (Button)this.findViewById(R.id.close_button);
      this.saveButton = (Button)this.findViewById(R.id.save_button);
      // Starts as false each time the activity is created.
      this.loading = false;
      // The URL is kept in a field as well as passed to Glide.
      this.imageUrl = intent.getStringExtra("url");
      RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
      String url = this.imageUrl;
      ((RequestBuilder)new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(url).fitCenter()).into(this.imageView);
      // Both buttons share ImageClickListener, built with this activity and the integer 0 for
      // close and 1 for save.
      this.closeButton.setOnClickListener(new ImageClickListener(this, 0));
      this.saveButton.setOnClickListener(new ImageClickListener(this, 1));
   }

   static {
      NO_FLAGS = 0;
   }
}
