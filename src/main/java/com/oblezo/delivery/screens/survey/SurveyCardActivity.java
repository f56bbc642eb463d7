/*
 * Shows one survey card, lets the user rate it, and reports open and close analytics. A caller
 * launches it through start or startWithTransition, which pack the card, its source section and
 * optional shared-element names into the intent. initScreen reads these back, binds the card to
 * SurveyCardViewModel, and wires rating, comments, reply, likes, hashtags and sharing to view
 * model calls. Subscriptions are handed to addDestroyDisposable so they end with the activity.
 * initialRating, finalRating and openTime are filled during the screen's life and read by
 * onBackPressed for the closing event.
 */
package com.oblezo.delivery.screens.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.core.view.f0_2;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.SurveyBinding;

import cards.ViewedCards;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.BaseNavigationActivity.NavigationSection;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.CommentStatisticItem;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.SurveyCard;

import app.content.TextFormatter;

import app.ui.helpers.CardImageBinderKt;
import app.ui.helpers.HashtagBinderKt;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import ru.oblezo.bmwstart.R;

import app.ui.LikesFavoritesBinder;
import app.ui.SubscriptionsKt;

public class SurveyCardActivity extends BaseNavigationActivity {

    /**
     * Package-private so SurveyCardActivityInjector can set it during the constructor's inject
     * call; the two fields below work the same way.
     */
    ViewModelProvider.Factory viewModelFactory;

    TextFormatter textFormatter;
    LikesFavoritesBinder likesFavoritesBinder;

    private SurveyBinding binding;
    private SurveyCardViewModel viewModel;
    private SurveyCard surveyCard;

    /**
     * Only ever 0 or 100. applyStarRating sets both fields to 100 when a stored rating arrives,
     * and onRatingChanged sets finalRating to 100, so the close event reports whether a rating
     * existed.
     */
    private int initialRating = 0;
    private int finalRating = 0;
    /**
     * Wall-clock millis taken in initScreen and onBackPressed; their difference gives the time
     * spent on the card.
     */
    private long openTime = 0;
    private long closeTime = 0;

    public SurveyCardActivity() {
        SkillcupApp.getAppComponent().inject(this);
    }

    public static void start(Context context, SurveyCard card, BaseNavigationActivity.NavigationSection sourceType) {
        Intent launchIntent = new Intent(context, SurveyCardActivity.class);
        launchIntent.putExtra("com.oblezo.key_survey_card", card);
        launchIntent.putExtra("com.oblezo.source_type", sourceType);
        context.startActivity(launchIntent);
    }

