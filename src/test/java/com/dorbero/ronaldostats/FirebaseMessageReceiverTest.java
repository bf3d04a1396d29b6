/*
 * Builds the receiver service under Robolectric, feeds it push messages made by message, and reads
 * back what the shadow notification manager holds. A message without a title and body must post
 * nothing. Two titled messages in a row must leave a single notification carrying the later one's
 * text. That notification must be on channel notification_channel, auto-cancel, use the given
 * small icon id and custom content view, and open MainActivity when tapped.
 */
package com.dorbero.ronaldostats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import messages.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {
    /**
     * Every message carries a score entry. Title and body are added together, and only when title
     * is non-null, so message(null, null) gives a bundle with no notification fields.
     */
    static PushMessage message(String title, String body) {
        Bundle data = new Bundle();
        data.putString("score", "3-0");
        if (title != null) {
            data.putString(PushMessage.TITLE, title);
            data.putString(PushMessage.BODY, body);
        }
        return new PushMessage(data);
    }

    @Test
    public void notificationMessagesPostOneReplacedNotification() {
        FirebaseMessageReceiver receiver = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        NotificationManager system = (NotificationManager) receiver.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager manager = shadowOf(system);

        receiver.c(message(null, null));
        assertEquals(0, manager.size());

        receiver.c(message("Goal", "Hat-trick"));
        receiver.c(message("Full time", "3-0"));
        assertEquals(1, manager.size());
        assertNotNull(system.getNotificationChannel("notification_channel"));
        Notification posted = manager.getNotification(0);
        assertEquals("notification_channel", posted.getChannelId());
        assertEquals(2131165385, posted.getSmallIcon().getResId());
        assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Inflates the RemoteViews into a throwaway FrameLayout so its TextViews can be looked up
        // by id and read.
        View shown = posted.contentView.apply(receiver, new FrameLayout(receiver));
        assertEquals("Full time", ((TextView) shown.findViewById(2131296823)).getText().toString());
        assertEquals("3-0", ((TextView) shown.findViewById(2131296593)).getText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
