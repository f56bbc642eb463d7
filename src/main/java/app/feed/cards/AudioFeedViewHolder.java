/*
 * Binds an audio card shown in a feed, task or training list: a play/pause button, a speed label,
 * a seek bar measured in milliseconds, and elapsed and total time labels. Each of the three bind
 * entry points runs its superclass bind, then disposables.d(), then bindAudio. bindAudio sends the
 * card's clicks and seeks to the AudioCardActions and subscribes to playback events for the card's
 * key. onPlaybackEvent and the seek bar listener share the isSeeking flag, so incoming progress
 * does not move the thumb while the user is dragging it.
 */
package app.feed.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.task.TaskDataItem;
import com.oblezo.domain.entity.training.TrainingCardItem;

import app.cards.CardViewHolder;
import app.cards.FeedCallbacks;
import app.events.AudioStateEvent;

import app.ui.helpers.HashUtilsKt;
import app.ui.helpers.StringUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.oblezo.bmwstart.R;

public final class AudioFeedViewHolder extends CardViewHolder {

    /**
     * The bind methods call d() on this before bindAudio, and bindAudio hands the new
     * playback-state observation to b().
     */
    private final mk.b_2 disposables = new mk.b_2();

    private SeekBar seekBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private AppCompatImageView playButton;
    private TextView speedButton;
    private FeedCallbacks.AudioCardActions actions;

    /**
     * True only between the start and the stop of a user drag on the seek bar; while it is true,
     * onPlaybackEvent leaves the bar and the elapsed time alone.
     */
    private boolean isSeeking = false;

    private AudioFeedViewHolder(View itemView,
                                FeedCallbacks.EventListener listener,
                                FeedCallbacks.AudioCardActions actions) {
        super(itemView, listener);

        seekBar = itemView.findViewById(R.id.sb_audio_progress);
        currentTimeView = itemView.findViewById(R.id.tv_time_current);
        totalTimeView = itemView.findViewById(R.id.tv_time_total);
        playButton = itemView.findViewById(R.id.iv_play);
        speedButton = itemView.findViewById(R.id.speed_selector);

        this.actions = actions;
    }