    public static void startWithTransition(Context context, SurveyCard card, androidx.core.util.Pair<View, String> container,
                                           androidx.core.util.Pair<View, String> cardImageView, androidx.core.util.Pair<View, String> headerImageView, BaseNavigationActivity.NavigationSection sourceType) {
        Intent launchIntent = new Intent(context, SurveyCardActivity.class);
        launchIntent.putExtra("com.oblezo.key_survey_card", card);
        launchIntent.putExtra("com.oblezo.source_type", sourceType);

        // The array order is container, card image, header. initScreen maps indexes 0, 1 and 2 to
        // containerLayout, image and labelText, so both sides must keep this order.
        String[] sharedElementNames = new String[3];
        sharedElementNames[0] = container.second;
        sharedElementNames[1] = cardImageView.second;
        sharedElementNames[2] = headerImageView.second;
        launchIntent.putExtra("com.oblezo.shared_elements_names", sharedElementNames);

        context.startActivity(launchIntent);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    public void onBackPressed() {
        // The session is only ended for cards that belong to a training.
        if (surveyCard.getTrainingId() != null) viewModel.clearSession();
        // The source type must have been put in the intent by a start method, since name() is
        // called on it below.
        NavigationSection sourceType = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
        closeTime = System.currentTimeMillis();
        // toSeconds truncates: opening at 1000 ms and closing at 62500 ms gives 61500 ms, reported
        // as "61".
        String stringTime = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(closeTime - openTime));
        viewModel.trackEvent(
                "Close Card",
                Pair.create("Close Card - Type", "Survey"),
                Pair.create("Close Card - Card Id", surveyCard.getGuid()),
                Pair.create("Close Card - Source", sourceType.name()),
                Pair.create("Close Card - Initial Result", String.valueOf(initialRating)),
                Pair.create("Close Card - Result", String.valueOf(finalRating)),
                Pair.create("Close Card - Time", stringTime)
        );
        // Called after tracking so the event is sent before the activity finishes.
        super.onBackPressed();
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        binding = SurveyBinding.inflate(getLayoutInflater());
        // The content view is set first because the transition names below are applied to the
        // bound views.
        setContentView(binding.getRoot());

        if (getIntent().hasExtra("com.oblezo.shared_elements_names")) {
            String[] sharedElementNames = getIntent().getStringArrayExtra("com.oblezo.shared_elements_names");
            ViewCompat.setTransitionName(binding.containerLayout, sharedElementNames[0]);
            ViewCompat.setTransitionName(binding.image, sharedElementNames[1]);
            ViewCompat.setTransitionName(binding.labelText, sharedElementNames[2]);
            setupSharedElementTransitions();
        }

        Serializable cardExtra = getIntent().getSerializableExtra("com.oblezo.key_survey_card");
        // A launch without the card extra throws here instead of failing later on a null card.
        Objects.requireNonNull(cardExtra);
        surveyCard = (SurveyCard) cardExtra;
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SurveyCardViewModel.class);
        viewModel.bindCard(surveyCard, destroyDisposables);
        ViewedCards.add(surveyCard);
        viewModel.trackEvent(
                "Loaded Screen",
                Pair.create("Loaded Screen - Title", "Survey Card " + surveyCard.getLabel())
        );

        NavigationSection sourceType = (NavigationSection) getIntent().getSerializableExtra("com.oblezo.source_type");
        // initialRating is still 0 in this event, because applyStarRating is only subscribed
        // further down.
        openTime = System.currentTimeMillis();
        viewModel.trackEvent("Open Card",
                Pair.create("Open Card - Type", "Survey"),
                Pair.create("Open Card - Card Id", surveyCard.getGuid()),
                Pair.create("Open Card - Source", sourceType.name()),
                Pair.create("Open Card - Initial Result", String.valueOf(initialRating))
        );

        addDestroyDisposable(ii.a_2.a(binding.backImage).H0(this::onBackRequested));

        CardImageBinderKt.bindImageWhenLaidOut(binding.image, surveyCard, binding.debugImageInfo.textView);
        binding.image.setOnClickListener(this::onCloseClicked);

        binding.labelText.setText(surveyCard.getLabel());

        textFormatter.setLinkClickListener(this::openDeepLink);
        textFormatter.setHtmlText(binding.descriptionText, surveyCard.getDescription());

        binding.allCommentsText.setVisibility(View.GONE);
        // The bar starts clickable; onRatingChanged and applyStarRating both switch it to not
        // clickable once a rating is given or loaded.
        binding.ratingBar.setmClickable(true);
        binding.ratingBar.setOnRatingChangeListener(this::onRatingChanged);
        addDestroyDisposable(
                viewModel.fetchCommentStatistics(surveyCard).u0(lk.a_2.a()).M0(hl.a_2.c()).H0(this::applyStarRating)
        );

        binding.allCommentsText.setOnClickListener(view -> onCommentsClicked(sourceType, view));

        addDestroyDisposable(
                viewModel.observeComments()
                        .M0(hl.a_2.c())
                        .u0(lk.a_2.a())
                        .H0(this::showCommentCount)
        );

        binding.replyButton.setEnabled(true);
        binding.replyButton.setText(R.string.sc_survey_reply);
        binding.replyButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.replyButton.setOnClickListener(view -> onReplyClicked(sourceType, view));

        // Likes and favorites are only shown when the card supports both.
        boolean isInteractive = isInteractive();
        binding.likesFavoritesView.setVisibility(isInteractive ? View.VISIBLE : View.GONE);
        if (isInteractive) {
            likesFavoritesBinder.bindLike(binding.likesFavoritesView, surveyCard, likeListener());
            likesFavoritesBinder.bindFavorite(binding.likesFavoritesView, surveyCard, favoriteListener());
        }

