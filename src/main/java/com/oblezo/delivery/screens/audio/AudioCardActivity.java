/*
 * Displays one audio card and its player controls. initScreen reads the card and the source
 * section from the launching intent, binds the label, description, image, hashtags, like, favorite
 * and share views, and sends play and seek actions to the inherited audioServiceDelegate. Playback
 * state arrives from the view model as a stream keyed by a hash of the card and its training, task
 * and post ids. That state drives the seek bar, time labels, play icon and speed label. Analytics
 * events go out on load, open and close; the close event uses the open time recorded in
 * initScreen.
 */
package com.oblezo.delivery.screens.audio;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.AudioCard;

import app.content.TextFormatter;
import app.ui.binding.AudioActivityBinding;
import app.events.AudioStateEvent;
import app.ui.helpers.CardImageBinderKt;
import app.ui.helpers.HashUtilsKt;
import app.ui.helpers.HashtagBinderKt;
import app.ui.helpers.StringUtils;
import hl.Schedulers;
import ii.a_2;
import kotlin.Unit;
import lk.AndroidSchedulers;
import navigation.Router;
import app.ui.LikesFavoritesBinder;
import app.ui.SubscriptionsKt;
import yf.l_2;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ru.oblezo.bmwstart.R;

public class AudioCardActivity extends BaseNavigationActivity {

    /**
     * Filled from the view model only in onDestroy, and reported as the close event's result.
     */
    private int finalResult = 0;
    /**
     * True while the user drags the seek bar, so incoming state events do not pull the thumb away
     * from the finger.
     */
    private boolean isSeeking = false;
    private long openTimeMillis;
    private long closeTimeMillis;
    private AudioCard card;
    private AudioActivityBinding binding;
    private AudioViewModel viewModel;

    Router screenRouter;
    ViewModelProvider.Factory viewModelFactory;
    TextFormatter textFormatter;
    LikesFavoritesBinder likeFavoriteBinder;

    /**
     * Injection must come before the next line, which dereferences textFormatter; links clicked in
     * formatted text then go to openDeepLink.
     */
    public AudioCardActivity() {
        SkillcupApp.getAppComponent().inject(this);
        this.textFormatter.setLinkClickListener(this::openDeepLink);
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        binding = AudioActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both launch helpers put the card under this key; requireNonNull checks only the intent,
        // not the extra.
        this.card = (AudioCard) Objects.requireNonNull(getIntent()).getSerializableExtra("com.oblezo.key_audio_card");

        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(AudioViewModel.class);

        l_2.k(card);
        l_2.k(viewModel);
        viewModel.trackEvent("Loaded Screen",
                Pair.create("Loaded Screen - Title", "Audio Card " + card.getLabel())
        );
        // Start of the time-on-screen measurement that onDestroy subtracts from.
        openTimeMillis = System.currentTimeMillis();
        // The source section may be absent, in which case the event sends null as its source.
        BaseNavigationActivity.NavigationSection sourceType = (BaseNavigationActivity.NavigationSection) getIntent().getSerializableExtra(
                "com.oblezo.source_type");
        viewModel.trackEvent("Open Card",
                Pair.create("Open Card - Type", "Audio"),
                Pair.create("Open Card - Card Id", card.getGuid()),
                Pair.create("Open Card - Source", sourceType != null ? sourceType.name() : null),
                Pair.create("Open Card - Initial Result", String.valueOf(0))
        );
        // These ids are read once and reused by the control callbacks and by the media hash below.
        String trainingId = card.getTrainingId();
        String taskId = card.getTaskId();
        String postId = card.getPostId();

        viewModel.loadCard(card, destroyDisposables);

        addDestroyDisposable(
                a_2.a(binding.backButton)
                        .H0(this::closeScreen)
        );
        CardImageBinderKt.bindImageWhenLaidOut(binding.image, card, binding.debugImageInfo.textView);
        binding.image.setOnClickListener(this::onRetryClicked);
        binding.label.setText(card.getLabel());
        textFormatter.setHtmlText(binding.typeText, card.getDescription());

        binding.controls.playButton.setOnClickListener(view -> onPlayClicked(postId, trainingId, taskId, view));
        binding.controls.speed.setOnClickListener(view -> onShareClicked(postId, trainingId, taskId, view));
        binding.controls.speed.setText(StringUtils.stripTrailingZeros(String.valueOf(1f)));

        // Minutes and the seconds remainder come from milliseconds: 125000 ms gives 2 and 125 % 60
        // = 5, shown as "02:05". Minutes do not wrap, so 3900000 ms shows "65:00".
        binding.controls.totalTime.setText(String.format(Locale.US,
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(card.getAudioDuration()),
                TimeUnit.MILLISECONDS.toSeconds(card.getAudioDuration()) % 60
        ));
        // The seek bar works in milliseconds, the same unit as the elapsed time written in
        // onPlayerStateChanged.
        binding.controls.seekBar.setMax((int) card.getAudioDuration());
        binding.controls.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags refresh the label here; progress set from playback is labelled
                // by onPlayerStateChanged itself.
                if (fromUser) {
                    updateTimeLabel(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent once, when the touch ends, with the final position in
                // milliseconds. isSeeking is cleared afterwards so the next state event moves the
                // bar again.
                audioServiceDelegate.onAudioSeeked(card, postId, trainingId, taskId, seekBar.getProgress());
                isSeeking = false;
            }
        });

