// Stand-in for NotificationCompat.Builder: the caller fills a Notification, build() makes the platform one.
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public void setFlag(int flag, boolean on) {
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        // This stub's build copies only icon, when, vibrate, custom view, content intent and
        // flags; NotificationCompat.Builder also copies others, such as sound.
        Notification built = builder.setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setVibrate(notification.vibrate)
                .setCustomContentView(notification.contentView)
                .setContentIntent(contentIntent)
                .build();
        built.flags |= notification.flags;
        return built;
    }
}
