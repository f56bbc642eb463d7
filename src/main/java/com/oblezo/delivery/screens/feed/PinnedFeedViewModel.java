/*
 * Backs the pinned-posts list. Each distinct filter list sent to setFilters becomes a Listing,
 * whose paged list comes from cardsOfTypes and whose boundary callback is a FeedDataSource sharing
 * the view model's refresh-state subject. The Listing stream is replayed to late subscribers.
 * pagedListFlowable switches to each new Listing's paged list, while a subscription made in the
 * constructor keeps the newest Listing's refresh function in invalidateSubject for retry() and
 * refresh(). Until setFilters is first called no Listing exists, so the paged-list flowable emits
 * nothing and retry does nothing. Likes, favorites and shares go to their interactors, and survey
 * results go to reports and the feed interactor.
 */
package com.oblezo.delivery.screens.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.ShareContentRequest;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.interactors.ShareRequestDispatcher;

import app.cards.FeedCallbacks;

import app.engagement.FavoriteRepository;
import app.engagement.FeedRepository;
import app.engagement.ShareGateway;

import app.feed.pinned.FeedDataSource;

import blocking.BlockReason;

import likes.LikeInteractor;

import logging.Logger;

import app.content.Listing;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

public final class PinnedFeedViewModel extends SkillcupViewModel implements FeedCallbacks.CardMenuListener {

  /**
   * Handed to every FeedDataSource and exposed read-only by getRefreshState.
   */
  private final il.a_2<Boolean> refreshStateSubject;
  private final PublishSubject<List<String>> filtersSubject;
  private final Observable<Listing<FeedDataItem>> dataStreams;
  private final Flowable<PagedList<FeedDataItem>> pagedListFlowable;
  /**
   * Holds the newest Listing's refresh function, or the no-op after the Listing stream fails; it
   * is null before any Listing exists.
   */
  private final BehaviorSubject<Function0<Unit>> invalidateSubject;
  /**
   * No placeholders, with a first load and page size of 10, reused for every rebuilt list.
   */
  private final PagedList.Config pagedListConfig;
  private final ShareRequestDispatcher shareDispatcher;
  private final FeedRepository feedInteractor;
  private final LikeInteractor likeInteractor;
  private final FavoriteRepository favoriteInteractor;

  static {
    new Companion(null);
  }

  public PinnedFeedViewModel(
      @NonNull FeedRepository feedInteractor,
      @NonNull LikeInteractor likeInteractor,
      @NonNull FavoriteRepository favoriteInteract,
      @NonNull ShareGateway shareInteractor
  ) {
    // These throw on a null argument before any field is set.
    Intrinsics.checkNotNullParameter(feedInteractor, "feedInteractor");
    Intrinsics.checkNotNullParameter(likeInteractor, "likeInteractor");
    Intrinsics.checkNotNullParameter(favoriteInteract, "favoriteInteract");
    Intrinsics.checkNotNullParameter(shareInteractor, "shareInteractor");
    this.refreshStateSubject = il.a_2.h1(false);
    this.filtersSubject = PublishSubject.create();
    // distinctUntilChanged compares whole lists with equals. Sending ["a","b"] twice builds one
    // Listing, but ["b","a"] after it builds another, even though both reduce to the same set.
    // replay(1).autoConnect() shares one Listing per change and hands the latest to new
    // subscribers.
    Observable<Listing<FeedDataItem>> streams =
        this.filtersSubject.distinctUntilChanged().map(list -> buildDataStream(this, list))
            .replay(1)
            .autoConnect();
    Intrinsics.checkNotNullExpressionValue(streams, "filtersSubject\n        .…}.replay(1).autoConnect()");
    this.dataStreams = streams;
    // switchMap cancels the previous Listing's paged-list flowable when a new Listing arrives;
    // that cancellation is what disposes the old list's container in buildDataStream.
    Flowable<PagedList<FeedDataItem>> pagedLists = dataStreams.toFlowable(BackpressureStrategy.LATEST).switchMap(PinnedFeedViewModel::getPagedListFromState);
    Intrinsics.checkNotNullExpressionValue(pagedLists, "dataStreams.toFlowable(B\u2026witchMap { it.pagedList }");
    this.pagedListFlowable = pagedLists;
    this.invalidateSubject = BehaviorSubject.create();

    PagedList.Config pagedListConfig = new PagedList.Config.Builder()
      .setEnablePlaceholders(false)
      .setInitialLoadSizeHint(10)
      .setPageSize(10)
      .build();

    this.pagedListConfig = pagedListConfig;
    this.feedInteractor = feedInteractor;
    this.likeInteractor = likeInteractor;
    this.favoriteInteractor = favoriteInteract;
    // One container, shared by the dispatcher and addDisposable.
    mk.b_2 disposable = new mk.b_2();
    addDisposable(disposable);
    ik.s_2 io = ik.s_2.of(Schedulers.io());
    Intrinsics.checkNotNullExpressionValue(io, "io()");
    this.shareDispatcher = new ShareRequestDispatcher(
        shareInteractor,
        disposable,
        500L,
        io
    );

    // As the first subscriber, this connects the replayed chain through autoConnect. It comes
    // after every field that buildDataStream reads has been assigned, and buildDataStream itself
    // runs only when setFilters emits.
    Disposable d = dataStreams.map(PinnedFeedViewModel::getInvalidateCallback)
      .subscribe(invalidateSubject::onNext, e -> onDataStreamError(this, e));
    this.addDisposable(d);
  }

