/*
 * Drives a media player built with ExoPlayer classes through a three-state machine of idle,
 * playing and paused, and reports readiness, pause, end, quality and speed to one PlayerListener.
 * playVideo sends a LoadRequest into the state machine. The idle and paused states forward it to
 * the playing state, whose onAttach loads the card's media through loadVideo. Player callbacks in
 * E0 switch between playing and paused, and b1 applies a seek that seekWhenLoaded deferred until a
 * duration was known. Quality and speed live in observable delegates, so each assignment notifies
 * the listener, and close returns to idle, which drops the player and the card.
 */
package app.video;

import android.content.Context;
import android.net.Uri;

import kotlin.properties.ReadWriteProperty;

import bd.f0_2;

import com.oblezo.domain.entity.cards.VideoCard;
import com.oblezo.domain.entity.quality.MediaQuality;
import com.oblezo.domain.entity.quality.comparator.DescVideoComparator;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dm.LongRange;

import kotlin.reflect.KProperty;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import logging.Logger;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.fenlevan.FenleVan.Attachment;

import ml.CollectionsKt;

import app.video2.VideoSpeed;

import ud.DefaultBandwidthMeter;
import ud.s_2;
import ud.t_2;

import vd.Util;

import player.PlayerQuality;
import player.PlayerSpeed;

import xl.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import xl.Reflection;

import zb.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import zb.Player;
import zb.Timeline;
import com.google.android.exoplayer2.Tracks;
import zb.o_2;

public final class VideoPlayer implements AutoCloseable, Player.Listener {

    /**
     * Handles passed to the delegates: index 0 is the quality property and index 1 the speed
     * property, matching getCurrentQuality, setQuality, getCurrentSpeed and setSpeed.
     */
    static final KProperty[] delegatedProperties = {
            Reflection.d(new MutablePropertyReference1Impl(VideoPlayer.class, "_currentQuality",
                    "get_currentQuality()Lcom/oblezo/domain/entity/quality/MediaQuality;", 0)),
            Reflection.d(new MutablePropertyReference1Impl(VideoPlayer.class, "_currentPlayBackSpeed",
                    "get_currentPlayBackSpeed()Lcom/oblezo/delivery/screens/video/VideoSpeed;", 0))};

    /**
     * onReady fires at the end of every playing-state onAttach, whether or not a video was loaded
     * there.
     */
    public interface PlayerListener {
        void onReady();

        void onQualityChanged(PlayerQuality quality);

        void onSpeedChanged(PlayerSpeed speed);

        void onPaused();

        void onEnded();
    }

    private final PlayerListener listener;
    /**
     * Five fixed speeds that are sent with every speed change; index 1 holds the 1x entry used as
     * defaultSpeed.
     */
    private final List<VideoSpeed> speedOptions = CollectionsKt.h(new VideoSpeed[]{
            new VideoSpeed(0.75F, "0.75"),
            new VideoSpeed(1F, "1"),
            new VideoSpeed(1.25F, "1.25"),
            new VideoSpeed(1.5F, "1.5"),
            new VideoSpeed(2F, "2")
    });
    /**
     * Field initializers run before the constructor body, so this value is already set when the
     * speed delegate is created with it.
     */
    private final VideoSpeed defaultSpeed = speedOptions.get(1);

    /**
     * The quality delegate starts at null until loadVideo sets a value; changeQuality treats that
     * null as nothing loaded and returns.
     */
    private final ReadWriteProperty qualityDelegate;
    private final ReadWriteProperty speedDelegate;
    private final DefaultBandwidthMeter bandwidthMeter;
    private final ExtractorsFactory extractorsFactory;
    private final t_2.b_2 trackSelectionFactory;
    private final s_2.a_2 dataSourceFactory;
    private final f0_2.b_2 mediaSourceFactory;
    /**
     * Assigned only by initPlayer and set to null by the idle state's onAttach; each reader here
     * either checks for null or, in requirePlayer, throws.
     */
    private o_2 player;
    private final PlayerStateMachine stateMachine;
    private final Attachment idleState;
    private final Attachment playingState;
    private final Attachment pausedState;
    private VideoCard currentCard;
    /**
     * Set from the playback state in E0 and cleared when the paused state attaches; changeQuality
     * carries it over to the new source.
     */
    private boolean isReady;
    /**
     * Seek deferred by seekWhenLoaded; b1 takes it and clears it in one step.
     */
    private SeekRequest pendingSeek;

