/*
 * Shows an open-question card passed in the intent, with its image, text, reply and comments
 * buttons, likes and favorites, hashtags and sharing. initScreen reads the card and the navigation
 * source, opens the card in OpenQuestionViewModel and wires each view to either the view model or
 * the injected study store. Comment statistics from the view model decide the text of the comments
 * button. Opening is tracked 500 ms after setup and closing in onBackPressed, together with the
 * time spent between them; the back image also ends in onBackPressed, so both exits record the
 * close event.
 */
package com.oblezo.delivery.screens.openquestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.core.view.f0_2;
import androidx.lifecycle.ViewModelProvider;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.OpenQuestionCard;

import app.ui.binding.OpenQuestionBinding;

import app.engagement.ForwardingStudyStore;
import app.engagement.FeedRepository;
import app.engagement.FavoriteRepository;
import app.engagement.AnalyticsTracker;

import app.content.TextFormatter;
import app.ui.LikesFavoritesBinder;
import app.ui.SubscriptionsKt;
import app.ui.helpers.HashtagBinderKt;
import app.ui.helpers.CardImageBinderKt;

import ii.a_2;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import ru.oblezo.bmwstart.R;

import com.google.common.base.Preconditions;

import hl.Schedulers;
import lk.AndroidSchedulers;

public class OpenQuestionCardActivity extends BaseNavigationActivity {

    @Inject
    ForwardingStudyStore studyStore;
    @Inject
    FavoriteRepository cardStateStore;
    @Inject
    FeedRepository tagHelper;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    TextFormatter textRenderer;
    @Inject
    LikesFavoritesBinder likeFavoritesBinder;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private OpenQuestionBinding binding;
    private OpenQuestionCard card;
    private OpenQuestionViewModel viewModel;
    /**
     * Set in initScreen and onBackPressed; their difference gives the Close Card time.
     */
    private long openedAtMillis = 0L;
    private long closedAtMillis = 0L;

    public static void start(Context context, OpenQuestionCard card, NavigationSection source) {
        Intent intent = new Intent(context, OpenQuestionCardActivity.class);
        // Both keys are read back with getSerializableExtra in initScreen and onBackPressed.
        intent.putExtra("com.oblezo.key_open_question_card", card);
        intent.putExtra("com.oblezo.source_type", source);
        context.startActivity(intent);
    }

    public static void startWithTransition(Context context, OpenQuestionCard card, androidx.core.util.Pair<View, String> imageTransition, androidx.core.util.Pair<View, String> viewTransition, androidx.core.util.Pair<View, String> backImageTransition, NavigationSection source) {
        // Puts the same two extras as start.
        Intent intent = new Intent(context, OpenQuestionCardActivity.class);
        intent.putExtra("com.oblezo.key_open_question_card", card);
        intent.putExtra("com.oblezo.source_type", source);
        context.startActivity(intent);
    }

