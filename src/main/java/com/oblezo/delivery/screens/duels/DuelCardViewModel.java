/*
 * Holds the state behind DuelCardActivity for one duel card. subscribe must run first: it stores
 * the card, loads the favorite and like counts and writes them into the card, and creates a
 * ShareRequestDispatcher only when the card is shareable. The share methods and the lifecycle
 * hooks check for that dispatcher and do nothing, or return n_2.L(), when it is absent, while
 * observeShareState and openImage read the stored card.
 */
package com.oblezo.delivery.screens.duels;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.m_2;

import app.engagement.FavoriteRepository;
import app.engagement.ShareGateway;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.delivery.common.android.Shareable;
import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.ShareContentRequest;
import com.oblezo.domain.entity.ShareState;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.DuelCard;
import com.oblezo.domain.interactors.ShareRequestDispatcher;

import blocking.BlockReason;

import ik.f_2;
import ik.n_2;

import mk.b_2;

import likes.LikeInteractor;

public class DuelCardViewModel extends SkillcupViewModel implements Shareable, m_2 {

    private final ShareGateway shareRepository;
    private final LikeInteractor likeRepository;
    private final FavoriteRepository favoriteRepository;

    private DuelCard card;
    /**
     * Null until subscribe runs, and stays null for cards that are not shareable.
     */
    private ShareRequestDispatcher shareDispatcher;

    public DuelCardViewModel(ShareGateway shareRepository, LikeInteractor likeRepository, FavoriteRepository favoriteRepository) {
        this.shareRepository = shareRepository;
        this.likeRepository = likeRepository;
        this.favoriteRepository = favoriteRepository;
    }

    private f_2<CheckCount> loadLikeCount(ILikable card) {
        return this.likeRepository.getLikeCount(card);
    }

    /**
     * Copies the checked flag and the count into the card; applyLike below does the same for
     * likes.
     */
    private static void applyFavorite(DuelCard theCard, CheckCount count) {
        theCard.setFavorite(count.isChecked());
        theCard.setFavoritesCount(count.getCount());
    }

    private static void applyLike(DuelCard theCard, CheckCount count) {
        theCard.setLiked(count.isChecked());
        theCard.setLikesCount(count.getCount());
    }

    public f_2<CheckCount> loadFavoriteCount(IFavoritable card) {
        return this.favoriteRepository.checkFavorite(card);
    }

    /**
     * Both loads are added to the caller's disposables, so they last as long as the owner does;
     * their results change the given card in place.
     */
    public void subscribe(final DuelCard card, final b_2 disposables) {
        this.card = card;
        disposables.b(loadFavoriteCount(card).P(hl.a_2.c()).K(it -> applyFavorite(card, it)));
        disposables.b(loadLikeCount(card).P(hl.a_2.c()).K(it -> applyLike(card, it)));

        if (card.isShareable()) {
            // Uses the caller's disposables and the same scheduler call as the loads above.
            this.shareDispatcher = new ShareRequestDispatcher(shareRepository, disposables, 500L, hl.a_2.c());
        }
    }

    public void openImage() {
        final String url;
        // Opens the last entry of the image content, e.g. index 2 of three; it does nothing when
        // no card is set or the list is empty.
        if (card != null && !card.getImageContent().isEmpty()) {
            url = card.getImageContent().get(card.getImageContent().size() - 1).getUrl();
            repository.openImage(url);
        }
    }

    public void toggleFavorite(IFavoritable favoritale) {
        favoriteRepository.toggleFavorite(favoritale);
    }

    public void toggleLike(ILikable likable) {
        likeRepository.toggleLike(likable);
    }

    @Override
    public n_2<ShareState> observeShareState() {
        // Dereferences card, so subscribe must have run first.
        return shareRepository.getShareState(card.getShareableType(), card.getGuid());
    }

    @Override
    public void share() {
        // Does nothing when no card is set, when the card is not shareable, or before the
        // dispatcher exists.
        if (card != null && card.isShareable() && shareDispatcher != null) {
            shareDispatcher.dispatchShareRequest(new ShareContentRequest(card.getGuid(), card.getShareableType(), card.getLabel()));
        }
    }

    @Override
    public n_2<String> observeShareText() {
        return shareDispatcher != null ? shareDispatcher.getDeepLinkUrl() : n_2.L();
    }

    @Override
    public n_2<BlockReason> observeShareResult() {
        return shareDispatcher != null ? shareDispatcher.getDeepLinkError() : n_2.L();
    }

    @Override
    protected void onLifecycleCreate(LifecycleOwner owner) {
        super.onLifecycleCreate(owner);
        // Added on create and removed on destroy, so the dispatcher follows the owner's lifecycle
        // only if it existed before these hooks ran.
        if (shareDispatcher != null) {
            owner.getLifecycle().addObserver(shareDispatcher);
        }
    }

    @Override
    protected void onLifecycleDestroy(LifecycleOwner owner) {
        super.onLifecycleDestroy(owner);
        if (shareDispatcher != null) {
            owner.getLifecycle().removeObserver(shareDispatcher);
        }
    }
}
