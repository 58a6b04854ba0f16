package com.tallevan.grammarpractice.fcm;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

@SuppressLint({"MissingFirebaseInstanceTokenRefresh"})
public final class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // getData() builds the data payload lazily, skipping reserved keys
        Map<String, String> data = message.getData();
        // Values that are not strings are dropped, even under keys that are not reserved.
        // The payload is only logged; nothing else is done with the message.
        Log.i("Messaging", data.toString());
    }
}
