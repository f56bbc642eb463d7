package com.oblezo.delivery.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.auth2.TokenProvider;
import app.engagement.ProfileInteractor;

import com.oblezo.delivery.screens.authentify.AuthentificationActivity;
import com.oblezo.delivery.screens.profile.ProfileSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * SkillcupApp's force-logout chain: when the server ends the session, the next call's token refresh is
 * refused (RefreshTokenAuthenticator clears the token and publishes the error on the event hub); the user's data
 * is wiped and the open screen goes to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceLogoutTest {

    @Test
    public void aSessionEndedOnTheServerTakesTheUserToTheLoginScreen() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            ProfileInteractor profile = s.get(ProfileInteractor.class);
            // The profile is loaded first, so the later null check shows it was wiped.
            s.offMain(() -> { profile.loadProfile().blockingAwait(); return null; });
            ProfileSettingsActivity screen = Robolectric.buildActivity(ProfileSettingsActivity.class).setup().get();

            s.offMain(() -> {
                // Ending this device's session on the server is what gets the next token refresh
                // refused.
                profile.deleteSession(s.get(TokenProvider.class).getToken().getDeviceId()).blockingAwait();
                try {
                    profile.loadProfile().blockingAwait(); // 401, and the refresh token is gone with the session
                } catch (RuntimeException refused) {
                    // the call fails; the screens hear of it through the event hub
                }
                return null;
            });

            // The logout reaches the screen asynchronously. The loop idles the main looper every
            // 20 ms for up to 15 s. On timeout, getNextStartedActivity below returns null and the
            // test fails with a NullPointerException.
            for (long end = System.currentTimeMillis() + 15_000;
                 shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(AuthentificationActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // RefreshTokenAuthenticator cleared the token.
            assertNull(s.get(TokenProvider.class).getToken());
            assertNull(profile.getProfile());
        }
    }
}
