/*
 * Base view model for a single card: bind stores the card, keeps its favorite and like state in
 * step with the repositories, and creates a share dispatcher for shareable cards. bind must run
 * before sharing and lifecycle registration, because the dispatcher only exists after it.
 * sourceFor and resolveSource work out which feed section a card belongs to. complete, onComplete
 * and submitProgress are hooks where subclasses report completion and progress.
 */
package com.oblezo.delivery.common.android;

import com.oblezo.domain.entity.CheckCount;
import com.oblezo.domain.entity.ShareContentRequest;
import com.oblezo.domain.entity.ShareState;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.quality.MediaQuality;
import com.oblezo.domain.interactors.ShareRequestDispatcher;

import blocking.BlockReason;

import app.content.FeedItemType;

import app.engagement.FavoriteRepository;
import app.engagement.ShareGateway;

import ik.n_2;

import likes.LikeInteractor;

import app.reports.ReportSync;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SkillCupCardViewModel<T extends BasicCard> extends SkillcupViewModel implements Shareable {

    protected ShareGateway shareRepository;
    protected FavoriteRepository favoriteRepository;
    protected LikeInteractor cardState;
    protected ReportSync taskRepository;
    protected T card;
    private ShareRequestDispatcher shareDispatcher;

    private final AtomicBoolean posted = new AtomicBoolean(false);
    private final AtomicInteger likesTotal = new AtomicInteger(0);
    private final AtomicBoolean favorited = new AtomicBoolean(false);
    private final AtomicInteger favoritesTotal = new AtomicInteger(0);

    /**
     * Example: a card with a post id is FEED; a card with a task id and no training id is
     * TASK_IN_PROGRESS; a card with both a task and a training id, or neither id, gives null.
     */
    private FeedItemType resolveSource() {
        if (card == null) {
            return null;
        }
        if (card.getPostId() != null) {
            return FeedItemType.FEED;
        }
        if (card.getTaskId() != null) {
            if (card.getTrainingId() != null) {
                return null;
            } else {
                return FeedItemType.TASK_IN_PROGRESS;
            }
        }
        return null;
    }


    private static void applyFavorite(BasicCard card, CheckCount state) {
        card.setFavorite(state.isChecked());
        card.setFavoritesCount(state.getCount());
    }

    private static void applyLike(BasicCard card, CheckCount state) {
        card.setLiked(state.isChecked());
        card.setLikesCount(state.getCount());
    }

    /**
     * Items that cannot be favorited fall back to ik.f_2.o() without calling the repository;
     * likeCount does the same for items that cannot be liked.
     */
    public ik.f_2<CheckCount> favoriteCount(IFavoritable item) {
        if (item.isFavoritable()) {
            return favoriteRepository.checkFavorite(item);
        }
        return ik.f_2.o();
    }

    public ik.f_2<CheckCount> likeCount(ILikable item) {
        if (item.isLikable()) {
            return cardState.observeLike(item);
        }
        return ik.f_2.o();
    }

    public FeedItemType sourceFor(BaseNavigationActivity.NavigationSection fromSection) {
        if (card == null) {
            return null;
        }
        if (fromSection == null) {
            return resolveSource();
        }
        // Task sections map straight onto their feed item type. The other listed sections, such as
        // SEARCH or DEEP_LINK, fall back to the card's own ids through resolveSource.
        switch (fromSection) {
            case FEED:
                return FeedItemType.FEED;
            case TASKS_IN_PROGRESS:
                return FeedItemType.TASK_IN_PROGRESS;
            case TASKS_COMPLETED:
                return FeedItemType.TASK_COMPLETED;
            case TASKS_OVERDUE:
                return FeedItemType.TASK_OVERDUE;
            case SEARCH:
            case FAVORITES:
            case PROFILE:
            case NOTIFICATIONS:
            case UNKNOWN:
            case DUEL:
            case DEEP_LINK:
                return resolveSource();
            default:
                return null;
        }
    }

    public void prefetchImage() {

        // Preloads only the last entry of the image list, which is cast to MediaQuality to get its
        // URL.
        if (card != null && !card.getImageContent().isEmpty()) {
            final int lastIndex = card.getImageContent().size() - 1;
            repository.preloadImage(((MediaQuality) card.getImageContent().get(lastIndex)).getUrl());
        }
    }

    public void bind(T data, mk.b_2 disposables
    ) {
        this.card = data;
        // The lambdas passed to K copy each CheckCount into the bound card, so its favorite and
        // like flags and counts follow the repositories. The subscriptions go into the caller's
        // disposables, not this view model's own.
        disposables.b(favoriteCount(data)
                .P(hl.a_2.c())
                .K(state -> applyFavorite(data, state))
        );
        disposables.b(likeCount(data)
                .P(hl.a_2.c())
                .K(state -> applyLike(data, state))
        );

        if (data.isShareable()) {
            // Only shareable cards get a dispatcher. For the others observeShareText and
            // observeShareResult fall back, and share does nothing.
            shareDispatcher = new ShareRequestDispatcher(shareRepository, disposables, 500L, hl.a_2.c());
        }
        trackCard(card);
    }

    public void toggleFavorite(IFavoritable item) {
        favoriteRepository.toggleFavorite(item);
    }

    public void toggleLike(ILikable item) {
        cardState.toggleLike(item);
    }

    /** The user has finished the card (e.g. opened the photo): lets the card report its completion. */
    public void complete() {
        onComplete();
    }

    /** Completion hook: card view models send their completion report here. */
    protected void onComplete() {
    }

    /** Progress hook: card view models send their progress report here when the card is left. */
    protected void submitProgress() {
    }

    protected ik.b_2 syncCardReport(String taskId, String trainingId, String postId, String guid) {
        return ik.b_2.of(taskRepository.syncCard(taskId, trainingId, postId, guid));
    }

    protected void trackCard(BasicCard data) {
        // Syncs the card's report using its task, training and post ids and its guid. The
        // subscription is kept in the view model's own disposables, so it goes away when they are
        // cleared.
        addDisposable(syncCardReport(data.getTaskId(), data.getTrainingId(), data.getPostId(), data.getGuid())
                .D(hl.a_2.c())
                .v(hl.a_2.c())
                .z()
        );
    }

    @Override
    public n_2<String> observeShareText() {
        // Without a dispatcher, because the card is not shareable or bind has not run yet, this
        // returns n_2.L().
        return shareDispatcher != null ? shareDispatcher.getDeepLinkUrl() : n_2.L();
    }

    @Override
    public n_2<BlockReason> observeShareResult() {
        return shareDispatcher != null ? shareDispatcher.getDeepLinkError() : n_2.L();
    }

    @Override
    public n_2<ShareState> observeShareState() {
        // Reads the card set by bind, so bind has to run before this is called.
        return shareRepository.getShareState(card.getShareableType(), card.getPostId());
    }

    @Override
    public void share() {
        // Quietly ignores the call when there is no card, the card is not shareable, or no
        // dispatcher was created.
        if (card != null && card.isShareable()) {
            if (shareDispatcher == null) {
                return;
            }
            shareDispatcher.dispatchShareRequest(new ShareContentRequest(
                    card.getGuid(),
                    card.getShareableType(),
                    card.getLabel()
            ));
        }
    }

    @Override
    protected void onLifecycleCreate(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The dispatcher is only registered if bind has already created it when ON_CREATE arrives.
        if (shareDispatcher != null) {
            lifecycleOwner.getLifecycle().addObserver(shareDispatcher);
        }
    }

    @Override
    protected void onLifecycleDestroy(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (shareDispatcher != null) {
            lifecycleOwner.getLifecycle().removeObserver(shareDispatcher);
        }
    }
}
