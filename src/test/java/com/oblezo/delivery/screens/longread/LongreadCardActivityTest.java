package com.oblezo.delivery.screens.longread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.oblezo.data.api.responses.ResponseReportItem;
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.cards.LongreadCard;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import testing.ReportTrail;
import testing.StandInSession;

/** The longread card; an article read to its end is reported completed when the reader leaves it. */
@RunWith(RobolectricTestRunner.class)
public class LongreadCardActivityTest {

    @Test
    public void anArticleReadToItsEndIsReportedCompletedOnLeaving() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            LongreadCard card = new LongreadCard("c3", "Handover checklist", null, "Before the customer drives off.", 0L, 0, 1);
            card.setPostId("p3");
            card.setItems(Arrays.asList(new LongreadCard.LongreadText("Charge the car to 100%."),
                    new LongreadCard.LongreadImage(null, "The key card")));
            // These extra keys must match the keys the activity reads its card and source from.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongreadCardActivity.class)
                    .putExtra("com.oblezo.key_longread_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            ActivityController<LongreadCardActivity> screen = Robolectric.buildActivity(LongreadCardActivity.class, intent).setup();
            // Setting up the screen alone stores the opened report.
            ReportTrail.awaitStored(s, "skillcup.longread.opened", "c3");

            // the short article fits the screen: once laid out it counts as read to the end
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The article fits on one screen, so its progress is already 100 without scrolling.
            assertEquals(100, new ViewModelProvider(screen.get()).get(LongreadViewModel.class).getProgressPercent());
            // Pause, stop, destroy is the leaving path. The completed report is stored only after
            // it.
            screen.pause().stop().destroy();
            ReportTrail.awaitStored(s, "skillcup.longread.completed", "c3");

            assertTrue(ReportTrail.send(s).isEmpty());
            List<ResponseReportItem> sent = ReportTrail.serverItems(s, "c3");
            // Server order follows report order: opened first, completed second.
            assertEquals(Arrays.asList("skillcup.longread.opened", "skillcup.longread.completed"),
                    Arrays.asList(sent.get(0).getEvent(), sent.get(1).getEvent()));
            assertEquals("p3", sent.get(1).getPostId());
            // Progress 1.0 is reported as the whole number 100.
            assertEquals(Integer.valueOf(100), sent.get(1).getPercentage());
        }
    }

    @Test
    public void anArticleLeftPartReadIsReportedInProgressAndOneNotScrolledIsNotReported() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            // Only the factory is taken. The activity is built but never created.
            ViewModelProvider.Factory factory = Robolectric.buildActivity(LongreadCardActivity.class).get().viewModelFactory;
            // c3 is left 40% read; c11 is opened and never scrolled.
            for (String id : new String[] {"c3", "c11"}) {
                LongreadCard card = new LongreadCard(id, "Handover checklist", null, "", 0L, 0, 0);
                card.setPostId("p3");
                // Each card gets its own store, so clear() ends that view model alone, as leaving
                // its screen would.
                ViewModelStore screen = new ViewModelStore();
                LongreadViewModel viewModel = new ViewModelProvider(screen, factory).get(LongreadViewModel.class);
                viewModel.openCard(card, new mk.b_2());
                // Progress is a fraction: 0.4f is reported as 40. At 0f no in_progress report is
                // stored.
                viewModel.setProgress(id.equals("c3") ? 0.4f : 0f);
                screen.clear();
            }
            ReportTrail.awaitStored(s, "skillcup.longread.in_progress", "c3");
            ReportTrail.awaitStored(s, "skillcup.longread.opened", "c11");
            // Keys are "event/card id" in stored order. c11 has only its opened report.
            assertEquals(Arrays.asList("skillcup.longread.opened/c3", "skillcup.longread.in_progress/c3", "skillcup.longread.opened/c11"),
                    ReportTrail.keys(ReportTrail.stored(s)));
            ReportTrail.send(s);
            // Index 1 is c3's in_progress item, because its opened item comes first.
            assertEquals(Integer.valueOf(40), ReportTrail.serverItems(s, "c3").get(1).getPercentage());
        }
    }
}