        // Key of the audio track played on this screen
        int mediaHashCode = HashUtilsKt.combineHashCodes(card.getGuid(), card.getAudioLink(), trainingId, taskId, postId);
        // Progress is observed under that hash and each event goes to onPlayerStateChanged; the
        // subscription is registered through addDestroyDisposable like the others.
        addDestroyDisposable(
                viewModel.observeProgress(mediaHashCode)
                        .M0(Schedulers.c())
                        .u0(AndroidSchedulers.a())
                        .H0(this::onPlayerStateChanged)
        );

        if (card.isLikable()) {
            likeFavoriteBinder.bindLike(
                    binding.likesFavoritesView,
                    card,
                    likeCallback());
        }
        if (card.isFavoritable()) {
            likeFavoriteBinder.bindFavorite(
                    binding.likesFavoritesView,
                    card,
                    favoriteCallback());
        }
        // The whole social row is hidden when the card is neither likable nor favoritable.
        binding.likesFavoritesView.setVisibility(isSocialEnabled() ? View.VISIBLE : View.GONE);

        // Hashtag clicks carry the screen's source section so the view model can map it to a feed
        // item type before saving the link.
        HashtagBinderKt.bindHashtags(
                binding.hashtags,
                card,
                this,
                (link) -> this.openCardLink(sourceType, link));

        setupShareActions();

