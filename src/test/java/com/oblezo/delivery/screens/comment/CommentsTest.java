package com.oblezo.delivery.screens.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.comments.CommentRepository;
import app.engagement.CommentLoader;
import app.engagement.FeedRepository;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.CompositeId;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.comments.CardComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.oblezo.bmwstart.R;

import testing.StandInSession;

/**
 * Comments: a comment written on the add-comment screen is kept, sent by the app's comment sync
 * (CommentLoader → POST /v3/comments/card/{card}), then listed with the others and counted
 * (GET /v3/comments/card/{card}, GET /v3/comments/stats/card, Room comments_statistics).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Reduces comments to their texts, so the list compares as a string like "[a, b]".
     */
    private static List<String> texts(List<CardComment> comments) {
        List<String> texts = new ArrayList<>();
        for (CardComment comment : comments) texts.add(comment.getText());
        return texts;
    }

    @Test
    public void aWrittenCommentIsPostedListedAndCounted() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // Loaded off the main thread, as blockingGet there would stall the looper.
            BasicCard card = s.offMain(() -> s.get(FeedRepository.class)
                    .loadCardsWithDetails(Collections.singletonList("c6")).blockingGet().get(0));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCommentActivity.class)
                    .putExtra("com.oblezo.card_key", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            AddCommentActivity screen = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();

            ((EditText) screen.findViewById(R.id.edit_comment)).setText("  Busy but good  ");
            screen.findViewById(R.id.img_send).performClick();
            // Waits up to 15 s for the screen to finish after sending. The toast and list
            // assertions depend on the send having completed.
            long end = System.currentTimeMillis() + 15000;
            while (!screen.isFinishing() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            CommentLoader comments = s.get(CommentLoader.class);
            // Pulls the server's comments into local storage before the list is observed.
            s.offMain(() -> { comments.loadMoreComments().blockingAwait(); return null; });
            // blockingLast returns only once the stream completes.
            List<CardComment> listed = s.offMain(() -> comments.observeComments(null, null, "c6").blockingLast());
            // Counts come from the server for a CompositeId that carries only the card id. They
            // are saved locally and read back, as the screen would.
            List<CommentStatisticItem> counts = s.offMain(() -> s.get(CommentRepository.class)
                    .getStatistics(Collections.singletonList(new CompositeId("c6", null, null, null))).blockingGet());
            s.offMain(() -> { comments.saveStatistics(counts).blockingAwait(); return null; });
            CommentStatisticItem shown = s.offMain(() -> comments.getCommentStatistics(card).blockingFirst());

            assertTrue(screen.isFinishing());
            assertEquals("Comment sent", ShadowToast.getTextOfLatestToast());
            // The surrounding spaces typed in are gone from the text that was sent.
            assertEquals("[Busy but good]", texts(listed).toString());
            // One comment in total, and it is this user's, so both counts are 1.
            assertEquals(1, shown.getUserCommentsCount());
            assertEquals(1, shown.getTotalCommentsCount());
        }
    }

    @Test
    public void aCommentMadeInATrainingIsListedInThatTrainingOnly() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            BasicCard card = s.offMain(() -> s.get(FeedRepository.class)
                    .loadCardsWithDetails(Collections.singletonList("c6")).blockingGet().get(0));
            // Set before posting, so the comment is posted with training t2.
            card.setTrainingId("t2");
            CommentLoader comments = s.get(CommentLoader.class);
            s.offMain(() -> {
                comments.postNewComment(card.getTaskId(), card.getTrainingId(), card.getPostId(), card.getGuid(), "Fine")
                        .andThen(comments.loadMoreComments()).blockingAwait();
                return null;
            });

            List<CardComment> inTraining = s.offMain(() -> comments.observeComments(null, "t2", "c6").blockingLast());
            List<CardComment> outside = s.offMain(() -> comments.observeComments(null, null, "c6").blockingLast());

            assertEquals("[Fine]", texts(inTraining).toString());
            // Observed without a training, the same card shows none of t2's comments.
            assertEquals("[]", texts(outside).toString());
        }
    }
}
