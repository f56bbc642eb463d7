/*
 * Tracks how far the user has watched a video card and reports it. The screen passes duration and
 * position in seconds through setDuration and setPosition. openCard sets up two chains: one turns
 * positions into ProgressData, and the other turns ProgressData into in-progress or completed
 * reports through storeReports. trackCard loads the card's stored progress into progressSubject,
 * and the constructor combines it with the duration into startPosition, the point where playback
 * resumes. openCard and onCleared both call name() on navigationSourceType, so
 * setNavigationSourceType has to run before either of them.
 */
package com.oblezo.delivery.screens.youtube;

import android.util.Pair;

import androidx.lifecycle.m_2;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.YoutubeVideoCard;

import hl.a_2;

import ik.j_2;
import ik.n_2;

import il.b_2;

import java.util.concurrent.TimeUnit;

import app.progress.MediaType;

public final class YoutubeCardViewModel extends SkillCupCardViewModel<YoutubeVideoCard> implements m_2 {
    /**
     * Wall-clock time in milliseconds taken at construction; onCleared reports the whole seconds
     * since then.
     */
    private final long startTime;
    private final b_2<ProgressData> progressDataSubject;
    private final b_2<Float> positionSubject;
    private final b_2<Float> durationSubject;
    private final b_2<Double> progressSubject;
    private final n_2<Float> startPosition;
    /**
     * Last completion percentage computed by storeReports, on a 0–100 scale; it stays 0 until a
     * ProgressData is handled.
     */
    private float endResult;
    private float initialResult;
    /**
     * Latest values from setPosition and setDuration, in seconds; createProgressData multiplies
     * them by 1000 to get milliseconds.
     */
    private float position;
    private float duration;
    private BaseNavigationActivity.NavigationSection navigationSourceType;

    public YoutubeCardViewModel() {
        progressSubject = b_2.g1();
        durationSubject = b_2.g1();
        positionSubject = b_2.g1();
        progressDataSubject = b_2.g1();
        // The resume position is the stored progress multiplied by the duration
        // (computeStartPosition). trackCard pushes 0.0 on failure or completion, so
        // progressSubject is fed on every outcome of the load.
        startPosition = n_2.o(progressSubject, durationSubject,
                (progress, duration) -> computeStartPosition(progress, duration)).R0(1L);
        startTime = System.currentTimeMillis();
    }

    /**
     * Builds elapsed and total in milliseconds and a percentage in thousandths of a percent. For
     * example, duration 200s and time 50s give total 200000, elapsed 50000 and percentage
     * 100000*50000/200000 = 25000, which is 25%.
     */
    private final ProgressData createProgressData(float time) {
        final long total = toMillis(this.duration);

        // Clamping to total keeps percentage at or below 100000 when the position runs past the
        // duration; a zero duration gives percentage 0 instead of dividing by zero.
        final long elapsed = Math.min(toMillis(time), total);
        // percentage scaled by 1000
        final long percentage = total == 0 ? 0 : (1000 * 100 * elapsed) / total;

        return new ProgressData(elapsed, total, percentage);
    }

