package com.oblezo.delivery.screens.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.oblezo.data.api.responses.ResponseReportItem;
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.cards.YoutubeVideoCard;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import fj.d_2;
import fj.e_2;
import ru.oblezo.bmwstart.R;
import testing.ReportTrail;
import testing.StandInSession;

/** The YouTube card; where the viewer paused and that the video ended are reported. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeCardActivityTest {

    /** The YouTube card c7 of post p7, as the feed opens it (its player ready). */
    public static YoutubeCardActivity open() {
        YoutubeVideoCard card = new YoutubeVideoCard("c7", "Charging at home", null, "The wallbox explained.", 0L, 0, 0);
        card.setPostId("p7");
        card.setVideoLinkUrl("dQw4w9WgXcQ");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeCardActivity.class)
                .putExtra("com.oblezo.key_youtube_card", card)
                .putExtra("com.oblezo.source_type", NavigationSection.FEED);
        YoutubeCardActivity screen = Robolectric.buildActivity(YoutubeCardActivity.class, intent).setup().get();
        // Idling runs the pending setup of the player view, so its listener is in place before the
        // test drives it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses. A missing field
     * throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The stand-in player of the screen's YouTubePlayerView. */
    public static e_2 player(YoutubeCardActivity screen) throws Exception {
        return (e_2) field(screen.findViewById(R.id.youTubePlayerView), "player");
    }

    /** The listener the screen gave its player: the player's events are sent through it. */
    public static YouTubePlayerListener listener(YoutubeCardActivity screen) throws Exception {
        // The test calls this listener directly, standing in for the player's own events.
        return (YouTubePlayerListener) field(player(screen), "listener");
    }

    @Test
    public void pausingHalfwayAndWatchingToTheEndAreReported() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            YoutubeCardActivity screen = open();
            e_2 player = player(screen);
            YouTubePlayerListener events = listener(screen);
            ReportTrail.awaitStored(s, "skillcup.video.opened", "c7");

            // A 120 s duration and a current second of 60 give 60 / 120 = 50 %, which is asserted
            // below.
            events.onVideoDuration(player, 120f);
            events.onStateChange(player, d_2.PLAYING);
            events.onCurrentSecond(player, 60f);
            // A pause is what stores the "in_progress" report.
            events.onStateChange(player, d_2.PAUSED);
            ReportTrail.awaitStored(s, "skillcup.video.in_progress", "c7");
            // "ENDED" is reported as completed at 100 %, even though the last current second was
            // 60.
            events.onStateChange(player, d_2.ENDED);
            ReportTrail.awaitStored(s, "skillcup.video.completed", "c7");

            // An empty list means every held report was sent and dropped from Room.
            assertTrue(ReportTrail.send(s).isEmpty());
            List<ResponseReportItem> sent = ReportTrail.serverItems(s, "c7");
            assertEquals(Arrays.asList("skillcup.video.opened", "skillcup.video.in_progress", "skillcup.video.completed"),
                    ReportTrail.serverEvents(s, "c7"));
            // Indexes 1 and 2 depend on the event order asserted just above.
            assertEquals(Integer.valueOf(50), sent.get(1).getPercentage());
            assertEquals(Integer.valueOf(100), sent.get(2).getPercentage());
        }
    }
}
