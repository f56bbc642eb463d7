package com.oblezo.delivery.screens.timeline.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.delivery.screens.timeline.timelinedetail.TimelineDetailActivity;
import com.oblezo.domain.entity.cards.TimelineCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import ru.oblezo.bmwstart.R;
import testing.ReportTrail;
import testing.StandInSession;

/**
 * The timeline card; an item tapped opens the detail pager, the pages paged through there come back as
 * viewed, and a timeline viewed (nearly) through is reported completed when the reader leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineCardActivityTest {

    @Test
    public void itemsViewedInTheDetailPagerCompleteTheTimeline() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // The card is built here rather than loaded. Its post id p8 gives the reports a post.
            TimelineCard card = new TimelineCard("c8", "BMW through the decades", null, "From 1916 to today.", 0L, 0, 0);
            card.setPostId("p8");
            card.setItems(Arrays.asList(new TimelineCard.TimelineItem("1916", "Founded in Munich", null, "1916"),
                    new TimelineCard.TimelineItem("1929", "The first car", null, "1929"),
                    new TimelineCard.TimelineItem("1972", "The 5 Series", null, "1972"),
                    new TimelineCard.TimelineItem("2013", "The i3", null, "2013")));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelineCardActivity.class)
                    .putExtra("com.oblezo.key_timeline_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            ActivityController<TimelineCardActivity> timeline = Robolectric.buildActivity(TimelineCardActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // Opening the screen alone stores the opened event, before any item is tapped.
            ReportTrail.awaitStored(s, "skillcup.timeline.opened", "c8");

            RecyclerView items = timeline.get().findViewById(R.id.recycler_view_timeline);
            // Measuring and laying out the list at 480 by 4000 creates holders for
            // findViewHolderForAdapterPosition; that height holds all four items.
            items.measure(0, 0);
            items.layout(0, 0, 480, 4000);
            items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            ShadowActivity.IntentForResult opened = shadowOf(timeline.get()).getNextStartedActivityForResult();
            assertEquals(TimelineDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
            // The tapped item 0 is the pager's starting position.
            assertEquals(0, opened.intent.getIntExtra("com.oblezo.key_selected_position", -1));
            TimelineDetailActivity detail = Robolectric.buildActivity(TimelineDetailActivity.class, opened.intent).setup().get();
            // Three Next taps move from page 0 through pages 1, 2 and 3, so all four pages are
            // viewed.
            for (int page = 1; page < 4; page++) {
                detail.findViewById(R.id.bottomButtonNext).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            detail.onBackPressed();
            assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
            // The detail screen returns every viewed position under "data", in viewing order.
            assertEquals(Arrays.asList(0, 1, 2, 3), shadowOf(detail).getResultIntent().getIntegerArrayListExtra("data"));
            // The result is handed back by hand because the two activities were built separately.
            shadowOf(timeline.get()).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

            // Completion is reported only when the reader leaves the timeline, so the screen is
            // taken through destroy first.
            timeline.pause().stop().destroy();
            ReportTrail.awaitStored(s, "skillcup.timeline.completed", "c8");
            assertTrue(ReportTrail.send(s).isEmpty());
            assertEquals(Arrays.asList("skillcup.timeline.opened", "skillcup.timeline.completed"), ReportTrail.serverEvents(s, "c8"));
        }
    }

    @Test
    public void aTimelineLeftWithLessThanFourFifthsViewedIsReportedInProgress() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            TimelineCard card = new TimelineCard("c8", "BMW through the decades", null, "", 0L, 0, 0);
            card.setItems(Arrays.asList(new TimelineCard.TimelineItem("1916", "", null, "1916"), new TimelineCard.TimelineItem("1929", "", null, "1929"),
                    new TimelineCard.TimelineItem("1972", "", null, "1972"), new TimelineCard.TimelineItem("2013", "", null, "2013")));
            // A bare ViewModelStore lets clear() end the view model without a running activity;
            // the in-progress report comes from that clear.
            ViewModelStore screen = new ViewModelStore();
            TimelineViewModel viewModel = new ViewModelProvider(screen,
                    Robolectric.buildActivity(TimelineCardActivity.class).get().viewModelFactory).get(TimelineViewModel.class);
            viewModel.loadCard(card, new mk.b_2());
            // Positions 0, 1, 2, 1 are three distinct of four, or 3/4 = 0.75, under the four
            // fifths (0.8) needed to complete. The repeated 1 must count once, or 4/4 would
            // complete it.
            viewModel.recordViewedItems(Arrays.asList(0, 1, 2, 1));
            screen.clear();

            ReportTrail.awaitStored(s, "skillcup.timeline.in_progress", "c8");
            // Only these two reports, in this order: the opened one from loadCard, then
            // in_progress.
            assertEquals(Arrays.asList("skillcup.timeline.opened/c8", "skillcup.timeline.in_progress/c8"), ReportTrail.keys(ReportTrail.stored(s)));
        }
    }
}
