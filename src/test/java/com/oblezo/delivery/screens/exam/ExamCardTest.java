package com.oblezo.delivery.screens.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.viewWithText;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.engagement.FeedRepository;
import app.network.ApiService;

import com.google.gson.JsonObject;
import com.oblezo.data.api.requests.RequestReportItem;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.cards.ExamCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.oblezo.bmwstart.R;

import testing.StandInSession;

/**
 * The exam card: the attempts screen (attempts left, from GET /v3/stats/exam/attempts and Room
 * user_exam_attempt), a timed attempt answered question by question, and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamCardTest {

    /**
     * Idles after the click so the handler's posted work is done before the next assertion.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the answer list showing this text. */
    private static void answer(View root, String text) {
        // Climbs from the text to the RecyclerView's direct child, the row, because the row takes
        // the click.
        View view = viewWithText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        tap(view);
    }

    private static String text(ExamCardActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The condition is checked before idling, so a condition that already holds returns at once.
     * Gives up after 15 s.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the exam card, as a feed post when {@code postId} is given. */
    private static ExamCardActivity open(StandInSession s, String postId) throws Exception {
        // Card c5 is loaded through the repository off the main thread. get(0) assumes the load
        // returns it.
        ExamCard card = (ExamCard) s.offMain(() -> s.get(FeedRepository.class)
                .loadCardsWithDetails(Collections.singletonList("c5")).blockingGet().get(0));
        // null opens the card on its own rather than as a feed post.
        card.setPostId(postId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamCardActivity.class)
                .putExtra("com.oblezo.extra_exam_card", card)
                .putExtra("com.oblezo.source_type", NavigationSection.FEED);
        ActivityController<ExamCardActivity> controller = Robolectric.buildActivity(ExamCardActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void anAttemptShowsItsResultAndCountsAgainstTheAttemptsLeft() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            ExamCardActivity screen = open(s, null);
            // The attempts text may not exist yet, hence the null check before reading it.
            waitFor(() -> screen.findViewById(R.id.text_view_remaining_attempts) != null
                    && "Attempts left: 3".equals(text(screen, R.id.text_view_remaining_attempts)));
            assertEquals("You have several attempts at this exam", text(screen, R.id.text_attempts_count_title));

            View root = screen.getWindow().getDecorView();
            assertEquals(View.VISIBLE, viewWithText(root, "Not now").getVisibility());
            tap(viewWithText(root, "Start the exam"));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.timer_layout).getVisibility());
            answer(root, "About 580 km");
            // Each question takes two taps: the first checks the answer, the second moves on.
            tap(viewWithText(root, "Check / Next"));
            tap(viewWithText(root, "Check / Next"));
            answer(root, "Schuko");
            tap(viewWithText(root, "Check / Next"));
            tap(viewWithText(root, "Check / Next"));

            // One of the two answers counted as right.
            assertEquals("1 of 2", text(screen, R.id.text_view_result));
            assertEquals(View.VISIBLE, viewWithText(root, "Finish").getVisibility());
            // The finished attempt counts against the limit: 3 left becomes 2.
            tap(viewWithText(root, "Retake"));
            waitFor(() -> screen.findViewById(R.id.text_view_remaining_attempts) != null
                    && "Attempts left: 2".equals(text(screen, R.id.text_view_remaining_attempts)));
            assertEquals("Try the exam again", text(screen, R.id.text_attempts_count_title));
        }
    }

    /** Finished attempts at the card's post p5 as the stand-in keeps them (as if made on another device). */
    private static void finishedAttempts(StandInSession s, int count) throws Exception {
        // Each event is one completed exam of card c5 at post p5. The timestamps differ by i, so
        // the events stay distinct.
        List<RequestReportItem> events = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            events.add(new RequestReportItem(2, "card", "c5", null, null, null, "p5", "skillcup.exam.completed",
                    1795000000L + i, new JsonObject()));
        }
        s.offMain(() -> { s.get(ApiService.class).postRawEvents(events).blockingAwait(); return null; });
    }

    @Test
    public void attemptsCountedByTheServerLeaveTheLastAttemptOrNone() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // 2 of the 3 attempts used leaves the last one.
            finishedAttempts(s, 2);
            ExamCardActivity lastChance = open(s, "p5");
            waitFor(() -> "This is your last attempt".equals(text(lastChance, R.id.text_attempts_count_title)));
            assertEquals("Attempts left: 1", text(lastChance, R.id.text_view_remaining_attempts));

            // One more makes 3 of 3. A fresh screen is opened so it reads the new count.
            finishedAttempts(s, 1);
            ExamCardActivity noneLeft = open(s, "p5");
            waitFor(() -> "You have no attempts left".equals(text(noneLeft, R.id.text_attempts_count_title)));
            // With no attempts left, the start button is gone and only Close remains.
            assertEquals(View.GONE, noneLeft.findViewById(R.id.button_start_exam).getVisibility());
            assertEquals(View.VISIBLE, viewWithText(noneLeft.getWindow().getDecorView(), "Close").getVisibility());
        }
    }
}
