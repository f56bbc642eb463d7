package app.feed.pinned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedItemAdapter;

import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.delivery.screens.photo.PhotoCardActivity;
import com.oblezo.domain.entity.FeedDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/** The feed's pinned strip leads to the list of pinned posts (GET /v3/feed?filters={"is_pinned":true}). */
@RunWith(RobolectricTestRunner.class)
public class PinnedFeedTest {

    @Test
    public void thePinnedScreenListsThePinnedPostsAndOpensOne() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            TextView count = landing.findViewById(R.id.count);
            // The count loads asynchronously. The assert below repeats the check because waitUntil
            // gives up silently after 10 s.
            waitUntil(() -> "1".contentEquals(count.getText()));
            assertEquals("1", count.getText().toString());

            landing.findViewById(R.id.pinned_view).performClick();
            List<String> pinned = Collections.singletonList("Welcome to the BMW Academy");
            // labels stays empty until PinnedFeedFragment is in the container and its adapter has
            // items.
            waitUntil(() -> labels(landing).equals(pinned));
            assertEquals(pinned, labels(landing));

            RecyclerView cards = landing.findViewById(R.id.cards);
            cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clickableView).performClick();
            // Runs the work posted by the click so the started activity is recorded before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(landing).getNextStartedActivity();
            assertNotNull("a tapped pinned post opens its screen", opened);
            assertEquals(PhotoCardActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    private static List<String> labels(LandingActivity landing) {
        List<String> labels = new ArrayList<>();
        // Another fragment in the container counts as "nothing shown yet", so waitUntil keeps
        // waiting.
        if (!(landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PinnedFeedFragment)) {
            return labels;
        }
        View list = landing.findViewById(R.id.cards);
        if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() instanceof FeedItemAdapter) {
            List<FeedDataItem> items = ((FeedItemAdapter) ((RecyclerView) list).getAdapter()).getCurrentList();
            // A null current list is read as empty.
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
