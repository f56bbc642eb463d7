package com.oblezo.delivery.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.engagement.ProfileInteractor;

import com.oblezo.domain.entity.device.DeviceInfo;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/** Change the password: ProfileViewModel.changePassword → PUT /v3/user/password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Checks, then idles the main looper so results delivered there arrive. Fails after 15 s.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Runs off the main thread because it blocks. A null blocking result counts as a successful
     * sign-in.
     */
    private static boolean signsIn(StandInSession s, String password) throws Exception {
        return s.offMain(() -> s.get(ProfileInteractor.class).authenticate(StandInSession.EMAIL, password,
                new DeviceInfo("device-1", "13", "2.21.0", "Pixel")).blockingGet() == null);
    }

    @Test
    public void aChangedPasswordIsTheOneThatSignsIn() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            ProfileViewModel viewModel = s.get(ProfileViewModel.class);
            // Subscribed before the change, so its single result is not missed.
            TestObserver<Boolean> changed = viewModel.getErrorState().getValues().test();

            viewModel.changePassword(StandInSession.PASSWORD, "newSecret1", "newSecret1");

            // Exactly one result is expected for one change.
            waitFor(() -> changed.valueCount() == 1);
            changed.assertValue(true);
            assertTrue(signsIn(s, "newSecret1"));
        }
    }

    @Test
    public void aWrongCurrentPasswordOrAnUnconfirmedNewOneIsRefused() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            ProfileViewModel viewModel = s.get(ProfileViewModel.class);
            TestObserver<ProfileViewModel.PasswordError> errors = viewModel.getErrorState().getErrors().test();

            // Each refusal is awaited before the next call, so the errors arrive in the asserted
            // order.
            viewModel.changePassword("not-my-password", "newSecret1", "newSecret1");
            waitFor(() -> errors.valueCount() == 1);
            viewModel.changePassword(StandInSession.PASSWORD, "newSecret1", "newSecret2");
            waitFor(() -> errors.valueCount() == 2);
            // An empty current password is its own error, not a wrong one.
            viewModel.changePassword("", "newSecret1", "newSecret1");
            waitFor(() -> errors.valueCount() == 3);

            errors.assertValues(ProfileViewModel.PasswordError.INVALID_CURRENT_PASSWORD,
                    ProfileViewModel.PasswordError.PASSWORD_DONT_MATCH,
                    ProfileViewModel.PasswordError.EMPTY_CURRENT_PASSWORD);
            // None of the refused attempts changed the password.
            assertTrue(signsIn(s, StandInSession.PASSWORD));
        }
    }
}
