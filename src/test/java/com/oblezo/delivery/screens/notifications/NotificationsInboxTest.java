package com.oblezo.delivery.screens.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.paging.PagedList;

import app.engagement.NotificationInteractor;

import com.oblezo.domain.entity.Notification;

import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandInSession;

/**
 * Job 41, the notifications inbox: NotificationsViewModel → NotificationInteractor → NotificationRepository
 * (GET /v3/notifications cached in Room; PATCH /v3/notifications/seen and /allseen) and the unseen badge.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsInboxTest {

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static List<String> titles(TestSubscriber<PagedList<Notification>> lists) {
        List<String> titles = new ArrayList<>();
        if (lists.valueCount() > 0) {
            for (Notification n : lists.values().get(lists.valueCount() - 1)) titles.add(n.getGuid() + " " + n.getTitle());
        }
        return titles;
    }

    private static int unseen(StandInSession s) throws Exception {
        return s.offMain(() -> s.get(NotificationInteractor.class).observeUnseenCount().blockingFirst(-1));
    }

    @Test
    public void theInboxShowsTheUsersNotificationsNewestFirstWithTheUnseenCount() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            NotificationsViewModel viewModel = s.get(NotificationsViewModel.class);
            TestSubscriber<PagedList<Notification>> lists = viewModel.getPagedNotifications().test();

            waitFor(() -> titles(lists).size() == 2);

            assertEquals("[n1 New task, n2 New training]", titles(lists).toString());
            assertEquals(1, unseen(s));
        }
    }
}
