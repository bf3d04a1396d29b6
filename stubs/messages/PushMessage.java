// Stand-in for Firebase Messaging's RemoteMessage, read from the message bundle.
package messages;

import android.os.Bundle;

public class PushMessage {
    public static final String TITLE = "gcm.notification.title";
    public static final String BODY = "gcm.notification.body";

    public final Bundle data;

    public PushMessage(Bundle data) {
        this.data = data;
    }

    /** The notification payload, or null for a data-only message. */
    public Notification getNotification() {
        // Here a title or body makes a notification; RemoteMessage instead checks the bundle's
        // notification flag.
        if (!data.containsKey(TITLE) && !data.containsKey(BODY)) {
            return null;
        }
        return new Notification(data.getString(TITLE), data.getString(BODY));
    }

    public static class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
