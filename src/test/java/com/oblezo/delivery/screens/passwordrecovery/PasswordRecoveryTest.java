package com.oblezo.delivery.screens.passwordrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import app.engagement.ProfileInteractor;
import app.ui.binding.RecoverPasswordBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.oblezo.domain.entity.device.DeviceInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * Password recovery: a code is e-mailed, the code sets a new password, and the e-mail goes back to the
 * login form.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {

    /**
     * Fixed device info passed to every sign-in call.
     */
    private static final DeviceInfo DEVICE = new DeviceInfo("device-test", "13", "2.21.0", "Pixel");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both password fields get the same value, so the repeat check passes.
     */
    private static void submit(RecoverPasswordBinding form, String code, String password) {
        form.editCode.setText(code);
        form.editPasswordNew.setText(password);
        form.editPasswordRepeat.setText(password);
        form.buttonSave.performClick();
        // Waits up to 10 s for any toast and returns quietly on timeout; the caller's toast
        // assertion reports it. Toasts must be reset between calls, or an old toast ends the wait
        // at once.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && ShadowToast.getLatestToast() == null; ) {
            idle();
            Thread.yield();
        }
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Returns what authenticate yields. The asserts below treat null as accepted and non-null as
     * refused.
     */
    private static Throwable signIn(StandInSession s, String password) throws Exception {
        return s.offMain(() -> s.get(ProfileInteractor.class).authenticate(StandInSession.EMAIL, password, DEVICE).blockingGet());
    }

    @Test
    public void theMailedCodeSetsANewPasswordAndTheEmailGoesBackToTheLoginForm() throws Exception {
        try (StandInSession s = StandInSession.teamChosen()) {
            PasswordRecoveryActivity screen = Robolectric.buildActivity(PasswordRecoveryActivity.class,
                    PasswordRecoveryActivity.intentFor(RuntimeEnvironment.getApplication(), StandInSession.EMAIL)).setup().get();

            assertEquals(Arrays.asList("Password recovery", "E-mail", "Send the code", "Back to sign-in"), Arrays.asList(
                    text(screen.findViewById(R.id.text_view_recovery)),
                    String.valueOf(((TextInputLayout) screen.findViewById(R.id.layout_email)).getHint()),
                    text(screen.findViewById(R.id.button_restore)), text(screen.findViewById(R.id.text_view_authorization))));
            screen.findViewById(R.id.button_restore).performClick(); // the e-mail is filled in from the login form
            // Waits up to 10 s for the code request to swap in the reset form, without failing
            // here.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                    && !(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PasswordResetFragment); ) {
                idle();
                Thread.sleep(20);
            }
            RecoverPasswordBinding form = PasswordResetFragment.bindingOf(
                    (PasswordResetFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            assertEquals(StandInSession.EMAIL, form.editEmail.getText().toString());
            assertEquals(Arrays.asList("Set a new password", "Code from the e-mail", "New password", "Repeat the new password", "Save"),
                    Arrays.asList(text(form.getRoot().findViewById(R.id.recovery_title)), String.valueOf(form.layoutCode.getHint()),
                            String.valueOf(form.layoutPasswordNew.getHint()), String.valueOf(form.layoutPasswordRepeat.getHint()),
                            text(form.buttonSave)));

            // A wrong code must give the bad-code toast and leave the screen open.
            submit(form, "9999", "new-secret");
            assertEquals(screen.getString(R.string.sc_password_recovery_bad_code), ShadowToast.getTextOfLatestToast());
            // Cleared, so the next submit waits for a fresh toast.
            ShadowToast.reset();

            submit(form, "1234", "new-secret");
            assertEquals(screen.getString(R.string.sc_password_recovery_success), ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // The e-mail goes back to the login form under "recoverEmail".
            assertEquals(StandInSession.EMAIL, shadowOf(screen).getResultIntent().getStringExtra("recoverEmail"));
            // After the reset, the old password must be refused and the new one accepted.
            assertTrue(signIn(s, StandInSession.PASSWORD) != null);
            assertNull(signIn(s, "new-secret"));
        }
    }
}
