/*
 * Backs the feed screen: it keeps one mutable FilterState, builds a paged feed list and a paged
 * pinned list from it, and starts reloads, continuations and pinned-count queries on the io
 * scheduler. Edits from clearFilters and selectFilter reach only filtersSubject. The lists are
 * rebuilt only when applyFilters pushes the state into appliedFiltersSubject, whose switchMaps
 * swap both paged lists. Each feed load raises the shared refresh flag around its work and sends
 * failures to errorsSubject, while the pinned-count query updates the total and show-more subjects
 * instead. Likes, favorites and shares go to their interactors, and survey and card events go to
 * analytics and reports.
 */
package com.oblezo.delivery.screens.feed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import com.oblezo.delivery.common.android.BaseNavigationActivity;
import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.PageInfo;
import com.oblezo.domain.entity.ShareContentRequest;
import com.oblezo.domain.entity.basic.IFavoritable;
import com.oblezo.domain.entity.basic.ILikable;
import com.oblezo.domain.entity.basic.IShareable;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.interactors.ShareRequestDispatcher;

import app.engagement.FavoriteRepository;
import app.engagement.FeedRepository;
import app.engagement.ShareGateway;

import app.feed.filter.FilterItem;
import app.feed.filter.FilterItemsKt;
import app.feed.filter.FilterState;

import blocking.BlockReason;

import likes.LikeInteractor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import android.util.Pair;

import java.util.List;

public class FeedViewModel extends SkillcupViewModel {

  /**
   * Page size for both paged lists and for the pinned-count query; the show-more flag turns on
   * only when the pinned total exceeds it, that is at 11 or more.
   */
  private static final Integer PAGE_SIZE = 10;

  /**
   * Written by every start/stop helper below. As a BehaviorSubject without a default, it replays
   * the last flag to new subscribers and has nothing to replay before the first load starts.
   */
  private final BehaviorSubject<Boolean> refreshStateSubject = BehaviorSubject.create();

  @NonNull
  private final PublishSubject<String> messageSubject =
      PublishSubject.create();

  private final FeedRepository feedInteractor;
  private final LikeInteractor likeInteractor;
  private final FavoriteRepository favoriteInteractor;
  private final ShareRequestDispatcher shareDispatcher;

  /**
   * The single mutable selection: selectFilter and clearFilters change it in place, refresh,
   * reloadFeed and loadNextPage read it, and appliedFiltersSubject emits this same instance.
   */
  @NonNull
  private final FilterState filters = new FilterState();
  /**
   * Rows offered on the filter screen; clearFilters deselects each of them.
   */
  private final List<FilterItem> listItems = FilterItemsKt.defaultFilters();

  /**
   * Hears about every toggle or clear without touching the loaded lists; filtersObservable exposes
   * it read-only through hide().
   */
  @NonNull
  private final PublishSubject<FilterState> filtersSubject = PublishSubject.create();

  @NonNull
  Observable<FilterState> filtersObservable = filtersSubject.hide();

  @NonNull
  Flowable<PagedList<FeedDataItem>> latestPagedList;

  @NonNull
  Flowable<PagedList<FeedDataItem>> surveyPagedList;

  /**
   * Pinned total from the last successful pinned-count query; it starts at 0 so subscribers get a
   * value before any load.
   */
  private final BehaviorSubject<Integer> totalCountSubject =
      BehaviorSubject.createDefault(0);

  /**
   * Whether the last pinned total was above PAGE_SIZE; it starts false.
   */
  private final BehaviorSubject<Boolean> showMoreSubject =
      BehaviorSubject.createDefault(false);

  /** Each applied filter state rebuilds the feed list and the pinned list. */
  private final BehaviorSubject<FilterState> appliedFiltersSubject = BehaviorSubject.createDefault(filters);

  /**
   * Collects failures from the feed loads. It is a PublishSubject, so errors raised before
   * getErrors() is observed are not replayed.
   */
  private final PublishSubject<Throwable> errorsSubject = PublishSubject.create();

  /** The feed, for the current applied filters. */
  @NonNull
  final ik.f_2<y0.g_2<FeedDataItem>> feedItems = ik.f_2.of(appliedFiltersSubject
      .toFlowable(BackpressureStrategy.LATEST)
      .switchMap(this::buildFeedPagedList)
      .map(y0.g_2::of));

  /** The pinned posts, for the current applied filters. */
  @NonNull
  final ik.f_2<y0.g_2<FeedDataItem>> pinnedItems = ik.f_2.of(appliedFiltersSubject
      .toFlowable(BackpressureStrategy.LATEST)
      .switchMap(this::buildPinnedPagedList)
      .map(y0.g_2::of));

