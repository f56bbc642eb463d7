package com.oblezo.delivery.screens.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.engagement.NotificationInteractor;
import app.notification.NotificationRepository;

import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.domain.entity.Notification;

import io.reactivex.observers.TestObserver;
import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import notifications.NotificationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * The notifications inbox: NotificationsViewModel → NotificationInteractor → NotificationRepository
 * (GET /v3/notifications cached in Room; PATCH /v3/notifications/seen and /allseen) and the unseen badge.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsInboxTest {

    /**
     * Checks first, then idles the main looper. Fails with an AssertionError after 15 s of wall
     * time.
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
     * Uses only the latest PagedList, as "guid title" strings. The result is empty until one has
     * been emitted.
     */
    private static List<String> titles(TestSubscriber<PagedList<Notification>> lists) {
        List<String> titles = new ArrayList<>();
        if (lists.valueCount() > 0) {
            for (Notification n : lists.values().get(lists.valueCount() - 1)) titles.add(n.getGuid() + " " + n.getTitle());
        }
        return titles;
    }

    private static int unseen(StandInSession s) throws Exception {
        // The -1 default covers a stream that completes empty, so a missing count never equals an
        // expected one.
        return s.offMain(() -> s.get(NotificationInteractor.class).observeUnseenCount().blockingFirst(-1));
    }

    @Test
    public void theInboxShowsTheUsersNotificationsNewestFirstWithTheUnseenCount() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            NotificationsViewModel viewModel = s.get(NotificationsViewModel.class);
            TestSubscriber<PagedList<Notification>> lists = viewModel.getPagedNotifications().test();

            waitFor(() -> titles(lists).size() == 2);

            // n1 is the newer notification and must come first.
            assertEquals("[n1 New task, n2 New training]", titles(lists).toString());
            assertEquals(1, unseen(s));
        }
    }

    /**
     * Counts only the attached child rows, so every row must be laid out for the count to be
     * complete.
     */
    private static int unreadMarks(RecyclerView rows) {
        int marks = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.image_view_indicator).getVisibility() == View.VISIBLE) marks++;
        }
        return marks;
    }

    private static boolean loaded(NotificationsViewModel model) {
        // Takes the loading stream's first value. False means no load is running.
        return !model.getNetworkState().getLoading().blockingFirst(); // the spinner has stopped
    }

    @Test
    public void markingAllReadFromTheTabsMenuClearsEveryUnreadMark() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            waitFor(() -> {
                landing.findViewById(R.id.select_notice).performClick(); // the bar ignores taps within a second
                return landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NotificationsFragment;
            });
            Fragment inbox = landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            RecyclerView rows = inbox.requireView().findViewById(R.id.recycler_view_notifications);
            // Starting state: two rows, one unread mark, and an unseen count of 1.
            waitFor(() -> rows.getChildCount() == 2 && unreadMarks(rows) == 1 && unseen(s) == 1);

            // The menu opens from the activity's options item, but lives in the inbox fragment.
            shadowOf(landing).clickMenuItem(R.id.show_notifications_menu);
            shadowOf(Looper.getMainLooper()).idle();
            // a user reads the menu while the inbox and the menu's own view model (the activity's) finish loading
            NotificationsViewModel inboxModel = new ViewModelProvider(inbox).get(NotificationsViewModel.class);
            NotificationsViewModel menuModel = new ViewModelProvider(landing).get(NotificationsViewModel.class);
            // At least 500 ms pass as well as both loads finishing, like a user reading the menu.
            long read = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > read && loaded(inboxModel) && loaded(menuModel));
            // The menu is a DialogFragment in the inbox's child manager, found by this tag.
            View menu = ((DialogFragment) inbox.getChildFragmentManager().findFragmentByTag("NotificationsMenuFragment"))
                    .requireView();
            assertEquals("Cancel", ((TextView) menu.findViewById(R.id.dismiss_button)).getText().toString());
            TextView markAllRead = menu.findViewById(R.id.hide_all);
            assertEquals("Mark all as read", markAllRead.getText().toString());
            markAllRead.performClick();

            // every notification is seen, here and on the server; the cache is cleared and no row shows an unread mark
            // (the inbox reloads, or stays empty when the zero-items reload meets a running end-of-list load)
            waitFor(() -> unseen(s) == 0 && unreadMarks(rows) == 0);
            // Fetches page 0 (15 items, "en") straight from the server, so its unseen count
            // reflects the backend and not the cache.
            assertEquals(Integer.valueOf(0), s.offMain(() -> s.get(NotificationRepository.class)
                    .fetchNotifications(0, 15, "en").blockingGet().getUnseenCount()));
        }
    }

    @Test
    public void aPageThatFailsToLoadStopsTheSpinner() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            NotificationsViewModel viewModel = s.get(NotificationsViewModel.class);
            // Subscribing before the load starts records the true value as well as the final
            // false.
            TestObserver<Boolean> loading = viewModel.getNetworkState().getLoading().test();
            // With the backend stopped, the page load must fail.
            s.backend.stop();
            // Subscribing to the paged list starts the first page load.
            viewModel.getPagedNotifications().test();

            // The spinner must have started, and its latest value must be false.
            waitFor(() -> loading.values().contains(true) && !loading.values().get(loading.valueCount() - 1));
        }
    }
}
