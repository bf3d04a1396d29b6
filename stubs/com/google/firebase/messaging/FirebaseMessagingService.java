// Stand-in for Firebase Messaging's service: a plain Service that hands each delivered message to c(PushMessage).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import messages.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    /** Called for each message (onMessageReceived). */
    public void c(PushMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            c(new PushMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
