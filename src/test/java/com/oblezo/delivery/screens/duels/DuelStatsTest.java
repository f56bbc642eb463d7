package com.oblezo.delivery.screens.duels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblezo.delivery.screens.duels.stats.FinishedDuels;
import com.oblezo.delivery.screens.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * Job 35, duel statistics: the stats icon of the duels tab opens DuelsStatFragment, which shows the win/lose/draw/
 * expired counts (GET /v3/stats/duels, Room duels_stats) and the finished games (DuelStatViewModel, GET /v3/games).
 */
@RunWith(RobolectricTestRunner.class)
public class DuelStatsTest {

    @Test
    public void theStatsShowTheCountsAndTheFinishedGames() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            DuelsBrowseTest.waitFor(() -> {
                ((BottomNavigationView) landing.findViewById(R.id.nav_bottom)).setSelectedItemId(R.id.select_duel);
                shadowOf(Looper.getMainLooper()).idle();
                return landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DuelsFragment;
            });
            landing.findViewById(R.id.ivDuelsStats).performClick();
            DuelsBrowseTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    instanceof DuelsStatFragment);
            DuelsStatFragment stats = (DuelsStatFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

            // Ann won the seeded game g1 against Bob
            DuelsBrowseTest.waitFor(() -> "1".contentEquals(((TextView) stats.getView().findViewById(R.id.tvWinPercent)).getText()));
            assertEquals("0", ((TextView) stats.getView().findViewById(R.id.tvLosePercent)).getText().toString());
            assertEquals("0", ((TextView) stats.getView().findViewById(R.id.tvDrawPercent)).getText().toString());

            DuelsBrowseTest.waitFor(() -> {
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
}
