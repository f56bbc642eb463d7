package com.oblezo.delivery.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.auth2.TokenProvider;
import app.engagement.ProfileInteractor;
import app.session.cache.UserSessionDao;
import app.session.data.LoginSessionRepository;

import com.oblezo.delivery.screens.authentify.AuthentificationActivity;
import com.oblezo.domain.entity.session.LoginSession;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.StandInSession;

/** Log out from the settings screen: back on the login screen, the user's local data gone. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void loggingOutReturnsToTheLoginScreenWithTheLocalDataCleared() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            ProfileInteractor profile = s.get(ProfileInteractor.class);
            // Loads the profile and stores one login session first, so the logout has local data
            // to clear. This blocks, so it runs off the main thread.
            s.offMain(() -> {
                profile.loadProfile().blockingAwait();
                s.get(LoginSessionRepository.class).saveSessions(Collections.singletonList(new LoginSession("s1", "device-1",
                        "2026-01-01 10:00:00", "2.21.0", null, null, "10.0.0.1", "Pixel", "Android 13", "mobile", true)), false)
                        .blockingAwait();
                return null;
            });
            ProfileSettingsActivity screen = Robolectric.buildActivity(ProfileSettingsActivity.class).setup().get();

            screen.findViewById(ru.oblezo.bmwstart.R.id.logout).performClick();
            // Logging out asks for confirmation. The positive button confirms it.
            Dialog confirm = ShadowDialog.getLatestDialog();
            ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // peekNextStartedActivity does not consume the start, so getNextStartedActivity still
            // returns it below.
            for (long end = System.currentTimeMillis() + 10_000;
                 shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(AuthentificationActivity.class.getName(), next.getComponent().getClassName());
            // The settings screen closes itself, and token, profile and stored sessions are all
            // gone.
            assertTrue(screen.isFinishing());
            assertNull(s.get(TokenProvider.class).getToken());
            assertNull(profile.getProfile());
            // The count is read off the main thread because it blocks.
            assertEquals(0, (int) s.offMain(() -> s.get(UserSessionDao.class).countAll().blockingGet()));
        }
    }
}
