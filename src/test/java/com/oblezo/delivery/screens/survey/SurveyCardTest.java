package com.oblezo.delivery.screens.survey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.engagement.FeedRepository;
import app.network.ApiService;
import app.reports.ReportSync;

import com.oblezo.data.api.responses.ResponseReportItem;
import com.hedgehog.ratingbar.RatingBar;
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.delivery.screens.tasks.TaskListFragment;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.reports.BasicReport;
import com.oblezo.domain.entity.reports.ReportSurveyGraded;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.oblezo.bmwstart.R;

import testing.ReportTrail;
import testing.StandInSession;

/**
 * The survey card: the user's star rating is sent as the survey's grade and completion, on the survey's screen
 * and on its row in a list (the feed, a task list).
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyCardTest {

    /** The user's event of that name for the card, as the stand-in stored it once the app's pending reports are sent. */
    private static ResponseReportItem storedEvent(StandInSession s, String cardId, String event) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Blocking calls run off the main thread; the loop drains the main looper itself
            // between passes.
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
    public void aTappedStarIsSentAsTheSurveysGrade() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            SurveyCard card = (SurveyCard) s.offMain(() -> s.get(FeedRepository.class)
                    .loadCardsWithDetails(Collections.singletonList("c6")).blockingGet().get(0));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyCardActivity.class)
                    .putExtra("com.oblezo.key_survey_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            SurveyCardActivity screen = Robolectric.buildActivity(SurveyCardActivity.class, intent).setup().get();
            // Drain so the rating bar is built and bound before its star is tapped.
            shadowOf(Looper.getMainLooper()).idle();

            ((ViewGroup) screen.findViewById(R.id.rating_bar)).getChildAt(3).performClick();

            // Child 3 of the bar is the fourth star (children count from 0), so the grade is 4.
            ResponseReportItem graded = storedEvent(s, "c6", "skillcup.survey.graded");
            assertEquals(4, graded.getBody().get("grade").getAsInt());
            // The completion is looked up on its own; its order relative to the grade is not
            // checked.
            assertEquals("skillcup.survey.completed", storedEvent(s, "c6", "skillcup.survey.completed").getEvent());
        }
    }

    /** The rating bar of the list's survey row, once the row shows. */
    private static RatingBar surveyStars(RecyclerView list) throws Exception {
        // Returns the first row that holds a rating bar. Rows without one give null from
        // findViewById and are skipped.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View stars = list.getChildAt(i).findViewById(R.id.rating_bar);
                if (stars != null) return (RatingBar) stars;
            }
        }
        throw new AssertionError("no survey row");
    }

    /** Taps the 4th star of the list's survey row, binds the row again and returns the stars it then shows. */
    private static float rateAndRebind(RecyclerView list) throws Exception {
        RatingBar stars = surveyStars(list);
        stars.getChildAt(3).performClick();
        RecyclerView.ViewHolder row = list.findContainingViewHolder(stars);
        // Rebinding the same holder at its position shows the stars the adapter now holds, not
        // only those the tap drew.
        list.getAdapter().bindViewHolder(row, row.getAdapterPosition());
        // Waits up to 5 seconds for four stars, then returns whatever shows so the caller's assert
        // reports the actual value.
        for (long end = System.currentTimeMillis() + 5000; stars.getStar() != 4 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return stars.getStar();
    }

    @Test
    public void aStarOnASurveyRowOfTheFeedAndOfATaskIsStoredSentOnceAndShownAgain() throws Exception {
        // Set before the session opens so this seed applies to it. It is cleared in finally so
        // later tests get the default seed.
        System.setProperty("backend.moreSeed", "/backend/more-surveys.json"); // c6 as the post p6 and the task k3
        try (StandInSession s = StandInSession.signedIn()) {
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
            assertEquals(4f, rateAndRebind(landing.findViewById(R.id.list_cards)), 0f);
            landing.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    TaskListFragment.newInstance(TaskListFragment.TaskType2.IN_PROGRESS)).commitNow();
            assertEquals(4f, rateAndRebind(landing.findViewById(R.id.recycler_view_tasks)), 0f);

            List<String> stored = new ArrayList<>();
            // One line per report, "key post task [grade]": the feed row reports under post p6,
            // the task row under task k3.
            for (BasicReport report : ReportTrail.stored(s)) {
                stored.add(report.getKey() + " " + report.getPostGuid() + " " + report.getTaskGuid()
                        + (report instanceof ReportSurveyGraded ? " " + ((ReportSurveyGraded) report).getGrade() : ""));
            }
            assertEquals("[skillcup.survey.graded p6 null 4, skillcup.survey.completed p6 null, "
                    + "skillcup.survey.graded null k3 4, skillcup.survey.completed null k3]", stored.toString());
            // Nothing is left to send, and the server holds each pair exactly once.
            assertEquals("[]", ReportTrail.send(s).toString());
            assertEquals("[skillcup.survey.graded, skillcup.survey.completed, skillcup.survey.graded, "
                    + "skillcup.survey.completed]", ReportTrail.serverEvents(s, "c6").toString());
        } finally {
            System.clearProperty("backend.moreSeed");
        }
    }
}