    /**
     * Whole seconds between the given instant and now, truncated: 125400 ms gives "125".
     */
    private final String secondsSince(long millis) {
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - millis));
    }

    private static final Long toPercentage(ProgressData t) {
        return t.getPercentage();
    }

    /**
     * Accumulator for the position scan. When the new position differs from the previous one by
     * more than 5 seconds, progress is emitted at once, for example on a jump from 10 to 20.
     * Returning nextTime makes the new position the base for the next comparison.
     */
    private static final Float onPositionChanged(YoutubeCardViewModel this$0, float lastProgress, float nextTime) {
        if (Math.abs(lastProgress - nextTime) > 5) {
            this$0.progressDataSubject.d(this$0.createProgressData(nextTime));
        }
        return nextTime;
    }

    private static final void emitProgress(YoutubeCardViewModel this$0, Float elapsed) {
        b_2<ProgressData> subject = this$0.progressDataSubject;
        subject.d(this$0.createProgressData(elapsed.floatValue()));
    }

    /**
     * Multiplies stored progress by duration: 0.25 and 200s give a start position of 50s.
     */
    private static final Float computeStartPosition(Double progress, Float duration) {
        return (float) (progress * duration);
    }

    /**
     * Converts the scaled percentage back to 0–100: 25000 becomes 25.0 and sends an in-progress
     * report, while 92000 becomes 92.0 and completes the card.
     */
    private final void storeReports(ProgressData state) {
        final float endResult = ((float) state.getPercentage()) / 1000;

        // At 90% or more the card counts as completed. The repository is told about the card, plus
        // a training completion when the card belongs to a training.
        if (endResult >= 90f) {
            sendReport(reportFactory.createVideoCompleted(null, card.getGuid(),
                    card.getTrainingId(), card.getTaskId(), card.getPostId(), System.currentTimeMillis(), false,
                    state.getElapsed(), state.getTotal()));
            repository.completeCard(card);

            if (card.getTrainingId() != null) {
                repository.onTrainingCardCompleted();
                timber.log.Timber.d("storeReports: training card completed with state " + state + ", endResult = " + endResult);
            } else timber.log.Timber.d("storeReports: card completed with end result state " + state + ", endResult = " + endResult);
        } else if (endResult > 0) {
            sendReport(reportFactory.createVideoInProgress(null, card.getGuid(), card.getTrainingId(),
                    card.getTaskId(), card.getPostId(), System.currentTimeMillis(), false, state.getElapsed(),
                    state.getTotal()));
            timber.log.Timber.d("storeReports: card in progress with state " + state + ", endResult = " + endResult);
        }

        // Stored even when no report is sent, so a 0 result still reaches the Close Card event.
        this.endResult = endResult;
    }

    /**
     * Truncates toward zero: 12.3456 seconds becomes 12345 ms.
     */
    private final long toMillis(float time) {
        return (long) (time * 1000);
    }

    /**
     * A failed progress load falls back to starting from the beginning.
     */
    private static final void resetProgressOnError(YoutubeCardViewModel this$0, Throwable e) {
        this$0.progressSubject.d(0.0);
    }

    private static final void resetProgress(YoutubeCardViewModel this$0) {
        this$0.progressSubject.d(0.0);
    }

    @Override
    protected void trackCard(BasicCard it) {
        // A null card loads nothing, so no value is pushed into progressSubject.
        if (it != null) {
            final j_2 observable =
                    new j_2<>(taskRepository.cardProgress(MediaType.Video,
                            it.getTaskId(),
                            it.getTrainingId(),
                            it.getPostId(),
                            it.getGuid()))
                            .D(a_2.c()).v(a_2.c());

            final ok.g_2<Double> onSuccess = value -> progressSubject.d(value);
            final ok.g_2<Throwable> onError = e -> resetProgressOnError(YoutubeCardViewModel.this, e);
            // Success pushes the stored progress; error and completion push 0.0 instead. The
            // subscription is handed to addDisposable.
            addDisposable(observable.B(onSuccess, onError, () -> resetProgress(YoutubeCardViewModel.this)));
        }
    }

    /**
     * Emits progress at the full duration, which gives percentage 100000 and so a completed report
     * in storeReports. It also pushes the duration as the latest position.
     */
    public final void markCompleted() {
        final float duration = this.duration;
        progressDataSubject.d(createProgressData(duration));
        positionSubject.d(duration);
    }

    /**
     * Emits progress for the last position passed to setPosition, for example when playback pauses
     * or stops.
     */
    public final void emitCurrentProgress() {
        progressDataSubject.d(createProgressData(this.position));
    }

    public final n_2<Float> getStartPosition() {
        return startPosition;
    }

    /**
     * Binds the card and sends the opened report and analytics events before subscribing the two
     * chains. Both subscriptions are handed to addDisposable, so they end with the rest of the
     * view model's disposables.
     */
    public void openCard(YoutubeVideoCard card, mk.b_2 compositeDisposable) {
        super.bind(card, compositeDisposable);

        sendReport(reportFactory.createVideoOpened(null, card.getGuid(), card.getTrainingId(),
                card.getTaskId(), card.getPostId(), System.currentTimeMillis(), false));

        trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Video Card " + card.getLabel()));
        trackEvent("Open Card", Pair.create("Open Card - Type", "Video"),
                Pair.create("Open Card - Card Id", card.getGuid()),
                Pair.create("Open Card - Source", navigationSourceType.name()),
                Pair.create("Open Card - Initial Result", String.valueOf(initialResult)));

        addDisposable(
                progressDataSubject.z(YoutubeCardViewModel::toPercentage)
                        .M0(a_2.c())
                        .u0(a_2.c())
                        .H0(state -> this.storeReports(state))
        );
        // Large jumps in position are emitted right away by onPositionChanged. Every position that
        // reaches H0 is also emitted through emitProgress.
        addDisposable(
                n_2.of(positionSubject.scan((lastProgress, nextTime) -> YoutubeCardViewModel.onPositionChanged(YoutubeCardViewModel.this, lastProgress, nextTime)))
                        .W0(5, TimeUnit.SECONDS, a_2.a())
                        .M0(a_2.c()).u0(a_2.c())
                        .H0(elapsed -> emitProgress(YoutubeCardViewModel.this, elapsed))
        );
    }

    /**
     * Keeps the value for createProgressData and also pushes it for the startPosition calculation.
     */
    public final void setDuration(float duration) {
        this.duration = duration;
        this.durationSubject.d(duration);
    }

    public final void setPosition(float position) {
        this.position = position;
        this.positionSubject.d(position);
    }

    public final void setNavigationSourceType(BaseNavigationActivity.NavigationSection sourceType) {
        navigationSourceType = sourceType;
    }

    /**
     * Reads card and navigationSourceType, so it assumes openCard has already bound a card.
     */
    @Override
    protected void onCleared() {
        trackEvent("Close Card", Pair.create("Close Card - Type", "Video"),
                Pair.create("Close Card - Card Id", card.getGuid()),
                Pair.create("Close Card - Source", navigationSourceType.name()),
                Pair.create("Close Card - Initial Result", String.valueOf(initialResult)),
                Pair.create("Close Card - Result", String.valueOf(endResult)),
                Pair.create("Close Card - Time", secondsSince(startTime)));

        super.onCleared();
    }

    /**
     * One progress snapshot: elapsed and total in milliseconds, and percentage in thousandths of a
     * percent (100000 means complete). equals and hashCode compare all three fields.
     */
    private static final class ProgressData {
        private final long elapsed;
        private final long total;
        private final long percentage;

        public ProgressData(long elapsed, long total, long percentage) {
            this.elapsed = elapsed;
            this.total = total;
            this.percentage = percentage;
        }

        public final long getElapsed() {
            return elapsed;
        }

        public final long getPercentage() {
            return percentage;
        }

        public final long getTotal() {
            return total;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProgressData)) {
                return false;
            }
            ProgressData this_ = (ProgressData) other;

            if (this.elapsed != this_.elapsed) {
                return false;
            }
            if (this.total != this_.total) {
                return false;
            }
            return this.percentage == this_.percentage;
        }

        @Override
        public int hashCode() {
            return (Long.hashCode(this.elapsed) * 31 + Long.hashCode(this.total)) * 31 + Long.hashCode(this.percentage);
        }

        @Override
        public String toString() {
            return "ProgressData(elapsed=" + this.elapsed + ", total=" + this.total + ", percentage=" + this.percentage + ')';
        }
    }
}