    public OpenQuestionCardActivity() {
        super();
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    public void initScreen(Bundle state) {
        binding = OpenQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Preconditions.checkNotNull(studyStore);
        Preconditions.checkNotNull(cardStateStore);
        Preconditions.checkNotNull(tagHelper);
        Preconditions.checkNotNull(analytics);
        Serializable serializableExtra = getIntent().getSerializableExtra("com.oblezo.key_open_question_card");
        Objects.requireNonNull(serializableExtra);
        // A missing card extra ends setup with an exception from requireNonNull before any view is
        // bound.
        card = (OpenQuestionCard) Preconditions.checkNotNull(serializableExtra);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(OpenQuestionViewModel.class);
        // The view model gets the card together with the screen's destroyDisposables.
        viewModel.openCard(card, destroyDisposables);
        textRenderer.setLinkClickListener(this::openDeepLink);

        analytics.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Open Question Card " + card.getLabel()));
        // The source read here is captured by the reply, comments, hashtag and open-tracking
        // callbacks.
        NavigationSection source = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
        openedAtMillis = System.currentTimeMillis();

        addDestroyDisposable(a_2.a(binding.imageViewBack).H0(this::handleBackClick));

        CardImageBinderKt.bindImageWhenLaidOut(binding.image, card, binding.debugImageInfo.textView);

        // A tap on the image asks the view model to prefetch the image.
        binding.image.setOnClickListener(this::handleCloseClick);
        binding.labelText.setText(card.getLabel());
        textRenderer.setHtmlText(binding.descriptionText, card.getDescription());

        binding.replyButton.setEnabled(true);
        binding.replyButton.setText(R.string.sc_survey_reply);
        binding.replyButton.setOnClickListener(view -> onReplyClick(source, view));

        // f0_2.a gets false here; only showCommentCount passes true, and only when the user has
        // comments.
        f0_2.a(binding.allComments, false);
        binding.allComments.setOnClickListener(view -> onCommentsClick(source, view));
        addDestroyDisposable(viewModel.commentStatistics().M0(Schedulers.c()).u0(AndroidSchedulers.a()).H0(this::showCommentCount));

        // The likes and favorites view stays gone unless the card is likable or favoritable, and
        // each of the two is bound on its own.
        binding.likesFavoritesView.setVisibility(View.GONE);
        if (card.isLikable() || card.isFavoritable()) {
            binding.likesFavoritesView.setVisibility(View.VISIBLE);

            if (card.isLikable()) {
                likeFavoritesBinder.bindLike(binding.likesFavoritesView, card, likeCallback());
            }
            if (card.isFavoritable()) {
                likeFavoritesBinder.bindFavorite(binding.likesFavoritesView, card, favoriteCallback());
            }
        }

        HashtagBinderKt.bindHashtags(binding.hashtagsText, card, this, comment -> submitComment(source, comment));
        // The open event fires 500 ms after setup, on the looper of the thread running initScreen.
        new Handler().postDelayed(() -> trackOpenCard(source), 500);

        setupShareActions();

        // The view model is registered as a lifecycle observer only after all bindings are set up.
        getLifecycle().addObserver(viewModel);
    }

    private void setupShareActions() {
        // Only shareable cards subscribe to deep-link errors, share state and deep-link urls;
        // other cards hide the share indicator.
        if (card.isShareable()) {
            addDestroyDisposable(SubscriptionsKt.subscribeDeepLinkError(viewModel, this::showReason));
            addDestroyDisposable(SubscriptionsKt.bindShareState(viewModel, binding.shareIndicatorView));
            addDestroyDisposable(SubscriptionsKt.subscribeDeepLinkUrl(viewModel, this::shareText));
        } else {
            binding.shareIndicatorView.setVisibility(View.GONE);
        }
    }

    private void openDeepLink(String url) {
        // Null urls are ignored.
        if (url != null) {
            DeepLinkResolverActivity.Companion.start(this, url, getAnalyticsScreenName());
        }
    }

    private void handleBackClick(Object o) {
        onBackPressed();
    }

    private void handleCloseClick(View view) {
        viewModel.prefetchImage();
    }

    private void onReplyClick(NavigationSection source, View view) {
        studyStore.openReply(this.card.getTaskId(), this.card.getTrainingId(), this.card.getPostId(), this.card, source);
    }

    private void onCommentsClick(NavigationSection source, View view) {
        studyStore.openComments(this.card.getTaskId(), this.card.getTrainingId(), this.card.getPostId(), this.card, source);
    }

    private void showCommentCount(CommentStatisticItem commentStatistic) {
        // The button text is set only when the user has commented. For example, 2 user comments
        // and 7 in total give all_comments_formatted with 7, while a total of 0 uses the plain
        // all_comments text.
        if (commentStatistic.getUserCommentsCount() > 0) {
            f0_2.a(this.binding.allComments, true);
            int totalCommentsCount = commentStatistic.getTotalCommentsCount();
            String commentCountText = totalCommentsCount > 0
                    ? getResources().getString(R.string.all_comments_formatted, String.valueOf(totalCommentsCount))
                    : getResources().getString(R.string.all_comments);
            this.binding.allComments.setText(commentCountText);
        } else {
            f0_2.a(this.binding.allComments, false);
        }
    }

    private Unit submitComment(NavigationSection source, String comment) {
        // The comment is saved with the view model's source for this navigation section.
        viewModel.saveSource(viewModel.sourceFor(source), comment);
        return Unit.INSTANCE;
    }

    private void trackOpenCard(NavigationSection source) {
        analytics.trackEvent("Open Card",
                Pair.create("Open Card - Type", "Open Question"),
                Pair.create("Open Card - Card Id", this.card.getGuid()),
                Pair.create("Open Card - Source", source.name()),
                Pair.create("Open Card - Initial Result", String.valueOf(0)));
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "OpenQuestion";
    }

    @Override
    public void onBackPressed() {
        // Only cards with a training id make the study store close the card.
        if (card.getTrainingId() != null) {
            Preconditions.checkNotNull(studyStore);
            studyStore.closeCard();
        }

        Preconditions.checkNotNull(analytics);
        NavigationSection source = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
        closedAtMillis = System.currentTimeMillis();
        // Whole seconds, truncated: a card open for 12,800 ms gives 12.
        long timeInScreenInSeconds = TimeUnit.MILLISECONDS.toSeconds(closedAtMillis - openedAtMillis);
        analytics.trackEvent(
                "Close Card",
                Pair.create("Close Card - Type", "Open Question"),
                Pair.create("Close Card - Card Id", card.getGuid()),
                Pair.create("Close Card - Source", source.name()),
                Pair.create("Close Card - Initial Result", String.valueOf(0)),
                Pair.create("Close Card - Result", String.valueOf(0)),
                Pair.create("Close Card - Time", String.valueOf(timeInScreenInSeconds))
        );

        // The close event is tracked before the base class handles the back press.
        super.onBackPressed();
    }

    private void toggleFavorite(IFavoritable card) {
        viewModel.toggleFavorite(card);
    }

    private void toggleLike(ILikable card) {
        viewModel.toggleLike(card);
    }

    /**
     * Wraps toggleFavorite so the binder can call back into the view model.
     */
    private Consumer<IFavoritable> favoriteCallback() {
        return this::toggleFavorite;
    }

    private Consumer<ILikable> likeCallback() {
        return this::toggleLike;
    }

}