    /**
     * A recycled holder may still show an earlier card's progress, icon or speed, so the view
     * state is reset before the listeners and the observation are attached.
     */
    private void bindAudio() {
        seekBar.setProgress(0);
        playButton.setImageResource(R.drawable.ic_player_play);

        AudioCard audioCard = (AudioCard) getCard();
        yf.l_2.k(audioCard);

        // The bar's range is the duration in milliseconds, so its progress values and the elapsed
        // values in events are both read as milliseconds.
        seekBar.setMax((int) audioCard.getAudioDuration());
        // Minutes are not wrapped at 60: a 3,725,000 ms track passes 62 minutes and 3725 % 60 = 5
        // seconds to the format string.
        totalTimeView.setText(String.format(Locale.US,
                itemView.getResources().getString(R.string.audio_card_time_format),
                TimeUnit.MILLISECONDS.toMinutes(audioCard.getAudioDuration()),
                TimeUnit.MILLISECONDS.toSeconds(audioCard.getAudioDuration()) % 60));
        showCurrentTime(0);

        // A freshly bound card shows speed 1.0 until a playback event reports another speed.
        showSpeed(1.0f);

        yf.l_2.k(audioCard);
        speedButton.setOnClickListener(v -> onSpeedClicked(audioCard, v));
        playButton.setOnClickListener(v -> onPlayClicked(audioCard, v));

        // Playback state is observed per card, keyed by a hash of its identifying fields
        int viewId = HashUtilsKt.combineHashCodes(audioCard.getGuid(), audioCard.getAudioLink(),
                audioCard.getTrainingId(), audioCard.getTaskId(), audioCard.getPostId());

        // Each event from actions.observeAudioState for this key ends up in onPlaybackEvent, which
        // H0 receives as its handler.
        disposables.b(
            actions.observeAudioState(viewId)
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::onPlaybackEvent)
        );

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time label here; programmatic setProgress calls from
                // onPlaybackEvent set the label themselves.
                if (fromUser) {
                    showCurrentTime(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent once, when the finger lifts, with the final progress in
                // milliseconds; the flag is cleared only after that call.
                actions.seekTo(audioCard.getTaskId(), audioCard.getTrainingId(),
                        audioCard.getPostId(), audioCard, seekBar.getProgress());
                isSeeking = false;
            }
        });
    }

    private void onSpeedClicked(AudioCard card, View v) {
        actions.changeSpeed(card.getTaskId(), card.getTrainingId(), card.getPostId(), card);
    }

    private void onPlayClicked(AudioCard card, View v) {
        actions.togglePlayback(card.getTaskId(), card.getTrainingId(), card.getPostId(), card);
    }

    /**
     * Applies one playback event. Progress and the time label follow the event unless a drag is in
     * progress, but the icon, speed and error handling always run.
     */
    private void onPlaybackEvent(AudioStateEvent event) {
        if (!isSeeking) {
            seekBar.setProgress((int) event.getElapsed());
            showCurrentTime(event.getElapsed());
        }

        playButton.setVisibility(View.VISIBLE);

        // IDLE and PAUSED fall through into SPEED on purpose: they set the play icon and then also
        // show the event's speed. ERROR changes only the icon and shows a toast, and it leaves the
        // speed label as it was.
        switch (event.getState()) {
            case IDLE:
            case PAUSED:
                playButton.setImageResource(R.drawable.ic_player_play);
            case SPEED:
                showSpeed(event.getSpeed());
                break;
            case PLAYING:
                playButton.setImageResource(R.drawable.ic_player_pause);
                showSpeed(event.getSpeed());
                break;
            case ERROR:
                playButton.setImageResource(R.drawable.ic_player_play);
                Toast.makeText(itemView.getContext(), R.string.toast_audio_error, Toast.LENGTH_SHORT)
                    .show();
                break;
        }
    }

    /**
     * Uses the same format as the total time, so 65,000 ms shows as minute 1 and second 5.
     */
    private void showCurrentTime(long millis) {
        currentTimeView.setText(String.format(Locale.US,
                itemView.getResources().getString(R.string.audio_card_time_format),
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) % 60));
    }

    /**
     * The speed goes through String.valueOf first, so the default 1.0f reaches stripTrailingZeros
     * as "1.0".
     */
    private void showSpeed(float speed) {
        speedButton.setText(StringUtils.stripTrailingZeros(String.valueOf(speed)));
    }

    @Override
    protected int getTypeTextRes() {
        return R.string.tag_audio;
    }

    @Override
    protected int getTypeBackgroundRes() {
        return R.drawable.shape_chip_yellow;
    }

    /**
     * After the base locked state, all three audio controls are disabled. showReadyState enables
     * the same three again.
     */
    @Override
    public void showLockedState() {
        super.showLockedState();

        playButton.setEnabled(false);
        seekBar.setEnabled(false);
        speedButton.setEnabled(false);
    }

    @Override
    public void showReadyState(String linkText) {
        super.showReadyState(linkText);

        playButton.setEnabled(true);
        seekBar.setEnabled(true);
        speedButton.setEnabled(true);
    }

    /**
     * The superclass bind runs first, and only then are the subscriptions reset and the audio part
     * rebuilt; the other two bind overrides follow the same order.
     */
    @Override
    public void bindFeedItemFully(@NonNull FeedDataItem item, boolean isGuest) {
        super.bindFeedItemFully(item, isGuest);
        disposables.d();
        bindAudio();
    }

    @Override
    public void bindTaskItem(@NonNull TaskDataItem item, @NonNull List<?> payloads, boolean waitForAnimation) {
        super.bindTaskItem(item, payloads, waitForAnimation);
        disposables.d();
        bindAudio();
    }

    @Override
    public void bindTrainingItemFully(@NonNull TrainingCardItem item, boolean waitForAnimation) {
        super.bindTrainingItemFully(item, waitForAnimation);
        disposables.d();
        bindAudio();
    }

    /**
     * Inflates the audio layout with attachToRoot false, so the RecyclerView can attach the view
     * itself.
     */
    public static AudioFeedViewHolder create(ViewGroup parent,
                                             FeedCallbacks.EventListener listener,
                                             FeedCallbacks.AudioCardActions actions) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.al_item_feed_audio, parent, false);
        return new AudioFeedViewHolder(itemView, listener, actions);
    }
}
