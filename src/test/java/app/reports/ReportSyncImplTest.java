package app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import app.progress.MediaType;

import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.delivery.screens.photo.PhotoCardActivity;
import com.oblezo.delivery.screens.youtube.YoutubeCardActivity;
import com.oblezo.delivery.screens.youtube.YoutubeCardActivityTest;
import com.oblezo.domain.entity.cards.PhotoCard;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import fj.d_2;
import fj.e_2;
import testing.ReportTrail;
import testing.StandInSession;

/**
 * The learning-progress events of the card screens go through SkillcupApp's reports chain and
 * ReportSyncImpl to POST /v3/stats/raw/events, and a card's progress comes back from GET /v3/stats/events/raw.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportSyncImplTest {

    @Test
    public void progressSentFromOneInstallIsRestoredOnAFreshOne() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            YoutubeCardActivity first = YoutubeCardActivityTest.open();
            e_2 player = YoutubeCardActivityTest.player(first);
            YouTubePlayerListener events = YoutubeCardActivityTest.listener(first);
            // A duration of 200 s, a position of 50 s and a pause produce the in_progress report.
            // 50 / 200 gives the 0.25 expected below.
            events.onVideoDuration(player, 200f);
            events.onCurrentSecond(player, 50f);
            events.onStateChange(player, d_2.PAUSED);
            // Waits until the report is stored locally; only then is there something to send.
            ReportTrail.awaitStored(s, "skillcup.video.in_progress", "c7");
            // sent, nothing is left on this device: the progress can only come back from the server
            assertTrue(ReportTrail.send(s).isEmpty());

            // what the card screens and players ask for when a card is opened again (50 s of 200 s)
            Double restored = s.offMain(() -> s.get(ReportSync.class)
                    .cardProgress(MediaType.Video, null, null, "p7", "c7").blockingGet());
            // 50 s of 200 s is 0.25; the 0.001 delta absorbs floating-point rounding.
            assertEquals(0.25, restored, 0.001);
        }
    }

    @Test
    public void reportsTheServerCouldNotTakeStayForTheNextResend() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            PhotoCard card = new PhotoCard("c1", "Welcome to the BMW Academy", null, "Start here.", 0L, 1, 4);
            card.setPostId("p1");
            Robolectric.buildActivity(PhotoCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhotoCardActivity.class)
                    .putExtra("com.oblezo.key_photo_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED)).setup();
            ReportTrail.awaitStored(s, "skillcup.photo.opened", "c1");

            // With the backend stopped, the resend cannot deliver and must fail.
            s.backend.stop();
            // blockingGet on the Completable returns the error, so a non-null value means the
            // resend failed.
            Throwable failure = s.offMain(() -> s.get(ReportSync.class).resetSyncReports(false).blockingGet());
            assertTrue(String.valueOf(failure), failure != null);
            // The failed resend leaves the report stored, keyed as event/card.
            assertEquals(Arrays.asList("skillcup.photo.opened/c1"), ReportTrail.keys(ReportTrail.stored(s)));
            // a second resend may start once the first has ended
            assertTrue(s.offMain(() -> s.get(ReportSync.class).resetSyncReports(false).blockingGet()) != null);
        }
    }
}
