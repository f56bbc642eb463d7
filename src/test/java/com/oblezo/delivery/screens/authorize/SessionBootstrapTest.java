package com.oblezo.delivery.screens.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.analytics.AmplitudeClient;
import app.engagement.ProfileInteractor;

import com.oblezo.delivery.screens.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * Job 5, the session bootstrap of a signed-in user: workspace, push, profile, version check, then the main screen;
 * and job 51, analytics: the screen reaches the tracker with its properties, the user is identified there.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionBootstrapTest {

    @Test
    public void aSignedInUserGoesOnToTheMainScreenWithHerProfileLoaded() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            AuthorizationActivity screen = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();

            for (long end = System.currentTimeMillis() + 10_000;
                 shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(LandingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertEquals("Ann", s.get(ProfileInteractor.class).getProfile().getFirstName());
            AmplitudeClient tracker = s.get(AmplitudeClient.class);
            assertTrue(tracker.getEvents().toString(), tracker.getEvents().stream().anyMatch(event ->
                    "Loaded Screen".equals(event.getName()) && "Authorization".equals(event.getProperties().get("Loaded Screen - Title"))));
            assertEquals("Ann", tracker.getUserProperties().get("first_name"));
        }
    }
}