  private static final Function0<Unit> getInvalidateCallback(Listing it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it.getRefresh();
  }

  /**
   * An error ends the Listing stream; storing the no-op keeps retry() from calling a refresh
   * function tied to the failed stream.
   */
  private static final void onDataStreamError(PinnedFeedViewModel viewModel, Throwable e) {
    viewModel.invalidateSubject.onNext(NoOpInvalidateCallback.INSTANCE);
  }

  private static final Publisher<PagedList<FeedDataItem>> getPagedListFromState(Listing it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it.getPagedList();
  }

  /**
   * Builds one Listing per distinct filter list. The list is reduced to a set, so ["a","a"]
   * becomes one element. A new mk.b_2 is passed to disposables.b and to the FeedDataSource used as
   * the boundary callback.
   */
  private static final Listing<FeedDataItem> buildDataStream(PinnedFeedViewModel viewModel, List filters) {
    Intrinsics.checkNotNullParameter(filters, "filters");
    Set set = CollectionsKt.toSet(filters);
    Logger.log("filters = " + set);
    mk.b_2 mapDisposable = new mk.b_2();
    viewModel.disposables.b(mapDisposable);
    FeedDataSource boundaryCallback =
        new FeedDataSource(viewModel.feedInteractor, mapDisposable, viewModel.refreshStateSubject, set);
    // Uses the shared config. When filters change, switchMap cancels this flowable and doOnCancel
    // disposes this list's container.
    Flowable pagedList = (
        new RxPagedListBuilder(
            viewModel.feedInteractor.cardsOfTypes(set),
            viewModel.pagedListConfig
        )
            .setBoundaryCallback(boundaryCallback)
            .buildFlowable(BackpressureStrategy.LATEST)
    )
      .doOnCancel(() -> disposeMapDisposable(mapDisposable));
    Intrinsics.checkNotNullExpressionValue(pagedList, "RxPagedListBuilder(\n    …spose()\n                }");
    // The two middle streams are empty, the refresh function invalidates this list's boundary
    // callback, and the retry action is the shared no-op.
    return new Listing(
      pagedList,
      Flowable.empty(),
      Flowable.empty(),

      new Function0<Unit>() {
        public final void dispose() {
          boundaryCallback.invalidate();
        }

        @Override
        public Unit invoke() {
          dispose();
          return Unit.INSTANCE;
        }
      },
      NoOpRetryCallback.INSTANCE
    );
  }

  private static final void disposeMapDisposable(mk.b_2 $mapDisposable) {
    Intrinsics.checkNotNullParameter($mapDisposable, "$mapDisposable");
    $mapDisposable.dispose();
  }

  public final void favorite(IFavoritable favoritable) {
    Intrinsics.checkNotNullParameter(favoritable, "favoritable");
    favoriteInteractor.toggleFavorite(favoritable);
  }

  /**
   * The dispatcher is registered here and removed in onLifecycleDestroy from the same owner.
   */
  @Override
  protected void onLifecycleCreate(@NonNull LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    lifecycleOwner.getLifecycle()
        .addObserver(shareDispatcher);
  }

