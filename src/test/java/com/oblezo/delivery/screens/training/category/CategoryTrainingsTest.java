package com.oblezo.delivery.screens.training.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.engagement.TrainingLoader;

import com.oblezo.data.persistent.SkillcupDatabase;
import com.oblezo.domain.entity.training.MelmeVio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * The trainings of a category: MelmeVioActivity (MelmeVioFragment, SingleCategoryViewModel) shows the grid of
 * the category's trainings, fetched (GET /v3/trainings, progress) into Room `training` and `trainingsCategories`.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTrainingsTest {

    /**
     * Polls for up to 15 s and idles the main looper before each check, so work posted to the main
     * thread (adapter and LiveData updates) runs between checks. If the time runs out, it fails
     * with an AssertionError.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The short sleep lets background threads move on between polls.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Only the first column of each row is collected, read as a string. The query runs through
     * offMain, not on the calling thread.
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

    @Test
    public void aCategoryShowsItsTrainings() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // the category as the app gets and keeps it for a category link (LandingViewModel)
            TrainingLoader loader = s.get(TrainingLoader.class);
            MelmeVio sales = s.offMain(() -> {
                MelmeVio category = loader.getCategoriesByGuids(Collections.singletonList("cat1")).blockingGet().get(0);
                loader.loadCategoryTrainings(category).blockingAwait();
                return category;
            });
            Intent open = new Intent(RuntimeEnvironment.getApplication(), MelmeVioActivity.class)
                    .putExtra("com.oblezo.ctegory_item", sales);
            MelmeVioActivity screen = Robolectric.buildActivity(MelmeVioActivity.class, open).setup().get();

            RecyclerView grid = screen.findViewById(R.id.trainings);
            // The adapter fills asynchronously, so the test waits for both trainings instead of
            // asserting at once.
            waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
            // ORDER BY c.position keeps the row order fixed, so comparing the list as a string is
            // stable.
            assertEquals("[t1 Electric drive basics, t2 Customer handover]",
                    rows(s, "SELECT t.guid || ' ' || t.label FROM trainingsCategories c JOIN training t ON t.guid = c.trainingGuid"
                            + " WHERE c.categoryGuid = 'cat1' ORDER BY c.position").toString());
        }
    }
}
