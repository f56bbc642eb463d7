package com.oblezo.delivery.screens.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.engagement.FeedRepository;
import app.engagement.ShareGateway;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.ShareState;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.cards.PhotoCard;
import com.oblezo.likefavoriteview.IndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import ru.oblezo.bmwstart.R;
import testing.ReportTrail;
import testing.StandInSession;

/**
 * The photo card, opened from the feed; tapping the photo completes it and the completion is reported. And
 * share, from this card: the link made by the backend goes to the system share sheet, the share is counted.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoCardActivityTest {

    @Test
    public void tappingThePhotoReportsTheCardCompletedToTheServer() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            PhotoCard card = new PhotoCard("c1", "Welcome to the BMW Academy", null, "Start here.", 0L, 1, 4);
            card.setPostId("p1");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCardActivity.class)
                    .putExtra("com.oblezo.key_photo_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            PhotoCardActivity screen = Robolectric.buildActivity(PhotoCardActivity.class, intent).setup().get();

            // Setting up the screen alone stores the opened report.
            ReportTrail.awaitStored(s, "skillcup.photo.opened", "c1");
            // A single tap on the photo completes the card.
            screen.findViewById(R.id.image).performClick();
            ReportTrail.awaitStored(s, "skillcup.photo.completed", "c1");

            // Flushes the stored reports. The result must be empty before the server's events are
            // read.
            assertTrue(ReportTrail.send(s).isEmpty());
            assertEquals(Arrays.asList("skillcup.photo.opened", "skillcup.photo.completed"), ReportTrail.serverEvents(s, "c1"));
        }
    }

    @Test
    public void sharingTheCardHandsItsLinkToTheShareSheetAndCountsTheShare() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            FeedRepository feed = s.get(FeedRepository.class);
            // The card is read from the refreshed feed, so it carries the backend's share state.
            PhotoCard card = (PhotoCard) s.offMain(() -> {
                feed.refreshFeed().blockingAwait();
                return feed.loadFeedDataItem("p1").blockingGet().getBasicCard();
            });
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCardActivity.class)
                    .putExtra("com.oblezo.key_photo_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            PhotoCardActivity screen = Robolectric.buildActivity(PhotoCardActivity.class, intent).setup().get();
            IndicatorView share = screen.findViewById(R.id.shareIndicatorView);
            // The starting share count of 2 comes from the backend.
            waitUntil(() -> Integer.valueOf(2).equals(share.getCount()));

            share.performClick();
            // Peeking leaves the intent in place for the read below.
            waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent sheet = shadowOf(screen).getNextStartedActivity();
            // The send intent is wrapped in a chooser, which is the system share sheet.
            assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
            Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("https://bmw.learnhub.example/post/p1", send.getStringExtra(Intent.EXTRA_TEXT));
            // The indicator turns checked and counts 2 → 3 only after the share has been recorded.
            waitUntil(() -> share.isChecked() && Integer.valueOf(3).equals(share.getCount()));
            assertTrue(share.isChecked());
            assertEquals(Integer.valueOf(3), share.getCount());
            // the backend counted it too: the feed fetched again keeps the count
            ShareState fetched = s.offMain(() -> {
                feed.refreshFeed().blockingAwait();
                return s.get(ShareGateway.class).getShareState(IShareable.Type.POST, "p1").blockingFirst();
            });
            assertEquals(3, fetched.getShareCount());
        }
    }

    /**
     * Returns quietly after 10 s of wall time; the assertions that follow report a timeout.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
