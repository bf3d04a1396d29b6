// Stand-in for Firebase Messaging's service: a plain Service whose c(PushMessage) the host calls for each message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import messages.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    /** Called for each message (onMessageReceived). */
    public void c(PushMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Firebase's service returns its own binder here, not null.
        return null;
    }
}
