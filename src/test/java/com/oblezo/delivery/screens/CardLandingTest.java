package com.oblezo.delivery.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.engagement.FeedRepository;
import app.engagement.ForwardingStudyStore;

import com.oblezo.delivery.screens.landing.LandingActivity;
import com.oblezo.delivery.screens.longread.LongreadCardActivity;
import com.oblezo.domain.entity.FeedDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.oblezo.bmwstart.R;
import testing.StandInSession;

/** The landing page of a post (a longread here) shows it, and its button opens the card. */
@RunWith(RobolectricTestRunner.class)
public class CardLandingTest {

    @Test
    public void theLandingPageShowsThePostAndItsButtonOpensTheCard() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            FeedRepository feed = s.get(FeedRepository.class);
            // Both calls block, so they run off the main thread. The card is loaded first so that
            // loadFeedDataItem can read post p3.
            FeedDataItem post = s.offMain(() -> {
                feed.loadFeedCard("p3").blockingAwait();
                return feed.loadFeedDataItem("p3").blockingGet();
            });
            LandingActivity host = Robolectric.buildActivity(LandingActivity.class).setup().get();
            // The open request reaches the host, whose started intent is what gets captured.
            s.get(ForwardingStudyStore.class).openFeedDetails(post.getGuid(), post.getBasicCard());
            shadowOf(Looper.getMainLooper()).idle();
            Intent toLanding = shadowOf(host).getNextStartedActivity();
            assertNotNull("the post's landing page opens", toLanding);
            assertEquals(CardLandingActivity.class.getName(), toLanding.getComponent().getClassName());

            // Built from the captured intent, so the landing page gets the post it was sent.
            CardLandingActivity landing = Robolectric.buildActivity(CardLandingActivity.class, toLanding).setup().get();
            assertEquals("Handover checklist", ((TextView) landing.findViewById(R.id.label)).getText().toString());
            // trim() ignores whitespace around the hashtag text.
            assertEquals("#handover", ((TextView) landing.findViewById(R.id.hashtags)).getText().toString().trim());

            landing.findViewById(R.id.begin_btn).performClick();
            // The click's navigation runs on the main looper, so idle before reading it.
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(landing).getNextStartedActivity();
            assertNotNull("the landing page's button opens the card", opened);
            assertEquals(LongreadCardActivity.class.getName(), opened.getComponent().getClassName());
        }
    }
}
