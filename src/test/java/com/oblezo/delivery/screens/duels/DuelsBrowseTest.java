package com.oblezo.delivery.screens.duels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.oblezo.data.persistent.SkillcupDatabase;

import java.util.ArrayList;
import java.util.List;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblezo.delivery.screens.landing.LandingActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/** Browse duels: the duels tab lists the team's duels (GET /v3/duels, Room duel), page by page, with the games counter. */
@RunWith(RobolectricTestRunner.class)
public class DuelsBrowseTest {

    /**
     * Polls for up to 15 s, idling the main looper before each check so posted work runs first.
     * Throws AssertionError on timeout. A condition with side effects, such as a tap, is repeated
     * on every poll.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Runs the query off the main thread and returns the first column of each row as a string. An
     * empty result gives an empty list.
     */
    static List<String> rows(StandInSession s, String sql) throws Exception {
        return s.offMain(() -> {
            List<String> out = new ArrayList<>();
            try (Cursor cursor = s.get(SkillcupDatabase.class).query(sql, null)) {
                while (cursor.moveToNext()) {
                    out.add(cursor.getString(0));
                }
            }
            return out;
        });
    }

    /** Opens the duels tab of the main screen; the tab bar ignores taps within a second of the last one: tap until the tab shows. */
    static DuelsFragment duelsTab(LandingActivity landing) throws Exception {
        // The tap sits inside the condition so that a tap the tab bar drops within its one-second
        // guard is simply retried on the next poll.
        waitFor(() -> {
            ((BottomNavigationView) landing.findViewById(R.id.nav_bottom)).setSelectedItemId(R.id.select_duel);
            shadowOf(Looper.getMainLooper()).idle();
            return landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DuelsFragment;
        });
        // The cast holds because waitFor returned only once the fragment was a DuelsFragment.
        return (DuelsFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Row 0 must be laid out, since findViewByPosition gives null for a row that is not.
     */
    private static IndicatorView starOfFirstRow(DuelsFragment duels) {
        return ((LikesFavoritesView) duels.rvDuels.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.likesFavoritesView)).getFavoriteView();
    }

    @Test
    public void theDuelsTabListsTheDuels() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            DuelsFragment duels = duelsTab(Robolectric.buildActivity(LandingActivity.class).setup().get());
            // The adapter is null until the fragment sets it; the default seed holds one duel.
            waitFor(() -> duels.rvDuels.getAdapter() != null && duels.rvDuels.getAdapter().getItemCount() == 1);
            waitFor(() -> "1".contentEquals(duels.tvStatsCount.getText()));

            // the star marks the duel at once, while the favorite waits to be sent
            starOfFirstRow(duels).performClick();
            waitFor(() -> starOfFirstRow(duels).isChecked());
        }
    }

    /** With more duels than the first load brings (two pages of five), scrolling to the end loads the next page. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // A system property is JVM-wide, so it is cleared in finally to keep later tests on the
        // default seed.
        System.setProperty("backend.moreSeed", "/backend/more-duels.json");
        try (StandInSession s = StandInSession.signedIn()) {
            DuelsFragment duels = duelsTab(Robolectric.buildActivity(LandingActivity.class).setup().get());
            // 10 is the first load: two pages of five.
            waitFor(() -> duels.rvDuels.getAdapter() != null && duels.rvDuels.getAdapter().getItemCount() == 10);
            // the first load drops an end reached while it runs: the user scrolls once its spinner stops
            waitFor(() -> !duels.swipeRefreshLayout.isRefreshing());
            // Index 9 is the last row; 12 means the next page added two duels.
            duels.rvDuels.scrollToPosition(9);
            waitFor(() -> duels.rvDuels.getAdapter().getItemCount() == 12);
        } finally {
            System.clearProperty("backend.moreSeed");
        }
    }
}