  @Override
  protected void onLifecycleDestroy(@NonNull LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    lifecycleOwner.getLifecycle()
        .removeObserver(shareDispatcher);
  }

  @NonNull
  public final Flowable<PagedList<FeedDataItem>> getPagedListFlowable() {
    return this.pagedListFlowable;
  }

  @NonNull
  public Observable<BlockReason> getShareResults() {
    return shareDispatcher.getDeepLinkError();
  }

  @NonNull
  public Observable<String> getShareMessages() {
    return shareDispatcher.getDeepLinkUrl();
  }

  /**
   * Emits the flag that every FeedDataSource receives; hide() keeps callers from pushing values
   * into it.
   */
  @NonNull
  public final Observable<Boolean> getRefreshState() {
    Observable<Boolean> observable = refreshStateSubject.hide();
    Intrinsics.checkNotNullExpressionValue(observable, "refreshStateSubject.hide()");
    return observable;
  }

  public final void like(ILikable likable) {
    Intrinsics.checkNotNullParameter(likable, "likable");
    likeInteractor.like(likable);
  }

  /** Loads the pinned posts from their first page again. */
  public final void refresh() {
    retry();
  }

  @NonNull
  public ik.n_2<BlockReason> getDeepLinkErrors() {
    return ik.n_2.of(getShareResults());
  }

  public final void toggleFavorite(IFavoritable favoritable) {
    favorite(favoritable);
  }

  public final void toggleLike(ILikable likable) {
    like(likable);
  }

  /** A survey card was rated. */
  public final void sendSurveyRating(String score, String deliverableGuid, String schoolYearGuid, String accountUid,
      int scoreType) {
    recordSurveyResult(score, deliverableGuid, schoolYearGuid, accountUid, scoreType);
  }

  @NonNull
  public final ik.n_2<Integer> observeSurveyResult(String accountUid, String userUid, String postGuid,
      @NonNull SurveyCard card) {
    return ik.n_2.of(countSurveyAttempts(accountUid, userUid, postGuid, card));
  }

  /**
   * The value is null before the first Listing, so nothing happens until setFilters has emitted;
   * after a stream error, this invokes the no-op.
   */
  public final void retry() {
    Function0<Unit> invalidate = invalidateSubject.getValue();
    if (invalidate != null) {
      invalidate.invoke();
    }
  }

  /**
   * type is declared nullable, but checkNotNull throws on null before any request is built.
   */
  public final void share(@NonNull String id, @Nullable IShareable.Type type, @NonNull String name) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    ShareRequestDispatcher dispatcher = shareDispatcher;
    Intrinsics.checkNotNull(type);
    dispatcher.dispatchShareRequest(new ShareContentRequest(id, type, name));
  }

  /**
   * Pushes the list into the Listing chain; a list equal to the previous one is dropped by
   * distinctUntilChanged.
   */
  public final void setFilters(@NonNull List<String> filters) {
    Intrinsics.checkNotNullParameter(filters, "filters");
    filtersSubject.onNext(filters);
  }

  /**
   * Sends the graded report with scoreType, then the completed report, each with its own
   * timestamp, then calls flush.
   */
  @Override
  public void recordSurveyResult(String score, String deliverableGuid,
      String schoolYearGuid, String accountUid, int scoreType) {
    sendReport(
        reportFactory.createSurveyGraded(null, accountUid, deliverableGuid, score,
            schoolYearGuid, System.currentTimeMillis(), false, scoreType));

    sendReport(
        reportFactory.createSurveyCompleted(null, accountUid, deliverableGuid, score,
            schoolYearGuid, System.currentTimeMillis(), false));
    repository.flush();
  }

  /**
   * The result check throws if the interactor returns null.
   */
  @Override
  public Observable<Integer> countSurveyAttempts(String accountUid, String userUid, String postGuid,
      @NonNull SurveyCard basicCard) {
    Intrinsics.checkNotNullParameter(basicCard, "basicCard");
    Observable<Integer> observable =
        feedInteractor.countSurveyAttempts(accountUid, userUid, postGuid, basicCard);
    Intrinsics.checkNotNullExpressionValue(observable,
        "feedInteractor.subscribe\u2026uid, postGuid, basicCard)");
    return observable;
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
