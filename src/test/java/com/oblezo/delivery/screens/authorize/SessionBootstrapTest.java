package com.oblezo.delivery.screens.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.analytics.AmplitudeClient;
import app.engagement.ProfileInteractor;
import app.prefs.KeyValueStore;

import com.google.firebase.messaging.RemoteMessage;
import com.oblezo.delivery.firebase.SkillcupFirebaseMessagingService;
import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.domain.entity.Notification;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.StandInSession;

/**
 * The session bootstrap of a signed-in user: workspace, push, profile, version check, then the main screen;
 * and analytics: the screen reaches the tracker with its properties, the user is identified there.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionBootstrapTest {

    /**
     * Polls up to 10 s for a started activity and fails unless it is LandingActivity.
     */
    private static Intent landingStartedBy(AuthorizationActivity screen) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000;
             shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aSignedInUserGoesOnToTheMainScreenWithHerProfileLoadedAndHerPushTokenSent() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // A package with the Play services name is installed so code that looks for it finds
            // it.
            PackageInfo playServices = new PackageInfo();
            playServices.packageName = "com.google.android.gms";
            playServices.versionCode = 1;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
            // FCM hands the app its token (and keeps it as the current one)
            Robolectric.buildService(SkillcupFirebaseMessagingService.class,
                    new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-1")).create().startCommand(0, 1);
            ProfileInteractor profile = s.get(ProfileInteractor.class);
            // Runs off the main thread. Blocking on the main thread would stall the looper this
            // test drives by hand.
            s.offMain(() -> { profile.prepareSession().blockingAwait(); return null; }); // as the login screen leaves it

            landingStartedBy(Robolectric.buildActivity(AuthorizationActivity.class).setup().get());

            assertEquals("Ann", profile.getProfile().getFirstName());
            // After the bootstrap, no profile sync is left pending.
            assertFalse(profile.isSyncPending());
            // the server took the token for this device's session
            assertNotNull(s.get(KeyValueStore.class).get("com.oblezo.key_firebase_device_id", String.class));
            // the screen and the launch's user properties reach the analytics tracker, each under the name of what it is
            AmplitudeClient tracker = s.get(AmplitudeClient.class);
            // The event list is the failure message, so a miss shows what was actually tracked.
            assertTrue(tracker.getEvents().toString(), tracker.getEvents().stream().anyMatch(event ->
                    "Loaded Screen".equals(event.getName()) && "Authorization".equals(event.getProperties().get("Loaded Screen - Title"))));
            Map<String, Object> user = tracker.getUserProperties();
            assertEquals("Ann", user.get("first_name"));
            // Four properties joined into one string, so a single assertion reports all of them.
            // launch_count is 1 because this is the first launch.
            assertEquals("true bmw.learning.example true 1", user.get("notifications_enabled") + " " + user.get("host")
                    + " " + user.get("first_launch") + " " + user.get("launch_count"));
        }
    }

    @Test
    public void tappingAnOlderPushOpensItsOwnContent() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // Two pushes arrive, push-1 first. Each is keyed by its push_id.
            SkillcupFirebaseMessagingService fcm = Robolectric.setupService(SkillcupFirebaseMessagingService.class);
            for (String push : new String[] {"push-1", "push-2"}) {
                fcm.onMessageReceived(new RemoteMessage(Collections.singletonMap("push_id", push),
                        new RemoteMessage.Notification("New task", push, "type_new_card_task")));
            }
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is the push_id's hashCode, so the older push is found by
            // "push-1".hashCode().
            Intent tapped = shadowOf(shadowOf(manager).getNotification("push-1".hashCode()).contentIntent).getSavedIntent();

            Intent next = landingStartedBy(Robolectric.buildActivity(AuthorizationActivity.class, tapped).setup().get());
            // The later push-2 must not overwrite what push-1's notification opens.
            assertEquals("push-1", ((Notification) next.getSerializableExtra("ru.oblezo.extra_key_notification")).getGuid());
        }
    }
}
