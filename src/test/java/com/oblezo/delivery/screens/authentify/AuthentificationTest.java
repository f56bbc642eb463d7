package com.oblezo.delivery.screens.authentify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.auth2.TokenProvider;
import app.prefs.KeyValueStore;

import com.oblezo.delivery.screens.authorize.AuthorizationActivity;
import com.oblezo.delivery.screens.splash.SplashActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * Log in with e-mail and password on the login screen: teams discovery, POST /login, the oauth code and
 * token; the token kept encrypted, then the session screen (with the link the app was opened with); or a dialog
 * saying why not.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthentificationTest {

    /**
     * Runs the main looper, then checks, so work the click posted has run before each test. Polls
     * every 20 ms and fails with "timed out" after 10 s.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static void logIn(AuthentificationActivity screen, String email, String password) {
        // Clears the recorded dialogs so shownMessage waits for one raised by this attempt. A
        // dialog left from an earlier attempt would otherwise satisfy the wait at once.
        ShadowDialog.reset();
        screen.mailEditText.setText(email);
        screen.passwordEditText.setText(password);
        screen.loginButton.performClick();
    }

    /**
     * Reads the text from the standard android.R.id.message view. Dismisses the dialog so the next
     * attempt starts with none showing.
     */
    private static String shownMessage() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
        dialog.dismiss();
        return message;
    }

    @Test
    public void aSignInKeepsTheUsersTokenEncryptedAndOpensTheSessionScreen() throws Exception {
        try (StandInSession s = StandInSession.teamChosen()) {
            // With no workspace stored, the sign-in has to go through teams discovery.
            s.get(KeyValueStore.class).removeValue("com.oblezo.key_selected_workspace"); // discovery chooses it
            Uri shared = Uri.parse("https://bmw.learning.example/post/p1"); // a shared link opened while signed out
            // The link goes through the launcher. The login screen is then built from the intent
            // the launcher started, so the link reaches it the way it would in the app.
            SplashActivity launcher = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, shared))
                    .setup().get();
            AuthentificationActivity screen = Robolectric.buildActivity(AuthentificationActivity.class,
                    shadowOf(launcher).getNextStartedActivity()).setup().get();

            // The address is padded and mixed-case, and it is still expected to sign in as u1.
            logIn(screen, " Ann@BMW.example ", StandInSession.PASSWORD);
            // peek leaves the start recorded, so the getNextStartedActivity below still returns
            // it.
            waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(AuthorizationActivity.class.getName(), next.getComponent().getClassName());
            // The link the app was opened with travels on as the intent data.
            assertEquals(shared, next.getData());
            TokenProvider tokens = s.get(TokenProvider.class);
            assertEquals("u1", tokens.getUserId());
            String stored = s.get(KeyValueStore.class).getString("com.oblezo.key_authorization_token");
            // The stored value must not contain the access token as plain text.
            assertFalse(stored.contains(tokens.getToken().getAccessToken()));
        }
    }

    @Test
    public void aRefusedSignInShowsWhy() throws Exception {
        try (StandInSession s = StandInSession.teamChosen()) {
            AuthentificationActivity screen = Robolectric.buildActivity(AuthentificationActivity.class).setup().get();

            logIn(screen, StandInSession.EMAIL, "wrong-password");
            assertEquals(screen.getString(R.string.auth_alert_invalid_credential), shownMessage());

            logIn(screen, "carl@bmw.example", "secret");
            assertEquals(screen.getString(R.string.auth_alert_user_blocked), shownMessage());

            // the form is checked before anything is sent
            logIn(screen, StandInSession.EMAIL, "");
            // An empty password is refused by the form check, with no request sent.
            assertEquals(screen.getString(R.string.auth_alert_invalid_pass), shownMessage());
            // An address without "@" gets the invalid-login alert.
            logIn(screen, "dora-at-vela.example", "secret");
            assertEquals(screen.getString(R.string.auth_alert_invalid_login), shownMessage());
        }
    }
}
