package com.oblezo.delivery.screens.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.engagement.FeedRepository;
import app.events.DeliveryPresenter;

import com.google.android.material.badge.BadgeDrawable;
import com.oblezo.delivery.screens.duels.DuelsFragment;
import com.oblezo.delivery.screens.feed.FeedFragment;
import com.oblezo.delivery.screens.profile.ProfileFragment;
import com.oblezo.delivery.screens.training.TrainingFragment;

import notifications.NotificationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/** The main screen's bottom tabs, the unseen-notices badge, the "no internet" bar and the offline and back-online toasts. */
@RunWith(RobolectricTestRunner.class)
public class LandingShellTest {

    @Test
    public void theTabsSwitchScreensAndTheNoticesTabCountsTheUnseenNotices() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            assertTrue(shown(landing) instanceof FeedFragment);

            // Ann has one unseen notification (n1) on the stand-in.
            BadgeDrawable badge = landing.binding.navBottom.getBadge(R.id.select_notice);
            waitUntil("the notices badge", () -> badge.isVisible() && badge.getNumber() == 1);

            // Each tab differs from the one selected before it, so every tap switches screens.
            // Feed comes last so the selection ends where it started.
            openTab(landing, R.id.select_duel, DuelsFragment.class);
            openTab(landing, R.id.select_notice, NotificationsFragment.class);
            openTab(landing, R.id.select_profile, ProfileFragment.class);
            openTab(landing, R.id.select_train, TrainingFragment.class);
            openTab(landing, R.id.select_feed, FeedFragment.class);
            assertEquals(R.id.select_feed, landing.binding.navBottom.getSelectedItemId());

            // offline: a call of the app finds no network, and the "no internet" bar shows
            assertEquals(View.GONE, landing.binding.viewNoInternet.getVisibility());
            // The current network info is kept so that it can be restored after the offline step.
            ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkInfo online = network.getActiveNetworkInfo();
            // With no active network the app's next call sees itself as offline.
            shadowOf(network).setActiveNetworkInfo(null);
            // The blocking call runs off the main thread, which waitUntil keeps driving by idling
            // its looper.
            s.offMain(() -> s.get(FeedRepository.class).refreshFeed().blockingGet());
            waitUntil("the no internet bar", () -> landing.binding.viewNoInternet.getVisibility() == View.VISIBLE);
            waitUntil("the offline toast", () -> "No internet connection".equals(toastText()));
            shadowOf(network).setActiveNetworkInfo(online);
            // Restoring the network info alone shows nothing. The presenter must be told the
            // connection is back before the back-online toast appears.
            s.get(DeliveryPresenter.class).setConnected(true);
            waitUntil("the back-online toast", () -> "You are back online".equals(toastText()));
            // back within the bar's 2 s throttle: the bar still ends hidden (once its 500 ms slide is over)
            waitUntil("the no internet bar hidden", () -> {
                // Each poll moves the paused main-looper clock on by 100 ms, so the bar's delayed
                // hide and slide can finish. A plain idle() never advances time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return landing.binding.viewNoInternet.getVisibility() == View.INVISIBLE;
            });
        }
    }

    /** The text of the last toast, marked when the toast shows no icon. */
    private static String toastText() {
        // Returns null before any toast has shown.
        Toast toast = ShadowToast.getLatestToast();
        // The " (no icon)" suffix makes a toast without its icon fail the exact text checks above.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text_view)).getText()
                + (((ImageView) toast.getView().findViewById(R.id.image_view)).getDrawable() == null ? " (no icon)" : "");
    }

    private static Fragment shown(LandingActivity landing) {
        return landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps a tab; the bar ignores taps within a second of the last one, so it taps again until the screen shows. */
    private static void openTab(LandingActivity landing, int tab, Class<? extends Fragment> screen) throws InterruptedException {
        // A tap can be swallowed, so each poll taps again until the fragment container holds the
        // wanted screen.
        waitUntil(screen.getSimpleName(), () -> {
            if (screen.isInstance(shown(landing))) {
                return true;
            }
            landing.findViewById(tab).performClick();
            return false;
        });
        // Once the screen shows, the bottom bar's selection must agree with it.
        assertEquals(tab, landing.binding.navBottom.getSelectedItemId());
    }

    /**
     * Every check is preceded by idling the main looper, so posted work has run. Gives up with an
     * AssertionError naming what after 10 s of wall time.
     */
    private static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            // The sleep lets background threads make progress between polls.
            Thread.sleep(20);
        }
    }
}
