package com.oblezo.delivery.screens.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedItemAdapter;

import com.oblezo.delivery.screens.comment.AddCommentActivity;
import com.oblezo.delivery.screens.exam.ExamCardActivity;
import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.delivery.screens.openquestion.OpenQuestionColleaguesActivity;
import com.oblezo.domain.entity.FeedDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/**
 * The feed tab lists the posts of GET /v3/feed + /v3/cards, cached in Room, and a tapped card opens; an open
 * question's answer and comments open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBrowseTest {

    @Test
    public void theFeedListsThePostsNewestFirstAndATappedCardOpens() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            RecyclerView list = landing.findViewById(R.id.list_cards);
            // the pinned post (p1) stands in the pinned strip above the list, not in it
            List<String> expected = Arrays.asList("Product exam", "Battery basics", "Handover checklist",
                    "The i5 in two minutes", "iDrive simulator", "Your best handover tip", "The unhappy customer");
            // waitUntil does not fail on its own; the assertion that follows shows the difference.
            waitUntil(() -> labels(list).equals(expected));
            assertEquals(expected, labels(list));

            // Position 0, "Product exam", is an exam card, so it opens ExamCardActivity.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clickableView).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(landing).getNextStartedActivity();
            assertNotNull("a tapped feed card opens its screen", opened);
            assertEquals(ExamCardActivity.class.getName(), opened.getComponent().getClassName());

            // the open question's answer button opens the answer form, its comments the colleagues' answers
            list.scrollToPosition(5);
            // Idling lays out row 5, "Your best handover tip", so its view holder is non-null.
            shadowOf(Looper.getMainLooper()).idle();
            View question = list.findViewHolderForAdapterPosition(5).itemView;
            question.findViewById(R.id.btn_answer).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so the next check sees only the comments
            // tap.
            assertEquals(AddCommentActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
            question.findViewById(R.id.txt_all_comments).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(OpenQuestionColleaguesActivity.class.getName(),
                    shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Empty until the adapter is a FeedItemAdapter with a current list.
     */
    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        if (list.getAdapter() instanceof FeedItemAdapter && ((FeedItemAdapter) list.getAdapter()).getCurrentList() != null) {
            for (FeedDataItem item : ((FeedItemAdapter) list.getAdapter()).getCurrentList()) {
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

    /**
     * Returns true only so it can sit last in the loop condition and run when the other checks
     * have not ended the loop.
     */
    private static boolean sleep() throws InterruptedException {
        Thread.sleep(20);
        return true;
    }
}
