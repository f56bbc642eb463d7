package com.oblezo.delivery.screens.sessionprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.engagement.ProfileInteractor;

import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.domain.entity.session.LoginSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/** Manage login sessions: the current and the other sessions listed; one of the others dropped. */
@RunWith(RobolectricTestRunner.class)
public class SessionListTest {

    /**
     * Polls for up to 10 seconds, draining the main looper before each check so posted LiveData
     * and adapter updates land first. It throws AssertionError on timeout rather than returning.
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

    /**
     * A null list (LiveData not yet set) gives an empty list, so wait conditions may call this
     * before the first page arrives.
     */
    private static List<String> ids(List<? extends LoginSession> sessions) {
        List<String> ids = new ArrayList<>();
        if (sessions != null) {
            for (LoginSession session : sessions) {
                ids.add(session.getSessionId());
            }
        }
        return ids;
    }

    @Test
    public void theSessionsAreListedAndOneCanBeDropped() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            SessionActivity screen = Robolectric.buildActivity(SessionActivity.class).setup().get();
            SessionViewModel viewModel = new ViewModelProvider(screen, screen.viewModelFactory).get(SessionViewModel.class);
            // Ann's laptop session (seed) besides the one of this sign-in
            waitFor(() -> ids(viewModel.getCurrentSessions().getValue()).size() == 1
                    && ids(viewModel.getActiveSessions().getValue()).equals(Collections.singletonList("d1")));
            // both headers and both sessions show on the screen, each row as tall as its content
            RecyclerView rows = screen.findViewById(R.id.sessionRecyclerView);
            // Four children: the two headers plus one row for each of the two sessions.
            waitFor(() -> rows.getChildCount() == 4);
            PagedList<LoginSession> current = viewModel.getCurrentSessions().getValue();
            assertTrue(current.get(0).isCurrentSession());
            LoginSession laptop = viewModel.getActiveSessions().getValue().get(0);
            assertFalse(laptop.isCurrentSession());

            // Calls the screen's handler directly instead of tapping the row; the confirm dialog's
            // positive button then drops the session.
            screen.onSessionSelected(laptop);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            waitFor(() -> ids(viewModel.getActiveSessions().getValue()).isEmpty());
            // Reads the server's sessions off the main thread after the drop.
            List<? extends LoginSession> onServer = s.offMain(() -> s.get(ProfileInteractor.class)
                    .getSessions(0, 50, SortFilter.Companion.createdAtAsc()).blockingGet().getData());
            // Compared with the current list taken before the drop: only the current session may
            // be left on the server.
            assertEquals(ids(current), ids(onServer));
        }
    }
}
