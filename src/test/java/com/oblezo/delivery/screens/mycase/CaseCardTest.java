package com.oblezo.delivery.screens.mycase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.viewWithText;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.CommentRepository;
import app.engagement.FeedRepository;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.cards.CaseCard;
import com.oblezo.domain.entity.comments.CardComment;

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

/** The case card: slide → answer → right answer → own comment → colleagues' answers → result. */
@RunWith(RobolectricTestRunner.class)
public class CaseCardTest {

    /**
     * Runs the work the click posted on the main looper, so the next step's views exist before the
     * next lookup.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The condition is checked before idling. The wait fails with an AssertionError after 15 s of
     * wall time.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aCaseGoesFromSlideToAnswerCommentColleaguesAndResult() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // Loads c7 with its details, as the feed would, so the cast to CaseCard must hold.
            CaseCard card = (CaseCard) s.offMain(() -> s.get(FeedRepository.class)
                    .loadCardsWithDetails(Collections.singletonList("c7")).blockingGet().get(0));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseCardActivity.class)
                    .putExtra("com.oblezo.extra_case_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            CaseCardActivity screen = Robolectric.buildActivity(CaseCardActivity.class, intent).setup().get();
            CaseCardViewModel viewModel = new ViewModelProvider(screen).get(CaseCardViewModel.class);
            View root = screen.getWindow().getDecorView();
            // The same Next button serves every step of the case.
            View next = viewWithText(root, "Next");
            assertNotNull(viewWithText(root, "Back"));
            // The slide's text shows only after the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(viewWithText(root, "The customer finds a scratch on the door."));

            tap(next);
            View answer = viewWithText(root, "Apologise and offer a repair appointment");
            while (!(answer.getParent() instanceof RecyclerView)) answer = (View) answer.getParent();
            tap(answer);
            tap(next);
            // the check step marks the chosen answer and shows its hint
            assertEquals(View.VISIBLE, viewWithText(root, "Right answer").getVisibility());
            assertEquals(View.VISIBLE, viewWithText(root, "Own the problem.").getVisibility());
            tap(next);
            // The comments must be loaded before posting, or the own comment's place in the list
            // is not settled.
            waitFor(() -> viewModel.getComments().test().valueCount() > 0);
            ((EditText) screen.findViewById(R.id.edit_comment)).setText("I would apologise first.");
            tap(screen.findViewById(R.id.img_send));
            // The colleague's answer is looked up while the comment step is still showing. It is
            // asserted after moving on.
            View colleague = viewWithText(root, "I apologised and booked the body shop.");
            tap(next);

            assertNotNull(colleague);
            assertNotNull(viewWithText(root, "Well done!"));
            // The posted comment is stored in the comment repository, first in the list.
            List<CardComment> pending = s.offMain(() -> s.get(CommentRepository.class).getAllComments().blockingGet());
            assertEquals("I would apologise first.", pending.get(0).getText());
            assertEquals("c7", pending.get(0).getEntityGuid());
        }
    }
}
