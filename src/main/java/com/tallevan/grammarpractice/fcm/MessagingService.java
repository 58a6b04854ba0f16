package com.tallevan.grammarpractice.fcm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import f.f.a;

import g.e.c.p.b;

@SuppressLint({"MissingFirebaseInstanceTokenRefresh"})
public final class MessagingService extends FirebaseMessagingService {
    @Override
    public void a(b message) {
        // Build the data payload lazily, skipping reserved keys
        if (message.c == null) {
            Bundle bundle = message.b;
            a<String, String> data = new a<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Values that are not strings are dropped, even under keys that are not reserved.
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, text);
                    }
                }
            }
            message.c = data;
        }
        // The payload is only logged; nothing else is done with the message.
        Log.i("Messaging", message.c.toString());
    }
}