  /**
   * Builds the share dispatcher, then the initial paged lists; field initializers such as filters
   * and the subjects have already run by this point.
   */
  public FeedViewModel(
      FeedRepository feedInteractor,
      LikeInteractor likeInteractor,
      FavoriteRepository favoriteInteractor,
      ShareGateway shareInteractor
  ) {
    this.feedInteractor = feedInteractor;
    this.likeInteractor = likeInteractor;
    this.favoriteInteractor = favoriteInteractor;
    // The same mk.b_2 instance is given to the dispatcher and to addDisposable.
    mk.b_2 disposable = new mk.b_2();
    shareDispatcher = new ShareRequestDispatcher(
      shareInteractor,
      disposable,
      500L,
      ik.s_2.of(io.reactivex.schedulers.Schedulers.io())
    );
    addDisposable(disposable);

    // Must stay after the interactor assignments, because both init methods call feedInteractor,
    // which is still null before them.
    initPagedLists();
  }

  /**
   * Each start helper takes a Disposable only to fit doOnSubscribe. The paired stop helper runs
   * from doFinally, which fires on completion, error or disposal, so the flag is lowered whichever
   * way the load ends.
   */
  private void startRefreshing(Disposable disposable) {
    refreshStateSubject.onNext(true);
  }

  private void stopRefreshing() {
    refreshStateSubject.onNext(false);
  }

  private void startLoadingFilters(Disposable disposable) {
    refreshStateSubject.onNext(true);
  }

  private void stopLoadingFilters() {
    refreshStateSubject.onNext(false);
  }

  private void startLoadingFeed(Disposable disposable) {
    refreshStateSubject.onNext(true);
  }

  private void stopLoadingFeed() {
    refreshStateSubject.onNext(false);
  }

  private void startLoadingPage(Disposable disposable) {
    refreshStateSubject.onNext(true);
  }

  private void stopLoadingPage() {
    refreshStateSubject.onNext(false);
  }

  /**
   * Fed with the page info from loadNextPage. A total of 14 emits 14 and true; a total of 10 emits
   * 10 and false, because the test is strictly greater than PAGE_SIZE.
   */
  private void updatePagingState(PageInfo pageInfo) {
    totalCountSubject.onNext(pageInfo.getTotalCount());
    showMoreSubject.onNext(pageInfo.getTotalCount() > PAGE_SIZE);
  }

  /**
   * Serves as loadNextPage's error handler, so a failed pinned query leaves the last total and
   * flag in place and never reaches errorsSubject.
   */
  private static void ignoreError(Throwable e) {
    // errors while loading the page info are ignored
  }

  /**
   * Reloads the unfiltered feed. The success callback does nothing, so only errors are forwarded.
   */
  private void loadFeed() {
    addDisposable(
        feedInteractor
            .refreshFeed()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe(this::startLoadingFeed)
            .doFinally(this::stopLoadingFeed)
            .subscribe(() -> { }, errorsSubject::onNext)
    );
  }

  /**
   * Same pattern as loadFeed, but for the given filters, with the flag raised and lowered through
   * the page helpers.
   */
  private void loadFeedWithFilters(FilterState filters) {
    addDisposable(
        feedInteractor.refreshFilteredFeed(filters)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe(this::startLoadingPage)
            .doFinally(this::stopLoadingPage)
            .subscribe(() -> { }, errorsSubject::onNext)
    );
  }

  /**
   * Calls getPinnedFeed with 0, PAGE_SIZE and the currently selected type values, and uses only
   * the returned page info. It runs alongside whichever feed reload its caller starts and does not
   * wait for it.
   */
  private void loadNextPage() {
    addDisposable(
        feedInteractor.getPinnedFeed(0, PAGE_SIZE, filters.getSelectedTypeValues(), true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::updatePagingState, FeedViewModel::ignoreError)
    );
  }

  /**
   * Builds latestPagedList and surveyPagedList once, from the filters as they stand at
   * construction; later filter changes do not rebuild these two.
   */
  void initPagedLists() {
    initLatestPagedList();
    initSurveyPagedList();
  }

  /**
   * No placeholders, with both the first load and each page sized at PAGE_SIZE, the same as
   * buildFeedPagedList.
   */
  private void initLatestPagedList() {
    latestPagedList = new RxPagedListBuilder<>(
        feedInteractor.feedPagedByFilter(filters),
        new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setPageSize(PAGE_SIZE)
            .build()
    ).buildFlowable(BackpressureStrategy.LATEST);
  }

