package com.oblezo.delivery.screens.survey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import app.engagement.FeedRepository;
import app.network.ApiService;
import app.reports.ReportSync;

import com.oblezo.data.api.responses.ResponseReportItem;
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.cards.SurveyCard;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.oblezo.bmwstart.R;

import testing.StandInSession;

/** Job 25, the survey card: the user's star rating is sent as the survey's grade and completion. */
@RunWith(RobolectricTestRunner.class)
public class SurveyCardTest {

    /** The user's event of that name for the card, as the stand-in stored it once the app's pending reports are sent. */
    private static ResponseReportItem storedEvent(StandInSession s, String cardId, String event) throws Exception {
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
    public void aTappedStarIsSentAsTheSurveysGrade() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            SurveyCard card = (SurveyCard) s.offMain(() -> s.get(FeedRepository.class)
                    .loadCardsWithDetails(Collections.singletonList("c6")).blockingGet().get(0));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyCardActivity.class)
                    .putExtra("com.oblezo.key_survey_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            SurveyCardActivity screen = Robolectric.buildActivity(SurveyCardActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            ((ViewGroup) screen.findViewById(R.id.rating_bar)).getChildAt(3).performClick();

            ResponseReportItem graded = storedEvent(s, "c6", "skillcup.survey.graded");
            assertEquals(4, graded.getBody().get("grade").getAsInt());
            assertEquals("skillcup.survey.completed", storedEvent(s, "c6", "skillcup.survey.completed").getEvent());
        }
    }
}
