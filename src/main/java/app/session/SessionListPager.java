/*
 * Fetches session pages from ProfileInteractor using the createdAtAsc sort filter and passes each
 * page's data to LoginSessionRepository.deleteSessions, recording whether the response reports
 * more pages. onZeroItemsLoaded and refresh request offset 0 with initialLoadSizeHint items.
 * onItemAtEndLoaded requests pageSize items at an offset equal to the local session count. The
 * isLoading flag keeps the two boundary callbacks from starting overlapping requests, and
 * hasMorePages stops them after the last page. Progress is published as booleans through
 * loadingSubject.
 */
package app.session;

import androidx.paging.PagedList;

import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.domain.entity.session.LoginSession;
import com.oblezo.domain.entity.session.SessionPageHolder;

import app.engagement.ProfileInteractor;

import ik.n_2;

import il.a_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import mk.b_2;

import app.session.data.LoginSessionRepository;

/**
 * Loads the session history page by page into the local session store.
 */
public final class SessionListPager extends PagedList.BoundaryCallback<LoginSession> {
  private final ProfileInteractor profileInteractor;
  private final LoginSessionRepository sessionLocalStore;
  private final PagedList.Config config;
  private final AtomicBoolean isLoading;
  private final b_2 disposables;
  /**
   * Starts true so the first boundary call fetches. It is set from hasNextPage after each response
   * and read by both boundary callbacks, while refresh ignores it.
   */
  private boolean hasMorePages;
  private final a_2<Boolean> loadingSubject;
  private final n_2<Boolean> loadingState;
  private final SortFilter sortFilter;

  public SessionListPager(ProfileInteractor profileInteractor, LoginSessionRepository sessionLocalStore, b_2 compositeDisposable, PagedList.Config config) {
    this.profileInteractor = profileInteractor;
    this.sessionLocalStore = sessionLocalStore;
    this.config = config;

    this.isLoading = new AtomicBoolean(false);
    this.disposables = new b_2();
    this.hasMorePages = true;

    this.loadingSubject = a_2.h1(false);
    this.loadingState = this.loadingSubject.h0();

    this.sortFilter = SortFilter.Companion.createdAtAsc();

    compositeDisposable.b(this.disposables);
  }

  @Override
  public void onZeroItemsLoaded() {
    // Only one load runs at a time: if another call already holds isLoading, this one returns
    // without fetching.
    if (this.isLoading.compareAndSet(false, true)) {
      Logger.debug("onZeroItemsLoaded");
      this.disposables.d();

      if (this.hasMorePages) {
        this.disposables.b(this.profileInteractor.getSessions(0, this.config.initialLoadSizeHint, sortFilter)
            .o(sessionsPageHolder -> {
              boolean needLoadMore = this.hasNextPage(sessionsPageHolder);
              Logger.debug("onZeroItemsLoaded: needLoadMore " + needLoadMore);
              this.hasMorePages = needLoadMore;
              // The raw List cast converts getData()'s element type to LoginSession without
              // checking the elements.
              return this.sessionLocalStore.deleteSessions((List<LoginSession>) (List) sessionsPageHolder.getData(), false);
            })
            .D(hl.a_2.c())
            .v(hl.a_2.c())
            .p(it -> this.loadingSubject.d(true))
            .l(() -> {
              this.loadingSubject.d(false);
              this.isLoading.set(false);
            })
            .B(() -> {
            }, it -> Logger.error(it, "onZeroItemsLoaded: error")));
      } else {
        // No chain is built on this path, so the flag is cleared here; otherwise every later
        // boundary call would fail its compareAndSet.
        this.isLoading.set(false);
      }
    }
  }

  public n_2<Boolean> getLoadingState() {
    return this.loadingState;
  }

  @Override
  public void onItemAtEndLoaded(LoginSession itemAtEnd) {
    super.onItemAtEndLoaded(itemAtEnd);
    if (this.isLoading.compareAndSet(false, true)) {
      if (this.hasMorePages) {
        this.disposables.d();

        // the number of locally stored sessions is the offset of the next page
        this.disposables.b(ik.t_2.of(sessionLocalStore.getLocalSessionCount())
            .n(offset -> this.profileInteractor.getSessions(offset, config.pageSize, sortFilter))
            .o(sessionsPageHolder -> {
              this.hasMorePages = this.hasNextPage(sessionsPageHolder);
              return this.sessionLocalStore.deleteSessions((List<LoginSession>) (List) sessionsPageHolder.getData(), false);
            })
            .D(hl.a_2.c())
            .v(hl.a_2.c())
            .p(it -> this.loadingSubject.d(true))
            .l(() -> {
              this.loadingSubject.d(false);
              this.isLoading.set(false);
            })
            .B(() -> {
            }, it -> Logger.error(it, "onItemAtEndLoaded: error")));
      } else {
        this.isLoading.set(false);
      }
    }
  }

  public void refresh() {
    disposables.d();
    // Unlike the boundary callbacks, refresh checks neither isLoading nor hasMorePages, so it
    // starts even while another load is running.
    isLoading.set(true);

    this.disposables.b(this.profileInteractor.getSessions(0, this.config.initialLoadSizeHint, sortFilter)
        .o(sessionsPageHolder -> {
          this.hasMorePages = this.hasNextPage(sessionsPageHolder);
          return this.sessionLocalStore.deleteSessions((List<LoginSession>) (List) sessionsPageHolder.getData(), true);
        })
        .D(hl.a_2.c())
        .v(hl.a_2.c())
        .p(it -> this.loadingSubject.d(true))
        .l(() -> {
          this.loadingSubject.d(false);
          this.isLoading.set(false);
        })
        .B(() -> {
        }, it -> Logger.error(it, "refresh: error")));
  }

  /**
   * True while the page ends before the total count. Offset 20 with 10 items and count 35 gives 30
   * < 35, so more pages remain; with count 30 it returns false.
   */
  private boolean hasNextPage(SessionPageHolder sessionsPageHolder) {
    return sessionsPageHolder.getOffset() + sessionsPageHolder.getData().size() < sessionsPageHolder.getCount();
  }
}
