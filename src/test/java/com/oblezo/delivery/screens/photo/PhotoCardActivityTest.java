package com.oblezo.delivery.screens.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.cards.PhotoCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ru.oblezo.bmwstart.R;
import testing.ReportTrail;
import testing.StandInSession;

/** Job 19: the photo card, opened from the feed; tapping the photo completes it and the completion is reported. */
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

            ReportTrail.awaitStored(s, "skillcup.photo.opened", "c1");
            screen.findViewById(R.id.image).performClick();
            ReportTrail.awaitStored(s, "skillcup.photo.completed", "c1");

            assertTrue(ReportTrail.send(s).isEmpty());
            assertEquals(Arrays.asList("skillcup.photo.opened", "skillcup.photo.completed"), ReportTrail.serverEvents(s, "c1"));
        }
    }
}
