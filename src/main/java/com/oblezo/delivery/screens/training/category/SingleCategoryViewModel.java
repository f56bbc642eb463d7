/*
 * Supplies a paged list of a category's training items, along with favorite toggling and content
 * sharing. loadCategory builds the paging pieces and must run before getCategoryList or
 * getLoadingState, since both read fields it sets. The paged list draws its pages from
 * singleTrainingFactory, hands boundary events to categoryCallback, and is reloaded each time the
 * count stream emits. Share requests go through shareDispatcher, whose results surface through
 * getShareMessages and getShareState while it is registered on the owner's lifecycle.
 */
package com.oblezo.delivery.screens.training.category;

import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.ShareContentRequest;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;
import com.oblezo.domain.interactors.ShareRequestDispatcher;

import app.content.FeedItemType;
import app.engagement.FavoriteRepository;
import app.engagement.ShareGateway;
import app.engagement.TrainingLoader;
import app.training.paging.TrainingItemSourceFactory;
import app.melmevio.TrainingPagingSource;

import blocking.BlockReason;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class SingleCategoryViewModel extends SkillcupViewModel {

    /**
     * With no placeholders, the list holds only loaded items. The first load hints 20 items, later
     * pages hold 10, and the next page is requested when the user is within 2 items of the loaded
     * end.
     */
    private static final PagedList.Config pagedListConfig =
            new PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPrefetchDistance(2)
                    .setInitialLoadSizeHint(20)
                    .setPageSize(10)
                    .build();

    private TrainingLoader trainingInteractor;
    private TrainingItemSourceFactory singleTrainingFactory;
    private final ShareRequestDispatcher shareDispatcher;
    private ShareGateway shareInteractor;
    private FavoriteRepository favoriteInteract;
    private TrainingPagingSource categoryCallback;

    public Flowable<PagedList<TrainingItem>> getCategoryList() {
        return categoryList;
    }

    public Observable<Boolean> getLoadingState() {
        return categoryCallback.getLoadState().getLoading().hide();
    }

    public Observable<String> getShareMessages() {
        return shareDispatcher.getDeepLinkUrl();
    }

    public Observable<BlockReason> getShareState() {
        return shareDispatcher.getDeepLinkError();
    }

    public Flowable<PagedList<TrainingItem>> categoryList;

    public SingleCategoryViewModel(TrainingLoader trainingInteractor, ShareGateway shareInteractor, FavoriteRepository favoriteInteract) {
        this.trainingInteractor = trainingInteractor;
        this.shareInteractor = shareInteractor;
        this.favoriteInteract = favoriteInteract;
        this.shareDispatcher = new ShareRequestDispatcher(shareInteractor, disposables, 500L, hl.a_2.c());
    }

    @Override
    protected void onLifecycleCreate(LifecycleOwner owner) {
        // Registering the dispatcher as a lifecycle observer makes it follow the owner's
        // lifecycle; onLifecycleDestroy removes it again.
        owner.getLifecycle().addObserver(shareDispatcher);
    }

    @Override
    protected void onLifecycleDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(shareDispatcher);
    }

    /**
     * Runs the add or remove on the io scheduler; failures are only printed and no state is
     * updated.
     */
    public void toggleFavorite(IFavoritable favoritable) {
        Completable favoriteUpdate = updateFavorite(favoritable);
        addDisposable(
                favoriteUpdate.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(() -> { }, Throwable::printStackTrace)
        );
    }

    private Completable updateFavorite(IFavoritable favoritable) {
        Completable favoriteUpdate;
        // The item's current isFavorite flag decides the call: true adds it and false removes it,
        // so the caller sets the flag to the wanted state before toggling.
        if (favoritable.isFavorite()) {
            favoriteUpdate = favoriteInteract.addFavorite(favoritable);
        }
        else {
            favoriteUpdate = favoriteInteract.removeFavorite(favoritable);
        }
        return favoriteUpdate;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        categoryCallback.dispose();
    }

    /**
     * A null training is ignored rather than reported.
     */
    public void trackTrainingOpened(TrainingItem training) {
        if (training != null) {
            repository.openTrainingItem(null, training);
        }
    }

    public void loadCategory(MelmeVio melmeVio) {
        trackEvent("Loaded Screen", Pair.create("Loaded Screen - Title", "Training Category " + melmeVio.getLabel()));
        // The boundary callback gets the same config, guids and id as the paged list, so both work
        // on the same set of trainings.
        categoryCallback = new TrainingPagingSource(
                trainingInteractor,
                pagedListConfig,
                melmeVio.getTrainingGuids(),
                melmeVio.getId());
        DataSource.Factory<Integer, TrainingItem> trainingDataFactory =
            trainingInteractor.getTrainingItems(melmeVio.getTrainingGuids(), melmeVio.getId());
        singleTrainingFactory = new TrainingItemSourceFactory(trainingDataFactory);

        // BackpressureStrategy.LATEST keeps only the newest PagedList when the subscriber falls
        // behind, so stale snapshots are dropped.
        Flowable<PagedList<TrainingItem>> pagedList =
            new RxPagedListBuilder<>(singleTrainingFactory, pagedListConfig)
            .setBoundaryCallback(categoryCallback)
            .buildFlowable(BackpressureStrategy.LATEST);

        setCategoryList(pagedList);

        // Each value from observeCount invalidates singleTrainingFactory, so the paged list is
        // reloaded with current data.
        addDisposable(
            trainingInteractor.observeCount()
                .M0(Schedulers.io())
                .u0(AndroidSchedulers.mainThread())
                .H0((integer) -> singleTrainingFactory.invalidate()));
    }

    public void trackCategoryEvent(String event) {
        repository.sendLabeledSource(FeedItemType.TRAINING, event);
    }

    public void setCategoryList(Flowable<PagedList<TrainingItem>> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Wraps the id, type and name into one request; the resulting deep link URL or error arrives
     * through getShareMessages or getShareState.
     */
    public void shareContent(String id, IShareable.Type type, String name) {
        shareDispatcher.dispatchShareRequest(new ShareContentRequest(id, type, name));
    }

}