        getLifecycle().addObserver(viewModel);
    }

    /**
     * Share subscriptions exist only for shareable cards: deep-link errors go to showReason, share
     * state goes to the indicator view and generated URLs go to shareText. For other cards the
     * indicator is hidden.
     */
    private void setupShareActions() {
        if (card.isShareable()) {
            addDestroyDisposable(SubscriptionsKt.subscribeDeepLinkError(viewModel, this::showReason));

            addDestroyDisposable(SubscriptionsKt.bindShareState(viewModel, binding.shareIndicatorView));

            addDestroyDisposable(SubscriptionsKt.subscribeDeepLinkUrl(viewModel, this::shareText));
        } else {
            binding.shareIndicatorView.setVisibility(View.GONE);
        }
    }

    private boolean isSocialEnabled() {
        return card.isLikable() || card.isFavoritable();
    }

    /**
     * Null links are ignored; the screen name is passed along to the resolver.
     */
    private void openDeepLink(String deepLink) {
        if (deepLink != null) {
            DeepLinkResolverActivity.Companion.start(this, deepLink, getAnalyticsScreenName());
        }
    }

    private void closeScreen(Object o) {
        onBackPressed();
    }

    private void onRetryClicked(View view) {
        viewModel.prefetchImage();
    }

    private void onPlayClicked(String postId, String trainingId, String taskId, View view) {
        audioServiceDelegate.onAudioStarted(card, postId, trainingId, taskId);
    }

    private void onShareClicked(String postId, String trainingId, String taskId, View view) {
        onAudioFinished(card, postId, trainingId, taskId);
    }

    /**
     * Progress and the elapsed label update only while the user is not dragging. ERROR shows a
     * toast and returns before the speed label is touched, SPEED changes only the speed label, and
     * any unlisted state throws.
     */
    private void onPlayerStateChanged(AudioStateEvent state) {
        if (!isSeeking) {
            binding.controls.seekBar.setProgress((int) (state.getElapsed()));
            updateTimeLabel(state.getElapsed());
        }

        switch (state.getState()) {
            case PLAYING:
                binding.controls.playButton.setImageResource(R.drawable.ic_player_pause);
                break;
            case PAUSED:
            case IDLE:
                binding.controls.playButton.setImageResource(R.drawable.ic_player_play);
                break;
            case ERROR:
                binding.controls.playButton.setImageResource(R.drawable.ic_player_play);
                Toast.makeText(this, R.string.toast_audio_error, Toast.LENGTH_SHORT).show();
                return;
            case SPEED:
                break;
            default:
                throw new RuntimeException("Not implemented!");
        }
        binding.controls.speed.setText(StringUtils.stripTrailingZeros(String.valueOf(state.getSpeed())));
    }

    /**
     * Returns Unit.INSTANCE so the method fits the Kotlin function type that bindHashtags takes.
     */
    private Unit openCardLink(BaseNavigationActivity.NavigationSection sourceType, String link) {
        app.content.FeedItemType source = viewModel.sourceFor(sourceType);
        viewModel.saveSource(source,link);
        return Unit.INSTANCE;
    }

    private void onFavoriteToggled(IFavoritable card) {
        viewModel.toggleFavorite(card);
    }

    private void onLikeToggled(ILikable card) {
        viewModel.toggleLike(card);
    }

    @Override
    public void onBackPressed() {
        // A stop request is sent on leaving only when the intent carries a training guid;
        // otherwise no stop is requested.
        if (getIntent().getStringExtra("com.oblezo.training_guid") != null) {
            viewModel.stopPlayback();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Time spent is truncated to whole seconds: opening at 1000 ms and closing at 91500 ms
        // gives 90500 ms, sent as "90". Initial Result is always "0" in both the open and close
        // events.
        BaseNavigationActivity.NavigationSection sourceType = (BaseNavigationActivity.NavigationSection) getIntent().getSerializableExtra(
                "com.oblezo.source_type");
        closeTimeMillis = System.currentTimeMillis();
        String timeSpentInSeconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(closeTimeMillis - openTimeMillis));
        finalResult = viewModel.getPlaybackPosition();
        viewModel.trackEvent("Close Card",
                Pair.create("Close Card - Type", "Audio"),
                Pair.create("Close Card - Card Id", card.getGuid()),
                Pair.create("Close Card - Source", sourceType != null ? sourceType.name() : null),
                Pair.create("Close Card - Initial Result", String.valueOf(0)),
                Pair.create("Close Card - Result", String.valueOf(finalResult)),
                Pair.create("Close Card - Time", timeSpentInSeconds)
        );
        // The formatter is cleared before the superclass tears the screen down.
        textFormatter.clear();
        super.onDestroy();
    }

    public static void launch(Context from, AudioCard card, BaseNavigationActivity.NavigationSection sourceType) {
        android.content.Intent intent = new android.content.Intent(from, AudioCardActivity.class);
        intent.putExtra("com.oblezo.key_audio_card", card);
        intent.putExtra("com.oblezo.source_type", sourceType);
        from.startActivity(intent);
    }

    public static void launchWithTransition(Context from,
                                            AudioCard card,
                                            androidx.core.util.Pair<View, String> iconPair,
                                            androidx.core.util.Pair<View, String> titlePair,
                                            androidx.core.util.Pair<View, String> durationPair,
                                            BaseNavigationActivity.NavigationSection sourceType
    ) {
        android.content.Intent intent = new android.content.Intent(from, AudioCardActivity.class);
        intent.putExtra("com.oblezo.key_audio_card", card);
        // Only the transition names are sent, in icon, title, duration order; the views themselves
        // stay with the caller.
        intent.putExtra("com.oblezo.shared_elements_names", new String[]{iconPair.second, titlePair.second, durationPair.second});
        intent.putExtra("com.oblezo.source_type", sourceType);
        from.startActivity(intent);
    }

    private Consumer<IFavoritable> favoriteCallback() {
        return this::onFavoriteToggled;
    }

    private Consumer<ILikable> likeCallback() {
        return this::onLikeToggled;
    }

    /**
     * Uses the same mm:ss format as the total time, so 61000 ms shows "01:01".
     */
    private void updateTimeLabel(long progress) {
        binding.controls.elapsedTime.setText(String.format(Locale.US,
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(progress),
                TimeUnit.MILLISECONDS.toSeconds(progress) % 60));
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "AudioCardActivity";
    }
}
