/*
 * Checks that a received push message logs only its custom string data under the Messaging tag.
 */
package com.tallevan.grammarpractice.fcm;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void messageLogsDataPayloadWithoutReservedKeysOrNonStrings() {
        Bundle bundle = new Bundle();
        // These five entries are transport keys that RemoteMessage keeps out of its data map, so
        // none may appear in the log.
        bundle.putString("google.message_id", "0:1");
        bundle.putString("gcm.notification.title", "Title");
        bundle.putString("from", "/topics/news");
        bundle.putString("message_type", "gcm");
        bundle.putString("collapse_key", "app");
        // The data map holds only string values, so this int is left out too and only the lesson
        // entry is expected.
        bundle.putInt("count", 3);
        bundle.putString("lesson", "Simple Past");

        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(bundle));

        assertEquals("{lesson=Simple Past}", ShadowLog.getLogsForTag("Messaging").get(0).msg);
    }
}
