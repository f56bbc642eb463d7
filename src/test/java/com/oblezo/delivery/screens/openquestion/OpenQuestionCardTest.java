package com.oblezo.delivery.screens.openquestion;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.viewWithText;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.comments.CommentRepository;
import app.engagement.CommentLoader;
import app.engagement.FeedRepository;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.delivery.screens.comment.AddCommentActivity;
import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.CompositeId;
import com.oblezo.domain.entity.cards.OpenQuestionCard;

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
 * The open-question card: the reply button opens the comment screen, the answer is posted as a comment,
 * then counted on the card and listed with the colleagues' answers.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenQuestionCardTest {

    /**
     * Checks first, then idles the main looper. Fails with an AssertionError after 15 s of wall
     * time.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A one-slot array lets the lambda hand out the intent. getNextStartedActivity consumes it, so
     * each started screen is read once.
     */
    private static Intent nextScreen(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void anAnswerIsPostedCountedAndListedWithTheColleaguesAnswers() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            OpenQuestionCard card = (OpenQuestionCard) s.offMain(() -> s.get(FeedRepository.class)
                    .loadCardsWithDetails(Collections.singletonList("c8")).blockingGet().get(0));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenQuestionCardActivity.class)
                    .putExtra("com.oblezo.key_open_question_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            OpenQuestionCardActivity screen = Robolectric.buildActivity(OpenQuestionCardActivity.class, intent).setup().get();

            screen.findViewById(R.id.button_reply).performClick();
            // The comment screen is built from the intent the reply button started.
            AddCommentActivity reply = Robolectric.buildActivity(AddCommentActivity.class, nextScreen(screen)).setup().get();
            ((EditText) reply.findViewById(R.id.edit_comment)).setText("Pair the customer's phone before handover.");
            reply.findViewById(R.id.img_send).performClick();
            // The comment screen finishes once the answer has been sent.
            waitFor(reply::isFinishing);
            // what the app's background sync and the feed's statistics refresh do
            CommentLoader comments = s.get(CommentLoader.class);
            // Loads comments first, so the posted answer is stored locally.
            s.offMain(() -> { comments.loadMoreComments().blockingAwait(); return null; });
            List<CommentStatisticItem> counts = s.offMain(() -> s.get(CommentRepository.class)
                    .getStatistics(Collections.singletonList(new CompositeId("c8", null, null, null))).blockingGet());
            // The card's comment count is read from these saved statistics.
            s.offMain(() -> { comments.saveStatistics(counts).blockingAwait(); return null; });

            TextView allComments = screen.findViewById(R.id.txt_all_comments);
            // The count is 2: the colleague's answer and the one just posted.
            waitFor(() -> allComments.getVisibility() == View.VISIBLE && "All comments (2)".contentEquals(allComments.getText()));
            allComments.performClick();
            // The colleagues' screen is built from the intent the tap started.
            OpenQuestionColleaguesActivity colleagues = Robolectric.buildActivity(
                    OpenQuestionColleaguesActivity.class, nextScreen(screen)).setup().get();
            View list = colleagues.getWindow().getDecorView();
            // Waits for the list to load, so the own answer's check below does not race it.
            waitFor(() -> viewWithText(list, "Hand over the car fully charged.") != null);
            assertNotNull(viewWithText(list, "Pair the customer's phone before handover."));
        }
    }
}