    /**
     * Builds the bandwidth meter and the factory chain ending in mediaSourceFactory, defines the
     * three states, attaches idle and then creates the player.
     */
    public VideoPlayer(Context context, PlayerListener actionListener) {
        Intrinsics.g(context, "context");
        Intrinsics.g(actionListener, "actionListener");

        this.listener = actionListener;
        // Both observers receive this instance so they can reach the listener, the player, the
        // current card and the speed options.
        this.qualityDelegate = new QualityObserver(null, this);
        this.speedDelegate = new SpeedObserver(defaultSpeed, this);

        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(context).a();
        Intrinsics.f(defaultBandwidthMeter, "Builder(context).build()");
        this.bandwidthMeter = defaultBandwidthMeter;
        this.extractorsFactory = new DefaultExtractorsFactory();
        t_2.b_2 factory = new t_2.b_2()
                .d(Util.h0(context, "com.example.player"))
                .c(defaultBandwidthMeter);
        Intrinsics.f(factory, "Factory()\n        .setUs…er(defaultBandwidthMeter)");
        this.trackSelectionFactory = factory;
        this.dataSourceFactory = new s_2.a_2(context.getApplicationContext(), trackSelectionFactory);
        this.mediaSourceFactory = new f0_2.b_2(dataSourceFactory, extractorsFactory);
        this.stateMachine = new PlayerStateMachine();
        // Idle state: calls stop, D and a on any existing player, then drops both the player and
        // the current card.
        this.idleState = new Attachment() {
            @Override
            public void onAttach(Object event) {
                super.onAttach(event);
                Player localSimpleExoPlayer = VideoPlayer.this.player;
                if (localSimpleExoPlayer != null) {
                    localSimpleExoPlayer.stop();
                    localSimpleExoPlayer.D();
                    localSimpleExoPlayer.a();
                }
                VideoPlayer.this.player = null;
                VideoPlayer.this.currentCard = null;
            }

            @Override
            public void onEvent(Object event) {
                Intrinsics.g(event, "event");
                super.onEvent(event);

                // Only a LoadRequest leaves idle, and the same event is handed on so the playing
                // state can load the requested card.
                if (event instanceof VideoPlayer.LoadRequest) {
                    VideoPlayer.this.stateMachine.replaceChild(VideoPlayer.this.playingState, event);
                }
            }

            @Override
            public String toString() {
                return "videoStateIdle";
            }
        };
        this.playingState = new Attachment() {
            @Override
            public void onAttach(Object event) {
                super.onAttach(event);
                // The branch is chosen from the existing player's i(). State 3, which E0 treats as
                // ready, only triggers G(true). State 4, which the paused state treats as ended,
                // triggers o(0L), the call seekTo uses, and then G(true). Any other value,
                // including no player at all, loads the request's card.
                Integer playbackState;
                Player localSimpleExoPlayer = VideoPlayer.this.player;
                if (localSimpleExoPlayer != null) {
                    playbackState = localSimpleExoPlayer.i();
                } else {
                    playbackState = null;
                }
                Player localSimpleExoPlayer3;
                if (playbackState != null && playbackState == 3) {
                    localSimpleExoPlayer3 = VideoPlayer.this.player;
                    if (localSimpleExoPlayer3 != null) {
                        localSimpleExoPlayer3.G(true);
                    }
                } else {
                    if (playbackState != null && playbackState == 4) {
                        localSimpleExoPlayer3 = VideoPlayer.this.player;
                        if (localSimpleExoPlayer3 != null) {
                            localSimpleExoPlayer3.o(0L);
                        }
                        localSimpleExoPlayer3 = VideoPlayer.this.player;
                        if (localSimpleExoPlayer3 != null) {
                            localSimpleExoPlayer3.G(true);
                        }
                    } else {
                        // Any other event, or a card with an empty content list, loads nothing,
                        // yet onReady below still fires.
                        Object object1 = event;
                        if (!(object1 instanceof VideoPlayer.LoadRequest)) {
                            object1 = null;
                        }
                        Object localObject2 = object1;
                        if (localObject2 != null) {
                            VideoPlayer.LoadRequest request = (VideoPlayer.LoadRequest) localObject2;
                            if (!request.getCard().getVideoContent().isEmpty()) {
                                VideoPlayer.this.loadVideo(
                                        request.getCard(),
                                        request.getQuality(),
                                        request.getSpeed());
                                localSimpleExoPlayer3 = VideoPlayer.this.player;
                                if (localSimpleExoPlayer3 != null) {
                                    localSimpleExoPlayer3.G(true);
                                }
                            }
                        }
                    }
                }
                VideoPlayer.this.listener.onReady();
            }

            @Override
            public void onEvent(Object event) {
                Intrinsics.g(event, "event");
                super.onEvent(event);
                // Compares whole cards with Intrinsics.b rather than isCurrentCard. A request for
                // the held card is ignored. A different card first goes through idle, which clears
                // the player and the card, and then this state replaces it again with the same
                // event.
                if ((event instanceof VideoPlayer.LoadRequest) && !Intrinsics.b(VideoPlayer.this.currentCard, ((VideoPlayer.LoadRequest) event).getCard())) {
                    VideoPlayer.this.stateMachine.replaceChild(VideoPlayer.this.idleState, event);
                    VideoPlayer.this.stateMachine.replaceChild(this, event);
                }
            }

            @Override
            public String toString() {
                return "videoStatePlaying";
            }
        };
        this.pausedState = new Attachment() {
            @Override
            public void onAttach(Object event) {
                super.onAttach(event);
                // isReady is cleared here even when E0 has just set it to true before choosing
                // this state.
                VideoPlayer.this.isReady = false;

                Player localSimpleExoPlayer = VideoPlayer.this.player;
                // With no player, ended is false, so the pause branch runs and only onPaused
                // reaches the listener.
                boolean ended = localSimpleExoPlayer != null && localSimpleExoPlayer.i() == 4;
                if (ended) {
                    VideoPlayer.this.listener.onEnded();
                } else {
                    localSimpleExoPlayer = VideoPlayer.this.player;
                    if (localSimpleExoPlayer != null) {
                        localSimpleExoPlayer.G(false);
                    }
                    VideoPlayer.this.listener.onPaused();
                }
            }

            @Override
            public void onEvent(Object event) {
                Intrinsics.g(event, "event");
                super.onEvent(event);
                // A LoadRequest hands control to the playing state together with that event.
                if (event instanceof VideoPlayer.LoadRequest) {
                    VideoPlayer.this.stateMachine.replaceChild(VideoPlayer.this.playingState, event);
                }
            }

            @Override
            public String toString() {
                return "videoStatePaused";
            }
        };
        // Idle is attached before initPlayer, and idle's onAttach sets player to null.
        this.stateMachine.attach(idleState);
        initPlayer(context);
    }