        HashtagBinderKt.bindHashtags(binding.hashtagsText, surveyCard, this, (str) -> onTextShared(sourceType, str));

        bindShareActions();

        // Registered last, once the card has been bound to the view model.
        getLifecycle().addObserver(viewModel);
    }

    private boolean isInteractive() {
        return surveyCard.isLikable() && surveyCard.isFavoritable();
    }

    private void onBackRequested(Object o) {
        onBackPressed();
    }

    private void onCloseClicked(View view) {
        viewModel.prefetchImage();
    }

    /**
     * Shareable cards get the error, share-state and URL subscriptions; other cards only hide the
     * share indicator.
     */
    private void bindShareActions() {
        if (surveyCard.isShareable()) {
            addDestroyDisposable(SubscriptionsKt.subscribeDeepLinkError(viewModel, this::showReason));
            addDestroyDisposable(SubscriptionsKt.bindShareState(viewModel, binding.shareIndicatorView));
            addDestroyDisposable(SubscriptionsKt.subscribeDeepLinkUrl(viewModel, this::shareText));
        } else {
            binding.shareIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Null links from the formatter are ignored.
     */
    private void openDeepLink(String deepLink) {
        if (deepLink != null) {
            DeepLinkResolverActivity.Companion.start(this, deepLink, getAnalyticsScreenName());
        }
    }


    /**
     * The float rating is cut to an int, so 3.5 stars is submitted as 3.
     */
    private void onRatingChanged(float rating) {
        finalRating = 100;
        binding.ratingBar.setmClickable(false);
        viewModel.submitRating((int) rating);
    }

    /**
     * Runs when the stored statistics arrive. The value is shown on the bar and both result fields
     * are set to 100.
     */
    private void applyStarRating(Integer rating) {
        initialRating = 100;
        finalRating = 100;
        binding.ratingBar.setStar(rating);
        binding.ratingBar.setmClickable(false);
    }

    private void onCommentsClicked(NavigationSection sourceType, View view) {
        viewModel.dismissSurvey(sourceType, surveyCard);
    }

    /**
     * The link is shown only when the user has commented. With 12 total comments it uses the
     * formatted string with "12"; with a total of 0 it uses the plain string. If the user has no
     * comments, the link is hidden.
     */
    private void showCommentCount(CommentStatisticItem item) {
        if (item.getUserCommentsCount() > 0) {
            f0_2.a(binding.allCommentsText, true);

            int totalCommentsCount = item.getTotalCommentsCount();
            String allCommentsText;
            if (totalCommentsCount > 0) {
                String commentsCountStr = String.valueOf(totalCommentsCount);
                allCommentsText = getResources().getString(R.string.all_comments_formatted, commentsCountStr);
            } else {
                allCommentsText = getResources().getString(R.string.all_comments);
            }
            binding.allCommentsText.setText(allCommentsText);
        } else {
            f0_2.a(binding.allCommentsText, false);
        }
    }

    private void onReplyClicked(NavigationSection sourceType, View view) {
        viewModel.submitFeedback(sourceType, surveyCard);
    }

    private void onLikeChanged(ILikable likable) {
        viewModel.toggleLike(likable);
    }

    /**
     * Wraps onLikeChanged as the Consumer the binder expects; favoriteListener does the same for
     * favorites.
     */
    private Consumer<ILikable> likeListener() {
        return likable -> onLikeChanged(likable);
    }

    private void onFavoriteChanged(IFavoritable favorite) {
        viewModel.toggleFavorite(favorite);
    }

    private Consumer<IFavoritable> favoriteListener() {
        return favoritable -> onFavoriteChanged(favoritable);
    }

    /**
     * Returns Unit.INSTANCE because the hashtag binder takes a Kotlin function with a Unit result.
     */
    private Unit onTextShared(NavigationSection sourceType, String text) {
        viewModel.saveSource(viewModel.sourceFor(sourceType), text);
        return Unit.INSTANCE;
    }
}
