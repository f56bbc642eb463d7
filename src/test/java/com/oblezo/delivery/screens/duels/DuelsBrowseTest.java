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

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/** Job 32, browse duels: the duels tab lists the team's duels (GET /v3/duels, Room duel) with the games counter. */
@RunWith(RobolectricTestRunner.class)
public class DuelsBrowseTest {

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

    @Test
    public void theDuelsTabListsTheDuels() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            // the tab bar ignores taps within a second of the last one: tap until the tab shows
            waitFor(() -> {
                ((BottomNavigationView) landing.findViewById(R.id.nav_bottom)).setSelectedItemId(R.id.select_duel);
                shadowOf(Looper.getMainLooper()).idle();
                return landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DuelsFragment;
            });
            DuelsFragment duels = (DuelsFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            waitFor(() -> duels.rvDuels.getAdapter() != null && duels.rvDuels.getAdapter().getItemCount() == 1);
            waitFor(() -> "1".contentEquals(duels.tvStatsCount.getText()));
        }
    }
}
