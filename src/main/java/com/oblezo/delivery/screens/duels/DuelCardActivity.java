/*
 * Shows a duel card's details and controls: label, image, HTML description, clickable hashtags,
 * like and favorite toggles, sharing, and a start button that opens DuelActivity for the card and
 * closes this screen. The card arrives in the intent extra written by start, and any
 * shared-element names in the intent are applied first. DuelCardViewModel is subscribed with the
 * activity's destroy disposables to load counts and, for shareable cards, to set up sharing;
 * clicks and share streams go back through it. It is added as a lifecycle observer last, once
 * subscribe has run.
 */
package com.oblezo.delivery.screens.duels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import app.content.FeedItemType;
import app.content.TextFormatter;
import app.ui.HashTagHelper;
import app.ui.LikesFavoritesBinder;
import app.ui.SubscriptionsKt;
import app.ui.helpers.CardImageBinderKt;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.likefavoriteview.IndicatorView;
import com.oblezo.likefavoriteview.LikesFavoritesView;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

import ru.oblezo.bmwstart.R;

import yf.l_2;

public class DuelCardActivity extends BaseNavigationActivity {

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject TextFormatter textFormatter;
    @Inject LikesFavoritesBinder likesFavoritesBinder;

    @BindView(R.id.image) SimpleDraweeView simpleDraweeView;
    @BindView(ru.oblezo.bmwstart.R.id.image_view_back) AppCompatImageView imageViewBack;
    @BindView(ru.oblezo.bmwstart.R.id.text_view_label) TextView textViewLabel;
    @BindView(ru.oblezo.bmwstart.R.id.text_view_description) TextView textViewDecription;
    @BindView(ru.oblezo.bmwstart.R.id.text_view_hashtags) TextView textViewHashtags;
    @BindView(ru.oblezo.bmwstart.R.id.btn_start) Button buttonStart;
    @BindView(ru.oblezo.bmwstart.R.id.constraint_layout_container) ConstraintLayout constraintLayout;
    @BindView(ru.oblezo.bmwstart.R.id.likesFavoritesView) LikesFavoritesView likesFavoritesView;
    @BindView(ru.oblezo.bmwstart.R.id.shareIndicatorView) IndicatorView shareIndicatorView;
    @BindView(ru.oblezo.bmwstart.R.id.debug_image_info) TextView imageDebugView;

    private DuelCardViewModel viewModel;
    private DuelCard card;

    /**
     * Injection in the constructor makes the injected fields available to initScreen.
     */
    public DuelCardActivity() {
        super(R.layout.al_fragment_duel_card);
        SkillcupApp.getAppComponent().inject(this);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "DuelCard";
    }

    @Override
    public void initScreen(Bundle savedInstanceState) {
        // The extra must hold at least three names: indexes 0, 1 and 2 go to the container, the
        // image and the label views.
        if (getIntent().hasExtra("com.oblezo.shared_elements_names")) {
            String[] elementNames = getIntent().getStringArrayExtra("com.oblezo.shared_elements_names");

            ViewCompat.setTransitionName(constraintLayout, elementNames[0]);
            ViewCompat.setTransitionName(simpleDraweeView, elementNames[1]);
            ViewCompat.setTransitionName(textViewLabel, elementNames[2]);

            setupSharedElementTransitions();
        }

        // Read with the same key that start writes, and it must be a DuelCard.
        card =  (DuelCard) getIntent().getSerializableExtra("com.oblezo.key_duel_card");
        l_2.k(card);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DuelCardViewModel.class);
        viewModel.trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Duel Card " + card.getLabel()));
        // Passing destroyDisposables ties the favorite and like loads to the activity's destroy.
        viewModel.subscribe(card, this.destroyDisposables);

        textViewLabel.setText(card.getLabel());

        // bindImageWhenLaidOut handles the image after layout; the next line also sets one at
        // once, from whatever width the view has at this point.
        CardImageBinderKt.bindImageWhenLaidOut(simpleDraweeView, card, imageDebugView);
        simpleDraweeView.setImageURI(card.getImageByWidth(simpleDraweeView.getWidth()));

        simpleDraweeView.setOnClickListener(this::onImageClick);
        // Links in the description go to openDeepLink, which ignores null urls.
        textFormatter.setLinkClickListener(this::openDeepLink);
        textFormatter.setHtmlText(textViewDecription, card.getDescription());
        textViewHashtags.setText(card.getPreparedHashTags());

        // The click streams of the start button and the back arrow are disposed with the activity.
        addDestroyDisposable(ii.a_2.a(buttonStart).H0(this::onStartClick));
        addDestroyDisposable(ii.a_2.a(imageViewBack).H0(this::onBackClick));

        // Favorite and like are bound separately onto the same view, each only when the card
        // allows it.
        if (card.isFavoritable()) {
            likesFavoritesBinder.bindFavorite(likesFavoritesView, card,  favoriteCallback());
        }
        if (card.isLikable()) {
            likesFavoritesBinder.bindLike(likesFavoritesView, card,  likeCallback());
        }

        setupShare();
        setupHashtags();

        // Added after subscribe so that the share dispatcher, which subscribe creates only for
        // shareable cards, already exists when the view model's lifecycle hooks register it.
        getLifecycle().addObserver(viewModel);
    }

    private void setupHashtags() {
        HashTagHelper.Creator.create(getResources().getColor(R.color.dodger_blue), this::onHashtagClick)
                .attachTo(textViewHashtags);
    }

    /**
     * Error, share state and deep-link URL streams are wired only for shareable cards; otherwise
     * the share indicator is hidden.
     */
    private void setupShare() {
        if (card.isShareable()) {
            addDestroyDisposable(SubscriptionsKt.subscribeDeepLinkError(viewModel, this::showReason));
            addDestroyDisposable(SubscriptionsKt.bindShareState(viewModel, shareIndicatorView));
            addDestroyDisposable(SubscriptionsKt.subscribeDeepLinkUrl(viewModel, this::shareText));
        } else {
            shareIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Records the hashtag as a source, tagged with the duel feed item type.
     */
    private void onHashtagClick(String hashtag) {
        viewModel.saveSource(FeedItemType.DUEL, hashtag);
    }

    private void onImageClick(View v) {
        viewModel.openImage();
    }

    private void openDeepLink(String url) {
        if (url != null) {
            DeepLinkResolverActivity.Companion.start(this, url, getAnalyticsScreenName());
        }
    }

    /**
     * Finishing right after the launch means that leaving the duel does not come back to this card
     * screen.
     */
    private void onStartClick(Object o) {
        DuelActivity.launchSelf(this, this.card);
        finish();
    }

    private void onBackClick(Object o) {
        onBackPressed();
    }

    private void onFavoriteClick(IFavoritable favoritable) {
        viewModel.toggleFavorite(favoritable);
    }

    private void onLikeClick(ILikable likable) {
        viewModel.toggleLike(likable);
    }

    /**
     * Writes only the card extra, so screens opened this way skip the shared-element setup.
     */
    public static void start(Context context, DuelCard card) {
        Intent intent = new Intent(context, DuelCardActivity.class);
        intent.putExtra("com.oblezo.key_duel_card", card);
        context.startActivity(intent);
    }

    /**
     * Adapts the click handler to the androidx Consumer that LikesFavoritesBinder takes;
     * likeCallback below does the same for likes.
     */
    private androidx.core.util.Consumer<IFavoritable> favoriteCallback() {
        return this::onFavoriteClick;
    }

    private androidx.core.util.Consumer<ILikable> likeCallback() {
        return this::onLikeClick;
    }
}