    /**
     * Creates the player with an adaptive track selector and gives it the speed currently held by
     * the delegate, which is defaultSpeed at construction. It passes this object, a
     * Player.Listener, to u before storing the player in the field.
     */
    private void initPlayer(Context context) {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(
                10000,
                25000,
                25000,
                0.7F);
        DefaultTrackSelector localDefaultTrackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
        o_2 player2 = new o_2.b_2(context)
                .n(localDefaultTrackSelector)
                .l(10000L)
                .m(10000L)
                .f();
        player2.c(new PlaybackParameters(getCurrentSpeed().getSpeed()));
        player2.u(this);
        player = player2;
    }

    /**
     * The id helpers return the held card's id, or null when there is no card; isCurrentCard is
     * their only caller.
     */
    private String currentPostId() {
        VideoCard localVideoCard = currentCard;
        return localVideoCard != null ? localVideoCard.getPostId() : null;
    }

    private String currentTaskId() {
        VideoCard localVideoCard = currentCard;
        return localVideoCard != null ? localVideoCard.getTaskId() : null;
    }

    private String currentTrainingId() {
        VideoCard localVideoCard = currentCard;
        return localVideoCard != null ? localVideoCard.getTrainingId() : null;
    }

    private VideoSpeed getCurrentSpeed() {
        return (VideoSpeed) speedDelegate.getValue(this, delegatedProperties[1]);
    }

