// Stand-in for the messaging SDK's channel helper: the channel the receiver posts on.
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public class NotificationChannels {
    public static NotificationChannel create() {
        NotificationChannel channel = new NotificationChannel("notification_channel", "Notifications", NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        return channel;
    }
}
