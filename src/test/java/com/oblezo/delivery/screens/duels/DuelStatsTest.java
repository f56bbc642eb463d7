package com.oblezo.delivery.screens.duels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.delivery.screens.duels.stats.FinishedDuels;
import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.domain.entity.DuelGameItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * Duel statistics: the stats icon of the duels tab opens DuelsStatFragment, which shows the win/lose/draw/
 * expired counts (GET /v3/stats/duels, Room duels_stats) and the finished games (DuelStatViewModel, GET /v3/games);
 * the active-duels icon lists the games the user was challenged to, and a tap opens one to play.
 */
@RunWith(RobolectricTestRunner.class)
public class DuelStatsTest {

    @Test
    public void theStatsShowTheCountsAndTheFinishedGames() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            // Switches Landing to the duels tab, where the stats and active icons live.
            DuelsBrowseTest.duelsTab(landing);
            landing.findViewById(R.id.ivDuelsStats).performClick();
            // The click replaces the container fragment asynchronously, so the test waits for it.
            DuelsBrowseTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    instanceof DuelsStatFragment);
            DuelsStatFragment stats = (DuelsStatFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

            // Ann won the seeded game g1 against Bob
            DuelsBrowseTest.waitFor(() -> "1".contentEquals(((TextView) stats.getView().findViewById(R.id.tvWinPercent)).getText()));
            assertEquals("0", ((TextView) stats.getView().findViewById(R.id.tvLosePercent)).getText().toString());
            assertEquals("0", ((TextView) stats.getView().findViewById(R.id.tvDrawPercent)).getText().toString());

            DuelsBrowseTest.waitFor(() -> {
                // The finished-games tab is a child fragment. Returns false until it exists and
                // lists exactly one game.
                for (Fragment tab : stats.getChildFragmentManager().getFragments()) {
                    if (tab instanceof FinishedDuels) {
                        RecyclerView games = tab.getView().findViewById(R.id.rv_stats);
                        return games.getAdapter() != null && games.getAdapter().getItemCount() == 1;
                    }
                }
                return false;
            });
        }
    }

    /** The active-duels icon lists the games the user was challenged to; a game tapped there opens to be played. */
    @Test
    public void anActiveGameTappedOpensToBePlayed() throws Exception {
        // Set before the session opens and cleared in finally, because a system property outlives
        // the test in the same JVM.
        System.setProperty("backend.moreSeed", "/backend/more-duels.json"); // g2: Bob challenged Ann, she has not played
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            DuelsBrowseTest.duelsTab(landing);
            landing.findViewById(R.id.ivDuelsActive).performClick();
            DuelsBrowseTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    instanceof DuelsActiveFragment);
            RecyclerView games = landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    .getView().findViewById(R.id.rv_stats);
            // The child count is the rows laid out, here the single game g2.
            DuelsBrowseTest.waitFor(() -> games.getChildCount() == 1);

            games.getChildAt(0).performClick();
            // A one-slot array lets the lambda keep the intent that getNextStartedActivity hands
            // out only once.
            Intent[] opened = new Intent[1];
            DuelsBrowseTest.waitFor(() -> (opened[0] = shadowOf(landing).getNextStartedActivity()) != null);
            assertEquals(DuelActivity.class.getName(), opened[0].getComponent().getClassName());
            // Opened to join an existing game, not to create one.
            assertEquals(true, opened[0].getBooleanExtra("com.oblezo.key_duel_join", false));
            assertEquals("g2", ((DuelGameItem) opened[0].getSerializableExtra("com.oblezo.key_duel_game")).getGuid());
        } finally {
            System.clearProperty("backend.moreSeed");
        }
    }
}
