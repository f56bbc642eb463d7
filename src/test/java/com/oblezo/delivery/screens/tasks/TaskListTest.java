package com.oblezo.delivery.screens.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.delivery.screens.landing.LandingActivity;

import com.oblezo.domain.entity.task.TaskDataItem;

import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;
import y0.g_2;

/**
 * Tasks: each list of TaskListFragment (its TaskViewModel, as the screen's factory makes it) shows the
 * tasks of its state, loaded from GET /v3/tasks into Room: k1 is in progress, k2 completed, none overdue. On the main
 * screen (as the profile's counter opens it) each task shows the row of its card, as in the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

    /**
     * With expectAny, this waits until the latest emission is non-empty. Otherwise it waits for a
     * first emission with refreshing stopped, so an empty result is the loaded one and not the one
     * shown before loading.
     */
    private static List<String> shownTasks(StandInSession s, TaskListFragment.TaskType2 state, boolean expectAny)
            throws Exception {
        TaskViewModel viewModel = s.get(TaskViewModel.class);
        // The state is set before subscribing, so the first emission is already for this state.
        viewModel.setTaskType(state);
        TestSubscriber<g_2<TaskDataItem>> lists = viewModel.getTasks().test();
        long end = System.currentTimeMillis() + 15000;
        while (lists.valueCount() == 0 || (expectAny && lists.values().get(lists.valueCount() - 1).isEmpty())
                || (!expectAny && viewModel.observeRefreshing().blockingFirst())) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // Only the latest emission counts; earlier ones may predate the load.
        for (TaskDataItem item : lists.values().get(lists.valueCount() - 1)) {
            shown.add(item.getGuid() + (item.isCompleted() ? " completed" : ""));
        }
        // Disposed so the next call, with another state, subscribes afresh.
        lists.dispose();
        return shown;
    }

    @Test
    public void eachTaskListShowsTheTasksOfItsState() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            assertEquals("[k1]", shownTasks(s, TaskListFragment.TaskType2.IN_PROGRESS, true).toString());
            assertEquals("[k2 completed]", shownTasks(s, TaskListFragment.TaskType2.COMPLETED, true).toString());
            // OVERDUE passes false because with no overdue tasks the list never turns non-empty
            // and a wait for rows would time out.
            assertEquals("[]", shownTasks(s, TaskListFragment.TaskType2.OVERDUE, false).toString());
        }
    }

    @Test
    public void theInProgressScreenShowsATestTaskAsItsCardsRow() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            landing.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    TaskListFragment.newInstance(TaskListFragment.TaskType2.IN_PROGRESS)).commitNow();
            RecyclerView rows = landing.findViewById(R.id.recycler_view_tasks);
            long end = System.currentTimeMillis() + 15000;
            // Waits for the first row only; row 0 is k1, the one in-progress task.
            while (rows.getChildCount() == 0) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("Battery basics", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_label)).getText().toString());
            // Compared with the string resource rather than literal text, so the check holds in
            // any locale.
            assertEquals(landing.getString(R.string.tag_test),
                    ((TextView) rows.getChildAt(0).findViewById(R.id.txt_type)).getText().toString());
        }
    }
}
