package com.oblezo.delivery.screens.passwordrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.engagement.ProfileInteractor;
import app.ui.binding.RecoverPasswordBinding;

import com.oblezo.domain.entity.device.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * Job 7, password recovery: a code is e-mailed, the code sets a new password, and the e-mail goes back to the
 * login form.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {

    private static final DeviceInfo DEVICE = new DeviceInfo("device-test", "13", "2.21.0", "Pixel");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submit(RecoverPasswordBinding form, String code, String password) {
        form.editCode.setText(code);
        form.editPasswordNew.setText(password);
        form.editPasswordRepeat.setText(password);
        form.buttonSave.performClick();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && ShadowToast.getLatestToast() == null; ) {
            idle();
            Thread.yield();
        }
    }

    private static Throwable signIn(StandInSession s, String password) throws Exception {
        return s.offMain(() -> s.get(ProfileInteractor.class).authenticate(StandInSession.EMAIL, password, DEVICE).blockingGet());
    }

    @Test
    public void theMailedCodeSetsANewPasswordAndTheEmailGoesBackToTheLoginForm() throws Exception {
        try (StandInSession s = StandInSession.teamChosen()) {
            PasswordRecoveryActivity screen = Robolectric.buildActivity(PasswordRecoveryActivity.class,
                    PasswordRecoveryActivity.intentFor(RuntimeEnvironment.getApplication(), StandInSession.EMAIL)).setup().get();

            screen.findViewById(R.id.button_restore).performClick(); // the e-mail is filled in from the login form
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                    && !(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PasswordResetFragment); ) {
                idle();
                Thread.sleep(20);
            }
            RecoverPasswordBinding form = PasswordResetFragment.bindingOf(
                    (PasswordResetFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            assertEquals(StandInSession.EMAIL, form.editEmail.getText().toString());

            submit(form, "9999", "new-secret");
            assertEquals(screen.getString(R.string.sc_password_recovery_bad_code), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();

            submit(form, "1234", "new-secret");
            assertEquals(screen.getString(R.string.sc_password_recovery_success), ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals(StandInSession.EMAIL, shadowOf(screen).getResultIntent().getStringExtra("recoverEmail"));
            assertTrue(signIn(s, StandInSession.PASSWORD) != null);
            assertNull(signIn(s, "new-secret"));
        }
    }
}