  /**
   * share() lets all subscribers use one upstream paged list rather than each building its own. No
   * initial-load hint is set, so the paging library's default applies.
   */
  private void initSurveyPagedList() {
    surveyPagedList = new RxPagedListBuilder<>(
        feedInteractor.pagedCardsOfType(
            PAGE_SIZE,
            filters.getSelectedTypeValues()
        ),
        new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE)
            .build()
    ).buildFlowable(BackpressureStrategy.LATEST).share();
  }

  /**
   * Resets both the row flags and the FilterState, then announces the edit; the loaded lists stay
   * as they are until applyFilters.
   */
  void clearFilters() {
    for (FilterItem item : listItems) {
      item.setSelected(false);
    }
    filters.clearFilters();
    filtersSubject.onNext(filters);
  }

  /**
   * Toggles by card type, so selecting the same item twice removes it again; only filtersSubject
   * is told.
   */
  void selectFilter(FilterItem item) {
    filters.toggleFilter(item.getCardType());
    filtersSubject.onNext(filters);
  }

  void toggleFavorite(IFavoritable item) {
    favoriteInteractor.toggleFavorite(item);
  }

  /**
   * Wraps the three values in one ShareContentRequest; outcomes come back through getShareResults
   * and getShareMessages.
   */
  void shareContent(@NonNull String id, @NonNull IShareable.Type type, @NonNull String name) {
    shareDispatcher.dispatchShareRequest(new ShareContentRequest(id, type, name));
  }

  void like(@NonNull ILikable item) {
    likeInteractor.like(item);
  }

  //event logging
  void trackSurveyShown(
      String accountUid,
      String userUid,
      String sessionGuid,
      BasicCard card,
      BaseNavigationActivity.NavigationSection navigationSection
  ) {
    analytics.logSurveyShown(accountUid, userUid, sessionGuid, card, navigationSection);
  }

  void trackFeedOpened(
      String accountUid,
      String userUid,
      String sessionGuid,
      BasicCard card
  ) {
    // The section is always FEED here, whatever the caller's screen.
    repository.openCard(
        accountUid,
        userUid,
        sessionGuid,
        card,
        BaseNavigationActivity.NavigationSection.FEED
    );
  }

  void trackSurveyTapped(
      String accountUid,
      String userUid,
      String deliverableUid,
      BasicCard basicCard,
      BaseNavigationActivity.NavigationSection feed
  ) {
    analytics.logSurveyTapped(accountUid, userUid, deliverableUid, basicCard, feed);
  }

  /**
   * Sends two reports from the same arguments, graded first and then completed, each stamped with
   * its own current time; only the graded one carries scoreType. flush runs after both sendReport
   * calls.
   */
  void recordSurveyResult(
      String score,
      String deliverableGuid,
      String schoolYearGuid,
      String accountUid,
      int scoreType
  ) {
    sendReport(
        reportFactory.createSurveyGraded(null, accountUid, deliverableGuid, score,
            schoolYearGuid, System.currentTimeMillis(), false, scoreType));

    sendReport(
        reportFactory.createSurveyCompleted(null, accountUid, deliverableGuid, score,
            schoolYearGuid, System.currentTimeMillis(), false));
    repository.flush();
  }

  @NonNull
  FilterState getFilters() {
    return filters;
  }

  @NonNull
  List<FilterItem> getListItems() {
    return listItems;
  }

  public Observable<Integer> getTotalCount() {
    return totalCountSubject.hide();
  }

  public Observable<Boolean> observeShowMore() {
    return showMoreSubject.hide();
  }

  /**
   * hasFilters() returns isUnfiltered(), so with no selection this reloads the plain feed, and
   * otherwise the filtered feed for the current filters. The pinned count is refreshed in both
   * cases.
   */
  public void refresh() {
    if (hasFilters()) {
      loadFeed();
    } else {
      loadFeedWithFilters(filters);
    }
    loadNextPage();
  }

  @NonNull
  ik.n_2<Boolean> getRefreshState() {
    return ik.n_2.of(refreshStateSubject);
  }

  @NonNull
  ik.n_2<String> getMessages() {
    return ik.n_2.of(messageSubject);
  }

  /**
   * Share failures arrive as BlockReason values from the dispatcher's deep-link error stream;
   * getShareMessages gives its deep-link URL stream.
   */
  @NonNull
  Observable<BlockReason> getShareResults() {
    return shareDispatcher.getDeepLinkError();
  }

  @NonNull
  Observable<String> getShareMessages() {
    return shareDispatcher.getDeepLinkUrl();
  }

  /**
   * Continues the current feed, using the refresh helpers for the flag; like the other loads it
   * completes silently and routes failures to errorsSubject.
   */
  void continueLoading() {
    addDisposable(
        feedInteractor.continueFeed()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe(this::startRefreshing)
            .doFinally(this::stopRefreshing)
            .subscribe(() -> { }, errorsSubject::onNext)
    );
  }

  /**
   * Uses the passed state rather than the filters field, so a caller can query a selection that
   * has not been applied.
   */
  void loadFilteredCount(FilterState filterState) {
    addDisposable(
        feedInteractor.continueFilteredFeed(filterState)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe(this::startLoadingFilters)
            .doFinally(this::stopLoadingFilters)
            .subscribe(() -> { }, errorsSubject::onNext)
    );
  }

  // true when the filter state is empty
  boolean hasFilters() {
    return filters.isUnfiltered();
  }

  /**
   * The cast requires a SurveyCard; any other BasicCard throws ClassCastException before the
   * interactor is called.
   */
  Observable<Integer> submitSurvey(String accountUid, String userUid, String postUid,
      BasicCard basicCard) {
    return feedInteractor.countSurveyAttempts(accountUid, userUid, postUid, (SurveyCard) basicCard);
  }

  /**
   * Called by switchMap for each applied state. When a new state arrives, switchMap cancels the
   * previous list's flowable, so only the newest filter's pages stay subscribed.
   */
  private Flowable<PagedList<FeedDataItem>> buildFeedPagedList(FilterState state) {
    return new RxPagedListBuilder<>(
        feedInteractor.feedPagedByFilter(state),
        new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setPageSize(PAGE_SIZE)
            .build()
    ).buildFlowable(BackpressureStrategy.LATEST);
  }

  /**
   * Pinned counterpart built from the state's selected type values, with no initial-load hint and,
   * unlike surveyPagedList, no share().
   */
  private Flowable<PagedList<FeedDataItem>> buildPinnedPagedList(FilterState state) {
    return new RxPagedListBuilder<>(
        feedInteractor.pagedCardsOfType(PAGE_SIZE, state.getSelectedTypeValues()),
        new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE)
            .build()
    ).buildFlowable(BackpressureStrategy.LATEST);
  }

  /** The filters chosen on the filter screen become the feed's: both lists are rebuilt and reloaded. */
  void applyFilters() {
    // Emitting the same filters instance again still rebuilds both lists, because BehaviorSubject
    // passes repeated values through.
    appliedFiltersSubject.onNext(filters);
    reloadFeed();
  }

  /** Loads the feed (with the applied filters) from its first page again; failures go to getErrors(). */
  void reloadFeed() {
    // Makes the same choice as refresh(): isUnfiltered() picks refreshFeed, and otherwise
    // refreshFilteredFeed. Unlike loadFeed, it adds no observeOn step.
    addDisposable(
        (hasFilters() ? feedInteractor.refreshFeed() : feedInteractor.refreshFilteredFeed(filters))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(this::startLoadingFeed)
            .doFinally(this::stopLoadingFeed)
            .subscribe(() -> { }, errorsSubject::onNext)
    );
    // The pinned count is refreshed alongside, for the selected type values.
    loadNextPage();
  }

  void trackCardProgress(String source, String section, String id, String questionType, int questionId) {
    // questionId is sent as text through String.valueOf, so 7 becomes "7"; the event name and the
    // three property keys are fixed strings.
    trackEvent("Card Progress",
        Pair.create("Card Progress - Card", id),
        Pair.create("Card Progress - Question Type", questionType),
        Pair.create("Card Progress - Question", String.valueOf(questionId)));
  }

  @NonNull
  ik.n_2<Throwable> getErrors() {
    return ik.n_2.of(errorsSubject.hide());
  }

  @NonNull
  ik.n_2<String> getInfoMessages() {
    return ik.n_2.of(getShareMessages());
  }

  /** The number of pinned posts (for the current filters). */
  @NonNull
  ik.n_2<Integer> getPinnedCount() {
    return ik.n_2.of(getTotalCount());
  }

  /** True when there are more pinned posts than the feed shows: the "show all" item is offered. */
  @NonNull
  ik.n_2<Boolean> getPinnedLoading() {
    return ik.n_2.of(observeShowMore());
  }

  @Override
  protected void onCleared() {
    super.onCleared();
  }

  @Override
  protected void onLifecycleCreate(LifecycleOwner owner) {
    // The dispatcher observes the owner's lifecycle from creation, and onLifecycleDestroy removes
    // it from the same owner.
    owner.getLifecycle()
        .addObserver(shareDispatcher);
  }

  @Override
  protected void onLifecycleDestroy(LifecycleOwner owner) {
    owner.getLifecycle()
        .removeObserver(shareDispatcher);
  }
}
