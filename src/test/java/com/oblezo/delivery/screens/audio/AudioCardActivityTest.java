package com.oblezo.delivery.screens.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.oblezo.data.api.responses.ResponseReportItem;
import com.oblezo.delivery.audioservice.AudioPlayerService;
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.domain.entity.cards.AudioCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import ru.oblezo.bmwstart.R;
import testing.ReportTrail;
import testing.StandInSession;

/**
 * The audio card; play starts the player service with the card, the playback state comes back to the
 * screen through SkillcupApp's audio-state bridge (seek bar, play/pause), and pausing reports the progress.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCardActivityTest {

    private static void await(String what, BooleanSupplier condition, Supplier<String> shown) throws InterruptedException {
        // Polls every 50 ms, idling the main looper each round, for up to 10 s. The timeout
        // message includes what the screen shows.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + "; shown: " + shown.get());
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next command the screen sent the player service (the service also starts itself, without one). */
    private static Intent nextCommand() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Skips services started without PLAYER_ACTION. Returns null once the queue is empty.
        while (started != null && started.getStringExtra("PLAYER_ACTION") == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        return started;
    }

    /** The icon the view shows, 0 while it shows none (before the first playback state reaches the card). */
    private static int icon(ImageView view) {
        // The resource id the drawable was created from, compared with R.drawable ids.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playingShowsTheProgressOnTheCardAndPausingReportsIt() throws Exception {
        try (StandInSession s = StandInSession.signedIn()) {
            AudioCard card = new AudioCard("c10", "Talking to fleet customers", null, "A podcast episode.", 0L, 0, 0);
            card.setPostId("p10");
            card.setAudioLink("http://cdn.learning.example/audio/c10.mp3");
            // 120 000 ms is two minutes, the denominator of the reported percentage.
            card.setAudioDuration(120_000L);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioCardActivity.class)
                    .putExtra("com.oblezo.key_audio_card", card)
                    .putExtra("com.oblezo.source_type", NavigationSection.FEED);
            AudioCardActivity screen = Robolectric.buildActivity(AudioCardActivity.class, intent).setup().get();
            ImageView play = screen.findViewById(R.id.iv_play);
            SeekBar seekBar = screen.findViewById(R.id.sb_audio_progress);
            TextView elapsed = screen.findViewById(R.id.tv_time_current);

            play.performClick();
            Intent command = nextCommand();
            assertEquals(AudioPlayerService.class.getName(), command.getComponent().getClassName());
            assertEquals("ru.skillcup.audioplayer.ACTION_PLAY", command.getStringExtra("PLAYER_ACTION"));
            assertEquals("p10", command.getStringExtra("POST_ID"));
            // Flags 0 and startId 1; the pause command later is delivered with startId 2.
            AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class, command).create().startCommand(0, 1).get();
            // Read by reflection, so renaming the service's private field "player" breaks this
            // test.
            Field playerField = AudioPlayerService.class.getDeclaredField("player");
            playerField.setAccessible(true);
            SimpleExoPlayer player = (SimpleExoPlayer) playerField.get(service);
            player.setDuration(120_000L);

            // playback goes on a tenth of a second at a time until the card shows 3 s played (before the service's first
            // 5-second progress report): each state reaches the card through other threads, so the card is waited for
            await("the playing state on the card", () -> {
                // Each poll moves the main looper's clock on by 100 ms.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return icon(play) == R.drawable.ic_player_pause && seekBar.getProgress() >= 3_000;
            }, () -> "icon " + icon(play) + ", progress " + seekBar.getProgress());
            // This holds while progress is under 10 s: 3 400 ms reads "00:03".
            assertEquals("00:0" + seekBar.getProgress() / 1000, elapsed.getText().toString());

            play.performClick();
            Intent toggle = nextCommand();
            // Pause sends the same ACTION_PLAY command; the second one toggles playback.
            assertEquals("ru.skillcup.audioplayer.ACTION_PLAY", toggle.getStringExtra("PLAYER_ACTION"));
            // Delivered by hand because the Robolectric service is not started by the system.
            service.onStartCommand(toggle, 0, 2);
            await("the paused state on the card", () -> icon(play) == R.drawable.ic_player_play,
                    () -> "icon " + icon(play) + ", progress " + seekBar.getProgress());
            // Both events must be stored locally before they are sent.
            ReportTrail.awaitStored(s, "skillcup.audio.opened", "c10");
            ReportTrail.awaitStored(s, "skillcup.audio.in_progress", "c10");

            assertTrue(ReportTrail.send(s).isEmpty());
            List<ResponseReportItem> sent = ReportTrail.serverItems(s, "c10");
            // reduce keeps the last in_progress item, which is the latest report.
            ResponseReportItem progress = sent.stream().filter(item -> "skillcup.audio.in_progress".equals(item.getEvent()))
                    .reduce((first, second) -> second).get();
            // Long arithmetic, then integer division: 3 600 ms * 100 / 120 000 = 3.
            assertEquals(Integer.valueOf((int) (player.getCurrentPosition() * 100 / 120_000)), progress.getPercentage());
        }
    }
}
