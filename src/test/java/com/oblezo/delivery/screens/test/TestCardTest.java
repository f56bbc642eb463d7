package com.oblezo.delivery.screens.test;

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
import app.reports.ReportSync;

import com.oblezo.data.api.responses.ResponseReportItem;
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.cards.TestCard;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.oblezo.bmwstart.R;

import testing.StandInSession;

/** The test card: a question answered, checked and submitted; the result screen and the answer report. */
@RunWith(RobolectricTestRunner.class)
public class TestCardTest {

    /** The row of the answer list showing this text (the row takes the tap). */
    private static View answerRow(View root, String text) {
        // Climbs from the text to the RecyclerView's direct child, the view that takes the tap. If
        // the text is not inside a RecyclerView, the climb leaves the view tree and the cast
        // fails.
        View view = viewWithText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static void tap(View view) {
        // Drains after each tap so the screen's response shows before the next lookup.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's event of that name for the card, as the stand-in stored it once the app's pending reports are sent. */
    private static ResponseReportItem storedEvent(StandInSession s, String cardId, String event) throws Exception {
        // Each pass pushes pending reports, then reads the card's events, for up to 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            s.offMain(() -> { s.get(ReportSync.class).resetSyncReports(false).blockingAwait(); return null; });
            for (ResponseReportItem item : s.offMain(() -> s.get(ApiService.class)
                    .getRawEvents("{\"cards\":[\"" + cardId + "\"]}", null).blockingGet().getData())) {
                if (event.equals(item.getEvent())) return item;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        throw new AssertionError("the stand-in got no " + event + " for " + cardId);
    }

    @Test
    public void aRightAnswerCheckedAndSubmittedShowsAFullResultAndIsReported() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            TestCard card = (TestCard) s.offMain(() -> s.get(FeedRepository.class)
                    .loadCardsWithDetails(Collections.singletonList("c4")).blockingGet().get(0));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestCardActivity.class)
                    .putExtra("com.oblezo.extra_test_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            TestCardActivity screen = Robolectric.buildActivity(TestCardActivity.class, intent).setup().get();
            View root = screen.getWindow().getDecorView();
            shadowOf(Looper.getMainLooper()).idle();

            tap(answerRow(root, "DC fast charger"));
            // The first "Check / Next" checks the chosen answer and shows its hint; the second
            // moves on to the result.
            tap(viewWithText(root, "Check / Next"));
            // The hint is looked up between the two taps because it appears only after the check.
            View hint = viewWithText(root, "Direct current skips the on-board charger.");
            tap(viewWithText(root, "Check / Next"));

            // The hint stays visible after the move to the result.
            assertEquals(View.VISIBLE, hint.getVisibility());
            assertEquals(View.VISIBLE, viewWithText(root, "Finish").getVisibility());
            // One question and one right answer give "1 of 1", completed 1 and percentage 100.
            assertEquals("1 of 1", ((TextView) screen.findViewById(R.id.text_view_result)).getText().toString());
            assertEquals("All your answers are right", ((TextView) screen.findViewById(R.id.text_view_result_sub)).getText().toString());
            ResponseReportItem completed = storedEvent(s, "c4", "skillcup.test.completed");
            assertEquals(Integer.valueOf(1), completed.getCompleted());
            assertEquals(Integer.valueOf(100), completed.getPercentage());
        }
    }
}
