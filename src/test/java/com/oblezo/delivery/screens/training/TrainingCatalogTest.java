package com.oblezo.delivery.screens.training;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.delivery.screens.landing.LandingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * The trainings catalog: the trainings tab (TrainingFragment, MelmeVioViewModel → TrainingLoader) loads the
 * categories with their first trainings (GET /v3/trainings/categories, /v3/trainings, progress) into Room and lists them;
 * a training tapped in a category's row opens; the list loads its next page at its end.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingCatalogTest {

    /**
     * Polls for up to 15 seconds, draining the main looper before each check, and throws
     * AssertionError on timeout.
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
     * Runs raw SQL off the main thread and returns the first column of each row as a string. The
     * cursor is closed by try-with-resources.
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

    private static int items(RecyclerView list) {
        // Returns -1 before an adapter is attached, so a wait for a count never matches too early.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static TrainingFragment openTrainingsTab(LandingActivity landing) throws Exception {
        // the tab bar ignores taps within a second of the last one: tap until the tab shows
        waitFor(() -> {
            ((BottomNavigationView) landing.findViewById(R.id.nav_bottom)).setSelectedItemId(R.id.select_train);
            shadowOf(Looper.getMainLooper()).idle();
            return landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TrainingFragment;
        });
        return (TrainingFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void theTrainingsTabListsTheCategoriesAndKeepsThemInRoom() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            TrainingFragment trainings = openTrainingsTab(landing);

            waitFor(() -> items(TrainingFragment.bindingOf(trainings).categoriesList) == 1);
            // One category in the table, and its two trainings in position order.
            assertEquals("[cat1 Sales]", rows(s, "SELECT guid || ' ' || label FROM melmeVio").toString());
            assertEquals("[t1, t2]", rows(s, "SELECT trainingGuid FROM trainingsCategories ORDER BY position").toString());

            // a training tapped in the category's row opens
            RecyclerView row = TrainingFragment.bindingOf(trainings).categoriesList.findViewHolderForAdapterPosition(0)
                    .itemView.findViewById(R.id.trainings);
            waitFor(() -> row.getChildCount() > 0);
            row.getChildAt(0).performClick();
            // A one-slot array lets the lambda keep the intent it finds, since a lambda cannot
            // assign a local variable.
            Intent[] opened = new Intent[1];
            // The intent is stored when found because getNextStartedActivity() consumes it.
            waitFor(() -> (opened[0] = shadowOf(landing).getNextStartedActivity()) != null);
            assertEquals(TrainingItemActivity.class.getName(), opened[0].getComponent().getClassName());
        }
    }

    @Test
    public void theCategoryListLoadsItsNextPageAtItsEnd() throws Exception {
        // Twelve categories make a first page of 10 and a next page of 2. The seed is set before
        // the session opens and cleared in finally.
        System.setProperty("backend.moreSeed", "/backend/more-categories.json"); // twelve published categories
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            TrainingFragment trainings = openTrainingsTab(landing);
            RecyclerView categories = TrainingFragment.bindingOf(trainings).categoriesList;
            // The first page holds ten categories.
            waitFor(() -> items(categories) == 10);
            // the first page's load drops an end reached while it runs: the user scrolls once its spinner stops
            waitFor(() -> !TrainingFragment.bindingOf(trainings).swipeRefresh.isRefreshing());
            // Scrolling to position 9, the last loaded, reaches the end and loads the rest: 10 + 2
            // = 12.
            categories.scrollToPosition(9);
            waitFor(() -> items(categories) == 12);
            // All twelve categories are kept in Room as well as shown.
            assertEquals(12, rows(s, "SELECT guid FROM melmeVio").size());
        } finally {
            System.clearProperty("backend.moreSeed");
        }
    }
}
