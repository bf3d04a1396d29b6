/*
 * Turns an incoming push message that carries a notification payload into a system notification.
 * The title and body go into a custom RemoteViews layout, a tap opens MainActivity, and on API 26
 * and above a channel is created before posting. Messages without a notification payload are
 * ignored.
 */
package com.dorbero.ronaldostats;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import channels.NotificationChannels;

import com.google.firebase.messaging.FirebaseMessagingService;

import messages.PushMessage;

import notification.NotificationBuilder;

public class FirebaseMessageReceiver extends FirebaseMessagingService {
   @Override
   public final void c(PushMessage message) {
      // getNotification() is called again for each field. The null check guards every later use.
      if (message.getNotification() != null) {
         String title = (String)message.getNotification().title;
         String body = (String)message.getNotification().body;
         Intent intent = new Intent(this, MainActivity.class);
         // CLEAR_TOP means that if MainActivity is already in the task, the activities above it
         // are removed instead of stacking a new one.
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 1140850688);
         // The builder is created with the application context and the channel id string
         // "notification_channel".
         NotificationBuilder builder = new NotificationBuilder(this.getApplicationContext(), "notification_channel");
         Notification notification = builder.notification;
         notification.icon = R.drawable.ic_notification;
         builder.setFlag(16, true);
         notification.vibrate = new long[]{1000L, 1000L, 1000L, 1000L, 1000L};
         builder.setFlag(8, true);
         builder.contentIntent = contentIntent;
         // The SDK level is read once and used for the channel step below.
         int sdkInt = Build.VERSION.SDK_INT;
         RemoteViews views = new RemoteViews(this.getApplicationContext().getPackageName(), R.layout.notification_layout);
         views.setTextViewText(R.id.notification_title, title);
         views.setTextViewText(R.id.notification_body, body);
         views.setImageViewResource(R.id.notification_icon, R.drawable.ic_notification);
         notification.contentView = views;
         NotificationManager manager = (NotificationManager)this.getSystemService("notification");
         // Channels exist only from API 26, so older devices skip this call.
         if (sdkInt >= 26) {
            manager.createNotificationChannel(NotificationChannels.create());
         }

         // Id 0 is fixed, so each new message replaces the notification this app posted last
         // instead of adding another.
         manager.notify(0, builder.build());
      }

   }
}
