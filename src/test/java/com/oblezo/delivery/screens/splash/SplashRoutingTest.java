package com.oblezo.delivery.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.prefs.KeyValueStore;

import com.oblezo.delivery.screens.authentify.AuthentificationActivity;
import com.oblezo.delivery.screens.authorize.AuthorizationActivity;
import com.oblezo.domain.entity.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * The LOGGED route: the launcher sends a signed-in user on to the session screen (AuthorizationActivity,
 * which leads to the main screen). The decision is local (token, login, chosen workspace); the app keeps a user
 * signed in only on a workspace whose domain is not plain http (WorkspaceManager.isSecureDomain is true for
 * "http:" domains).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /**
     * This must be the key the app reads the chosen workspace from. Under any other key no
     * workspace is stored and the route changes.
     */
    private static final String TEAM_KEY = "com.oblezo.key_selected_workspace";

    /**
     * Only the first activity the splash starts is checked. If setup() starts none,
     * getNextStartedActivity() is null and this throws.
     */
    private static String nextScreen(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aSignedInUserIsSentOnToTheMainScreen() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            s.get(KeyValueStore.class).putObject(TEAM_KEY, new Team("BMW", "https://bmw.learning.example", null, null));

            assertEquals(AuthorizationActivity.class.getName(), nextScreen(new Intent()));
        }
    }

    @Test
    public void aPlainHttpWorkspaceAsksForLoginAgainUnlessATokenLinkIsOpened() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            s.get(KeyValueStore.class).putObject(TEAM_KEY, new Team("BMW", "http://bmw.learning.example", null, null));
            assertEquals(AuthentificationActivity.class.getName(), nextScreen(new Intent()));

            // A token link gets the same stored sign-in past the http workspace; only the plain
            // launch is sent back to login.
            Intent link = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://bmw.learning.example/token/auth/abc123/api-bmw.learning.example"));
            assertEquals(AuthorizationActivity.class.getName(), nextScreen(link));
        }
    }
}
