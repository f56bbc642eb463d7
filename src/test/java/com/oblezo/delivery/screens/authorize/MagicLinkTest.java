package com.oblezo.delivery.screens.authorize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.auth2.TokenProvider;
import app.engagement.ProfileInteractor;

import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.delivery.screens.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.StandInSession;

/**
 * Magic-link sign-in: the app opened with Bob's token link (POST /v3/share/token/resolve) signs him in
 * without a password and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicLinkTest {

    /**
     * Polls until a start is recorded or 10 s pass. Returns null if nothing was started in time.
     */
    private static Intent next(Activity screen) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000;
             shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aTokenLinkSignsItsUserInAndOpensTheMainScreen() throws Exception {
        try (StandInSession s = StandInSession.teamChosen()) {
            // The path holds the link token and then the API host. Targeting the splash screen
            // explicitly makes the app's entry point handle the link.
            Intent link = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://bmw.learning.example/token/bobLink42/api-bmw.learning.example")).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
            // The token link goes from the splash screen straight to authorization, not to the
            // password form.
            Intent authorize = next(Robolectric.buildActivity(SplashActivity.class, link).setup().get());
            assertEquals(AuthorizationActivity.class.getName(), authorize.getComponent().getClassName());

            // AuthorizationActivity resolves the token and then starts the main screen.
            Intent main = next(Robolectric.buildActivity(AuthorizationActivity.class, authorize).setup().get());
            assertEquals(LandingActivity.class.getName(), main.getComponent().getClassName());
            // The signed-in user is the one the token belongs to, u2.
            assertEquals("u2", s.get(TokenProvider.class).getUserId());
            assertEquals("Bob", s.get(ProfileInteractor.class).getProfile().getFirstName());
        }
    }
}
