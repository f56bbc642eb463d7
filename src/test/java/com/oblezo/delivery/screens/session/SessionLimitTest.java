package com.oblezo.delivery.screens.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.TokenProvider;
import app.relogin.ReloginFragment;
import app.screens.drop.DropSessionsFragment;
import app.verification.VerificationFragment;

import com.oblezo.delivery.screens.authentify.AuthentificationActivity;
import com.oblezo.delivery.screens.custom.CodeVerificationView;
import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.delivery.screens.session.drop.DropSessionsViewModel;
import com.oblezo.domain.entity.session.LoginSession;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * The device limit: a sign-in from one device too many is refused; the e-mailed code gives a temporary
 * token, another session is ended with it, and signing in again goes through to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionLimitTest {

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Idles the main looper before every check. Fails after 10 s.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static Fragment shown(SessionLimitExpiredActivity screen) {
        // The fragment currently shown in the container of the limit screen.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String codeIdOf(Fragment verification) throws Exception {
        // The field is private, so it is read reflectively. It stays empty until the code request
        // is answered.
        Field codeId = VerificationFragment.class.getDeclaredField("codeId");
        codeId.setAccessible(true);
        return (String) codeId.get(verification);
    }

    @Test
    public void aMailedCodeLetsTheUserEndAnotherSessionAndSignIn() throws Exception {
        // Ann is signed in on this phone; with her laptop's session (seed) her limit of two devices is reached
        try (StandInSession s = StandInSession.signedIn()) {
            // the login screen's sign-in from this (new) device is refused: the screen opens the limit flow
            AuthentificationActivity login = Robolectric.buildActivity(AuthentificationActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.edit_mail)).setText(StandInSession.EMAIL);
            ((EditText) login.findViewById(R.id.edit_password)).setText(StandInSession.PASSWORD);
            // The sign-in is refused, and the login screen starts the limit flow instead of the
            // main screen.
            login.findViewById(R.id.btn_enter).performClick();
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent launch = shadowOf(login).getNextStartedActivity();
            assertEquals(SessionLimitExpiredActivity.class.getName(), launch.getComponent().getClassName());
            SessionLimitExpiredActivity screen = Robolectric.buildActivity(SessionLimitExpiredActivity.class, launch).setup().get();

            // The code screen subscribes to its view model's events (a PublishSubject) on an io thread while the code
            // request goes out on another: the local stand-in can answer before the subscription is made. Io work runs
            // in order while the screen opens, so the subscription comes first, as it does against a distant server.
            ExecutorService inOrder = Executors.newSingleThreadExecutor();
            RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(inOrder));
            try {
                shown(screen).requireView().findViewById(R.id.button_next).performClick();
                // Waiting for the code id keeps the in-order io scheduler in place until the code
                // answer has arrived.
                waitFor(() -> shown(screen) instanceof VerificationFragment && !codeIdOf(shown(screen)).isEmpty());
            } finally {
                // Reset in finally, so later io work and other tests use the default scheduler
                // again even when the wait fails.
                RxJavaPlugins.setIoSchedulerHandler(null);
                inOrder.shutdown();
            }
            ((CodeVerificationView) shown(screen).requireView().findViewById(R.id.codeVerification)).setText("1234");

            waitFor(() -> shown(screen) instanceof DropSessionsFragment);
            // The screen's own view model, so its session list is the one the screen shows.
            DropSessionsViewModel drop = new ViewModelProvider(screen, screen.viewModelFactory).get(DropSessionsViewModel.class);
            // Both the laptop's session and the one from the earlier sign-in.
            waitFor(() -> drop.getSessions().getValue() != null && drop.getSessions().getValue().size() == 2);
            // the header (with its remove-all button) and both sessions show on the screen, each row as tall as it needs
            RecyclerView rows = shown(screen).requireView().findViewById(R.id.sessionRecyclerView);
            waitFor(() -> rows.getChildCount() == 3);
            assertEquals("End all sessions", ((TextView) rows.findViewById(R.id.button_delete_all)).getText().toString());
            LoginSession laptop = null;
            // The laptop session is the one with device id "d1". If none matches, it stays null.
            for (LoginSession session : (List<LoginSession>) drop.getSessions().getValue()) {
                if (session.getDeviceId().equals("d1")) {
                    laptop = session;
                }
            }
            // The remove click asks for confirmation. The positive button confirms ending that
            // session.
            DropSessionsFragment.handleRemoveClick((DropSessionsFragment) shown(screen), laptop);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            View next = shown(screen).requireView().findViewById(R.id.buttonNextDropSessions);
            // Continue shows only once a session has been ended.
            waitFor(() -> next.getVisibility() == View.VISIBLE);
            assertEquals("Continue", ((TextView) next).getText().toString());
            next.performClick();
            waitFor(() -> shown(screen) instanceof ReloginFragment);
            assertEquals("Sign in again", ((TextView) shown(screen).requireView().findViewById(R.id.title)).getText().toString());
            assertEquals("Sign in", ((TextView) shown(screen).requireView().findViewById(R.id.buttonLogin)).getText().toString());

            // signing in again (with the password typed on the login screen) now goes through to the main screen
            shown(screen).requireView().findViewById(R.id.buttonLogin).performClick();
            // Signing in again now starts the main screen.
            waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            assertEquals(LandingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // The token now belongs to the signed-in user.
            assertEquals("u1", s.get(TokenProvider.class).getUserId());
        }
    }
}
