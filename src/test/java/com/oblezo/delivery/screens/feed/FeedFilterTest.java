package com.oblezo.delivery.screens.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedItemAdapter;

import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.domain.entity.FeedDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/** The filter screen narrows the feed to the chosen card types. */
@RunWith(RobolectricTestRunner.class)
public class FeedFilterTest {

    @Test
    public void choosingTestsOnTheFilterScreenNarrowsTheFeedToTests() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            List<String> all = Arrays.asList("Product exam", "Battery basics", "Handover checklist",
                    "The i5 in two minutes", "iDrive simulator", "Your best handover tip", "The unhappy customer");
            // Waits for the full seed of seven posts before filtering.
            waitUntil(() -> labels(landing).equals(all));
            assertEquals(all, labels(landing));

            // The filter item replaces the feed with FeedFilterFragment.
            landing.findViewById(R.id.filter_item).performClick();
            waitUntil(() -> landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FeedFilterFragment);
            RecyclerView filters = landing.findViewById(R.id.recycler_filters);
            // Idling lets the filter list bind its rows before a checkbox is looked up by its
            // title.
            shadowOf(Looper.getMainLooper()).idle();
            checkbox(filters, "Test").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Checking one type makes the counter read 1.
            assertEquals("Selected: 1", ((TextView) landing.findViewById(R.id.tvFiltersCounter)).getText().toString());

            landing.findViewById(R.id.button_search).performClick();
            // Of the seed, only "Battery basics" is a test, and the search returns to
            // FeedFragment.
            waitUntil(() -> labels(landing).equals(Collections.singletonList("Battery basics")));
            assertTrue(landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FeedFragment);
            assertEquals(Collections.singletonList("Battery basics"), labels(landing));
        }
    }

    /**
     * Searches only the children that are laid out. A filter scrolled off screen is not found and
     * fails the test.
     */
    private static CheckBox checkbox(RecyclerView filters, String title) {
        for (int i = 0; i < filters.getChildCount(); i++) {
            CheckBox box = filters.getChildAt(i).findViewById(R.id.checkbox_filter);
            if (title.contentEquals(box.getText())) {
                return box;
            }
        }
        throw new AssertionError("No filter " + title);
    }

    /**
     * While the filter screen is shown, list_cards may be missing; instanceof also covers null.
     */
    private static List<String> labels(LandingActivity landing) {
        List<String> labels = new ArrayList<>();
        View list = landing.findViewById(R.id.list_cards);
        if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() instanceof FeedItemAdapter) {
            List<FeedDataItem> items = ((FeedItemAdapter) ((RecyclerView) list).getAdapter()).getCurrentList();
            // A null current list counts as empty.
            for (FeedDataItem item : items == null ? Collections.<FeedDataItem>emptyList() : items) {
                labels.add(item.getLabel());
            }
        }
        return labels;
    }

    /** Runs the main looper until {@code done} holds, for 10 s at most (the caller then asserts). */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end && sleep());
    }

    private static boolean sleep() throws InterruptedException {
        Thread.sleep(20);
        return true;
    }
}
