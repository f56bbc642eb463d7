package com.oblezo.delivery.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.auth2.TokenProvider;
import app.prefs.KeyValueStore;

import com.google.firebase.messaging.RemoteMessage;
import com.oblezo.delivery.screens.authorize.AuthorizationActivity;
import com.oblezo.domain.entity.Notification;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.PhoneProcessApp;
import testing.StandInSession;

/**
 * Push: a message delivered to the messaging service as Firebase does shows a system notification whose tap
 * opens the app with it; a new token is sent to the backend (POST /v3/devices/push-token) by background work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneProcessApp.class)
public class PushMessagingTest {

    @Test
    public void aPushShowsANotificationThatOpensTheAppAndANewTokenIsSent() throws Exception {
        // The cast holds only because @Config sets PhoneProcessApp as the application.
        PhoneProcessApp app = (PhoneProcessApp) RuntimeEnvironment.getApplication();
        try (StandInSession s = StandInSession.signedIn()) {
            app.setOnline(true);
            SkillcupFirebaseMessagingService service = Robolectric.buildService(SkillcupFirebaseMessagingService.class).create().get();
            Map<String, String> data = new HashMap<>();
            data.put("card_id", "c1");
            data.put("push_id", "push-7");
            // The third Notification argument, "type_new_card_task", is what comes back as
            // TYPE_NEW_CARD_TASK below.
            service.onMessageReceived(new RemoteMessage(data,
                    new RemoteMessage.Notification("New task", "Battery basics is due", "type_new_card_task")));

            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // get(0) is the first notification posted, and it throws if none was shown.
            android.app.Notification shown = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("New task", shown.extras.getString(android.app.Notification.EXTRA_TITLE));
            assertEquals("Battery basics is due", shown.extras.getString(android.app.Notification.EXTRA_TEXT));
            // The intent wrapped in the tap's PendingIntent, as it was saved.
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(AuthorizationActivity.class.getName(), tap.getComponent().getClassName());
            // This key must match the one the service writes the notification under.
            Notification carried = (Notification) tap.getSerializableExtra("ru.oblezo.extra_key_notification");
            assertEquals("push-7", carried.getGuid());
            assertEquals(Notification.Type.TYPE_NEW_CARD_TASK, carried.getType());

            service.onNewToken("fcm-token-2");
            KeyValueStore store = s.get(KeyValueStore.class);
            // The upload is background work. The loop polls every 50 ms, idling the main looper,
            // for up to 15 s until a device id is stored. On timeout, the assertion below sees
            // null.
            for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end
                    && store.get("com.oblezo.key_firebase_device_id", String.class) == null; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // the stand-in answers with the session it keeps the token under: the one of this sign-in
            assertEquals(s.get(TokenProvider.class).getToken().getDeviceId(),
                    store.get("com.oblezo.key_firebase_device_id", String.class));
        }
    }
}
