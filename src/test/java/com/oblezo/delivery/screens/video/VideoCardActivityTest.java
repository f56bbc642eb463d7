package com.oblezo.delivery.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.oblezo.data.api.responses.ResponseReportItem;
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.delivery.videoservice.VideoService;
import com.oblezo.domain.entity.cards.VideoCard;
import com.oblezo.domain.entity.quality.MediaQuality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.oblezo.bmwstart.R;
import testing.ReportTrail;
import testing.StandInSession;

/**
 * The video card; play opens the full-screen player, which hands the card to the video service; the
 * service reports where a paused video stands and that a video played to its end is completed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCardActivityTest {

    @Test
    public void aVideoPausedAndThenPlayedToTheEndIsReportedInProgressThenCompleted() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            Application app = RuntimeEnvironment.getApplication();
            ArrayList<View> found = new ArrayList<>();
            VideoCard card = new VideoCard("c2", "The i5 in two minutes", null, "A short tour.", 0L, 0, 2);
            card.setPostId("p2");
            card.setVideoContent(Collections.singletonList(new MediaQuality("v-c2", null, null, MediaQuality.OwnerType.CARD,
                    MediaQuality.ContentType.VIDEO, "http://cdn.learning.example/video/c2/default.mp4", "default", 1280, 720, 1.0, "mp4")));
            Intent intent = new Intent(app, VideoCardActivity.class)
                    .putExtra("com.oblezo.key_video_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            VideoCardActivity screen = Robolectric.buildActivity(VideoCardActivity.class, intent).setup().get();
            // Opening the screen by itself stores an "opened" report for the card.
            ReportTrail.awaitStored(s, "skillcup.video.opened", "c2");

            // the play control shows its shape and carries its word
            View playButton = screen.findViewById(R.id.iv_play);
            // The search matches content descriptions, so only a view described as "Play" is
            // found. That must be exactly the play button.
            screen.getWindow().getDecorView().findViewsWithText(found, "Play", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(Collections.singletonList(playButton), found);
            // A non-zero size means setup() laid the button out.
            assertTrue(playButton.getWidth() > 0 && playButton.getHeight() > 0);
            playButton.performClick();
            // Clicking only records the started intent. The test starts the player activity itself
            // below.
            Intent playerIntent = shadowOf(screen).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), playerIntent.getComponent().getClassName());

            // the player screen binds the video service and hands it the card
            VideoService service = Robolectric.buildService(VideoService.class).create().get();
            // Registers this service's binder for the component, so the player activity's
            // bindService reaches this instance.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoService.class), service.onBind(null));
            Robolectric.buildActivity(VideoPlayerActivity.class, playerIntent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // Started-service intents without a player action are skipped. If none carries one,
            // play ends up null and the next assertion fails.
            Intent play = shadowOf(app).getNextStartedService();
            while (play != null && play.getStringExtra("com.oblezo.delivery.videoservice.PLAYER_ACTION") == null) {
                play = shadowOf(app).getNextStartedService();
            }
            assertEquals(VideoService.class.getName(), play.getComponent().getClassName());
            assertEquals("com.oblezo.delivery.videoservice.PLAY_ACTION", play.getStringExtra("com.oblezo.delivery.videoservice.PLAYER_ACTION"));
            // Robolectric does not deliver start commands, so it is delivered by hand with startId
            // 1.
            service.onStartCommand(play, 0, 1);
            SimpleExoPlayer player = (SimpleExoPlayer) service.skillcupVideoPlayer.requirePlayer();
            // With a 100 s duration, the 40 s played below come to 40 %.
            player.setDuration(100_000L);

            // Advancing the main looper by 40 s moves playback to 40 s, so the pause that follows
            // is reported at 40 %.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
            // the playback notification names the card and shows the app's logo
            Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            assertEquals("The i5 in two minutes", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertNotNull(shown.getLargeIcon());
            service.skillcupVideoPlayer.pause();
            ReportTrail.awaitStored(s, "skillcup.video.in_progress", "c2");
            player.play();
            // 40 s + 70 s = 110 s, which passes the 100 s end, so the video completes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
            ReportTrail.awaitStored(s, "skillcup.video.completed", "c2");

            ReportTrail.send(s);
            // the events all fall within one second of the wall clock: their order is not asserted
            Map<String, List<Integer>> sent = new HashMap<>();
            for (ResponseReportItem item : ReportTrail.serverItems(s, "c2")) {
                sent.computeIfAbsent(item.getEvent(), event -> new ArrayList<>()).add(item.getPercentage());
            }
            // "opened" is sent exactly once, at 0 %.
            assertEquals(Collections.singletonList(0), sent.get("skillcup.video.opened"));
            assertTrue("the pause at 40 s of 100 s: " + sent, sent.get("skillcup.video.in_progress").contains(40));
            assertTrue("played to the end: " + sent, sent.get("skillcup.video.completed").contains(100));
        }
    }
}
