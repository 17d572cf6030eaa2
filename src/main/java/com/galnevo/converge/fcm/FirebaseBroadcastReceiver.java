/*
 * Runs as an IntentService that rebuilds a RemoteMessage from a delivered intent's extras. It
 * passes the message to a newly created MyFirebaseMessagingService's onMessageReceived on the
 * service's worker thread. Intents without extras are ignored.
 */
package com.galnevo.converge.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

public class FirebaseBroadcastReceiver extends IntentService {
    public FirebaseBroadcastReceiver() {
        super("FirebaseBroadcastReceiver");
    }

    /**
     * Lets a caller choose the name of the worker thread; the no-argument constructor uses the
     * class name.
     */
    public FirebaseBroadcastReceiver(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle data = intent.getExtras();
        if (data != null) {
            RemoteMessage remoteMessage = new RemoteMessage(data);
            MyFirebaseMessagingService obj = new MyFirebaseMessagingService();
            obj.onMessageReceived(remoteMessage);
        }
    }

}