    private MediaQuality getCurrentQuality() {
        return (MediaQuality) qualityDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * True only when a card is held and the given card matches it on guid, post id, training id
     * and task id, each compared with Intrinsics.b; no other card field is compared.
     */
    private boolean isCurrentCard(VideoCard videoCard) {
        boolean bool = false;
        VideoCard localVideoCard = currentCard;
        if (localVideoCard != null) {
            String guid = videoCard.getGuid();
            VideoCard localVideoCard2 = currentCard;
            if (Intrinsics.b(guid, localVideoCard2 != null ? localVideoCard2.getGuid() : null)
                    && Intrinsics.b(videoCard.getPostId(), currentPostId())
                    && Intrinsics.b(videoCard.getTrainingId(), currentTrainingId())
                    && Intrinsics.b(videoCard.getTaskId(), currentTaskId())) {
                bool = true;
            }
        }
        return bool;
    }

    /**
     * Calls stop and p, then i0 with the source and reset flag, then l. loadVideo passes true,
     * while changeQuality passes false and restores its position afterwards. With no player this
     * does nothing.
     */
    private void setMediaSource(bd.s_2 source, boolean reset) {
        o_2 localSimpleExoPlayer = player;
        if (localSimpleExoPlayer != null) {
            localSimpleExoPlayer.stop();
            localSimpleExoPlayer.p();
            localSimpleExoPlayer.i0(source, reset);
            localSimpleExoPlayer.l();
        }
    }

    // Seeks to the given fraction of the duration unless the current position is already within the tolerance.
    private void seekToFraction(long duration, double fraction, long tolerance) {
        // A duration of 0, which getDuration returns when there is no player, skips the seek
        // entirely.
        if (duration > 0L) {
            // Example: a duration of 60000 ms and a fraction of 0.25 give 15000; the cast
            // truncates, so 0.3333 of 1000 gives 333.
            long position = (long) (duration * fraction);

            // The window runs from the current position minus tolerance to the current position
            // plus tolerance, for example 14500..15500 for a position of 15000 and a tolerance of
            // 500.
            if (!new LongRange(getCurrentPosition() - tolerance, getCurrentPosition() + tolerance).g(position)) {
                seekTo(position);
            }
        }
    }

    /**
     * Makes videoCard current and starts its media: it picks a quality, sets the speed, builds a
     * MediaItem from the quality URL, swaps the source with reset and stores the quality.
     */
    private void loadVideo(
      VideoCard videoCard,
      MediaQuality quality,
      VideoSpeed speed
    ) {
        // Sorts the list returned by getVideoContent with DescVideoComparator before any fallback
        // choice, so the fallback comes from the sorted order.
        Collections.sort(videoCard.getVideoContent(), new DescVideoComparator());
        List<MediaQuality> videoContent = videoCard.getVideoContent();

        // A null quality, or one this card does not offer, such as one remembered from another
        // card, is replaced. The first entry whose version is "480p" is used, and otherwise the
        // result of CollectionsKt.x on the sorted list.
        if (quality == null || !videoContent.contains(quality))
        {
            MediaQuality fastestQuality = null;
            Iterator<MediaQuality> iterator = videoContent.iterator();
            while (iterator.hasNext())
            {
                MediaQuality item = iterator.next();
                if (Intrinsics.b(item.getVersion(), "480p"))
                {
                    fastestQuality = item;
                    break;
                }
            }

            if (fastestQuality != null)
            {
                quality = fastestQuality;
            } else {
                quality = CollectionsKt.x(videoContent);
            }
        }

        // currentCard is set before setQuality so that QualityObserver reports this card's content
        // list; a null speed falls back to defaultSpeed.
        currentCard = videoCard;
        VideoSpeed localVideoSpeed1 = speed;
        setSpeed(localVideoSpeed1 != null ? localVideoSpeed1 : defaultSpeed);
        MediaItem mediaItem = new MediaItem.Builder().e(Uri.parse(quality != null ? quality.getUrl() : null)).a();
        Intrinsics.f(mediaItem, "Builder()\n              …\n                .build()");

        f0_2 mediaSource = mediaSourceFactory.b(mediaItem);
        Intrinsics.f(mediaSource, "mediaSourceFactory.createMediaSource(mediaItem)");

        setMediaSource(mediaSource, true);
        setQuality(quality);
    }

    private void setSpeed(VideoSpeed speed) {
        speedDelegate.setValue(this, delegatedProperties[1], speed);
    }

    /**
     * Static accessors that let QualityObserver and SpeedObserver reach private state.
     */
    public static PlayerListener accessListener(VideoPlayer videoPlayer) {
        return videoPlayer.listener;
    }

    public static List<VideoSpeed> accessSpeedOptions(VideoPlayer videoPlayer) {
        return videoPlayer.speedOptions;
    }

    public static VideoCard accessCurrentCard(VideoPlayer videoPlayer) {
        return videoPlayer.currentCard;
    }

    public static o_2 accessPlayer(VideoPlayer videoPlayer) {
        return videoPlayer.player;
    }

    /**
     * Only dispatches a LoadRequest; the current state decides whether anything loads, and the
     * playing state acts only on a different card.
     */
    public final void playVideo(
            VideoCard videoCard,
            MediaQuality quality,
            VideoSpeed speed) {
        stateMachine.dispatchEvent(new LoadRequest(videoCard, quality, speed));
    }

    /**
     * Keeps the position and readiness when switching quality. It returns early with no player,
     * with no quality set yet, or with the same quality. Otherwise it loads the new URL without
     * reset, calls o with the captured position and G with the captured flag, and then stores the
     * quality; at 42000 ms while ready, for example, it gives o(42000) and G(true).
     */
    public final void changeQuality(MediaQuality quality) {
        if (player == null) {
            return;
        }

        MediaQuality currentQuality;
        currentQuality = getCurrentQuality();
        if (currentQuality == null || Intrinsics.b(currentQuality, quality)) {
            return;
        }

        // Captured before setMediaSource replaces the source, so both values belong to the old
        // source.
        boolean isReady1;
        isReady1 = isReady();
        Player player1;
        player1 = player;

        long currentPosition1;
        if (player1 != null)
        {
            currentPosition1 = player1.h0();
        } else {
            currentPosition1 = 0L;
        }

        MediaItem mediaItem = new MediaItem.Builder().e(Uri.parse(quality.getUrl())).a();
        Intrinsics.f(mediaItem, "Builder()\n            .s…rl))\n            .build()");

        f0_2 mediaSource = mediaSourceFactory.b(mediaItem);
        Intrinsics.f(mediaSource, "mediaSourceFactory.createMediaSource(mediaItem)");

        setMediaSource(mediaSource, false);

        Player player2 = player;
        if (player2 != null) {
            player2.o(currentPosition1);
        }

        Player player3 = player;
        if (player3 != null) {
            player3.G(isReady1);
        }

        setQuality(quality);
    }

    private void setQuality(MediaQuality quality) {
        qualityDelegate.setValue(this, delegatedProperties[0], quality);
    }

    /**
     * Only state 3 sets isReady, and it then attaches paused or playing according to
     * playWhenReady; any other state clears isReady. State 4 while playing is the current child
     * attaches paused, whose onAttach rechecks i() to choose onEnded over onPaused.
     */
    @Override
    public void E0(boolean playWhenReady, int playbackState) {
        isReady = playbackState == 3;
        if (isReady())
        {
            PlayerStateMachine localPlayerStateMachine = stateMachine;
            if (!playWhenReady) {
                localPlayerStateMachine.attach(pausedState);
            }
            else
            {
                localPlayerStateMachine.attach(playingState);
            }
        }

        if ((playbackState == 4) && Intrinsics.b(stateMachine.getChild(), playingState)) {
            stateMachine.attach(pausedState);
        }
    }

    /**
     * Seeks right away when getDuration is positive. Otherwise the request is stored for the
     * current card, so b1 can apply it once a timeline supplies a duration; without a card any
     * earlier pending seek is dropped. Example: fraction 0.5 before loading stores
     * SeekRequest(card, 0.5, tolerance).
     */
    public final void seekWhenLoaded(double fraction, long tolerance) {
        long l = getDuration();
        if (l > 0L) {
            seekToFraction(l, fraction, tolerance);
        } else {
            VideoCard videoCard;
            videoCard = currentCard;
            if (videoCard != null)
            {
                pendingSeek = new SeekRequest(videoCard, fraction, tolerance);
            } else {
                pendingSeek = null;
            }
        }
    }

    private void resetToIdle() {
        stateMachine.attach(idleState);
    }

    /**
     * Closing only attaches idle; the player is cleared there, and requirePlayer throws after
     * that.
     */
    @Override
    public void close() {
        resetToIdle();
    }

    /**
     * Returns h0 of the player, or 0 when there is no player.
     */
    public final long getCurrentPosition() {
        long currentPosition;
        Player player = this.player;
        if (player != null) {
            currentPosition = player.h0();
        } else {
            currentPosition = 0L;
        }

        return currentPosition;
    }

    /**
     * Returns W of the player, or 0 when there is no player; seekWhenLoaded and seekToFraction
     * treat 0 as an unknown duration.
     */
    public final long getDuration() {
        long duration;
        Player player = this.player;
        if (player != null) {
            duration = player.W();
        } else {
            duration = 0L;
        }

        return duration;
    }

    /**
     * Throws IllegalArgumentException instead of returning null, for example after close has run.
     */
    public final o_2 requirePlayer() {
        o_2 player = this.player;
        if (player == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return player;
    }

    @Override
    public void H0(Tracks tracks) {
        // Track changes are not handled.
    }

    @Override
    public void K(int value) {
        // Not handled.
    }

    public final boolean isReady() {
        return isReady;
    }

    /**
     * Attaches the paused state directly, which clears isReady and calls G(false) unless i() is 4.
     */
    public final void pause() {
        stateMachine.attach(pausedState);
    }

    /**
     * Passes the absolute position in milliseconds to o, and does nothing when there is no player.
     */
    public final void seekTo(long positionMs) {

        if (player != null) {
            player.o(positionMs);
        }
    }

    /**
     * Handles only reason 1, and only when timeline.q() is false and the duration is positive;
     * otherwise any pending seek is kept for a later call. The request is cleared before use, so
     * it runs at most once, and it is dropped without seeking if isCurrentCard no longer matches
     * its card.
     */
    @Override
    public void b1(Timeline timeline, int reason) {
        Intrinsics.g(timeline, "timeline");
        Player.Listener.super.b1(timeline, reason);
        if (reason == 1) {
            long duration = getDuration();
            if ((!timeline.q()) && duration > 0L)
            {
                SeekRequest request = pendingSeek;
                pendingSeek = null;
                if (request != null)
                {
                    VideoCard card;
                    card = request.getCard();
                    if (card != null && isCurrentCard(card)) {
                        seekToFraction(duration, request.getFraction(), request.getTolerance());
                    }
                }
            }
        }
    }

    /**
     * Only logs; the speed itself is applied by SpeedObserver.
     */
    @Override
    public void j(PlaybackParameters playbackParameters) {
        Logger.log("onPlaybackParametersChanged: " + playbackParameters);
    }

    @Override
    public void w(int value) {
        // Not handled.
    }

    public final void setVolume(float volume) {
        Player player = this.player;
        if (player != null) {
            player.f(volume);
        }
    }

    /**
     * Goes through the speed delegate, so SpeedObserver applies the speed to the player and
     * notifies the listener.
     */
    public final void setPlaybackSpeed(VideoSpeed videoSpeed) {
        Intrinsics.g(videoSpeed, "videoSpeed");
        setSpeed(videoSpeed);
    }

    /**
     * Returns true after loading a new card and false for the current card. For the current card
     * the passed quality and speed are only logged. The held quality and speed are assigned again,
     * which still runs both observers' afterChange and notifies the listener once more.
     */
    public final boolean changeVideo(
            VideoCard videoCard,
            MediaQuality quality,
            VideoSpeed speed) {
        boolean result = false;

        boolean isCurrent = isCurrentCard(videoCard);
        if (isCurrent) {

            Logger.log("changeVideo: old sq=" + quality + ", ss=" + speed);
            setQuality(getCurrentQuality());
            setSpeed(getCurrentSpeed());
        } else {
            Logger.log("changeVideo: new sq=" + quality + ", ss=" + speed);
            loadVideo(videoCard, quality, speed);
            result = true;
        }
        return result;
    }

    /**
     * Event that playVideo sends; the card is required, while quality and speed may be null and
     * are resolved in loadVideo.
     */
    private static final class LoadRequest {

        private final VideoCard card;
        private final MediaQuality quality;
        private final VideoSpeed speed;

        public LoadRequest(
          VideoCard videoCard,
          MediaQuality quality,
          VideoSpeed speed
        ) {

            Intrinsics.g(videoCard, "videoCard");
            this.card = videoCard;
            this.quality = quality;
            this.speed = speed;
        }

        public final VideoCard getCard() {
            return card;
        }

        public final MediaQuality getQuality() {
            return quality;
        }

        public final VideoSpeed getSpeed() {
            return speed;
        }
    }

    /**
     * Deferred seek tied to the card that was current when it was created, so that b1 can drop it
     * if the card has changed since.
     */
    private static final class SeekRequest {
        private final VideoCard card;
        private final double fraction;
        private final long tolerance;

        public SeekRequest(VideoCard videoCard, double fraction, long tolerance) {
            Intrinsics.g(videoCard, "videoCard");
            this.card = videoCard;
            this.fraction = fraction;
            this.tolerance = tolerance;
        }

        public final VideoCard getCard() {
            return card;
        }

        public final double getFraction() {
            return fraction;
        }

        public final long getTolerance() {
            return tolerance;
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
