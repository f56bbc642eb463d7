/*
 * Fetches the current session from ProfileInteractor and passes it, wrapped in a one-element list,
 * to LoginSessionRepository.saveSessions, publishing progress as booleans on loadingSubject.
 * onZeroItemsLoaded starts a fetch only when the refreshing flag is clear, while refresh sets the
 * flag and starts one unconditionally. Both build the same chain and differ only in the boolean
 * passed to saveSessions and the logged text. Both call disposables.d() before adding the new
 * chain to disposables.
 */
package app.session;

import androidx.paging.PagedList;

import com.oblezo.domain.entity.session.LoginSession;

import app.engagement.ProfileInteractor;

import ik.n_2;

import il.a_2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import mk.b_2;

import app.session.data.LoginSessionRepository;

/**
 * Loads the current login session into the local session store.
 */
public final class CurrentSessionLoader extends PagedList.BoundaryCallback<LoginSession> {
  private final ProfileInteractor profileInteractor;
  private final LoginSessionRepository sessionLocalStore;
  /**
   * Guards onZeroItemsLoaded: compareAndSet lets at most one caller through until the lambda
   * passed to l sets it back to false.
   */
  private final AtomicBoolean refreshing;
  private final b_2 disposables;
  private final a_2<Boolean> loadingSubject;
  private final n_2<Boolean> loadingState;

  public CurrentSessionLoader(ProfileInteractor profileInteractor, LoginSessionRepository sessionLocalStore, b_2 compositeDisposable) {
    this.profileInteractor = profileInteractor;
    this.sessionLocalStore = sessionLocalStore;
    this.refreshing = new AtomicBoolean(false);
    // A b_2 owned by this loader, separate from the compositeDisposable argument, to which it is
    // added below.
    this.disposables = new b_2();

    this.loadingSubject = a_2.h1(false);
    // Derived once here, so getLoadingState returns the same object on every call.
    this.loadingState = this.loadingSubject.h0();

    compositeDisposable.b(this.disposables);
  }

  @Override
  public void onZeroItemsLoaded() {
    if (this.refreshing.compareAndSet(false, true)) {
      this.disposables.d();
      this.disposables.b(this.profileInteractor.getCurrentSession()
          .o(it -> this.sessionLocalStore.saveSessions(CollectionsKt.listOf(it), false))
          .D(hl.a_2.c())
          .v(hl.a_2.c())
          .p(it -> this.loadingSubject.d(true))
          .l(() -> {
            this.refreshing.set(false);
            this.loadingSubject.d(false);
          })
          .B(() -> {
          }, it -> Logger.error(it, "onZeroItemsLoaded: error while loading current session")));
    }
  }

  public n_2<Boolean> getLoadingState() {
    return this.loadingState;
  }

  public void refresh() {
    this.disposables.d();
    refreshing.set(true);
    this.disposables.b(this.profileInteractor.getCurrentSession()
        .o(it -> this.sessionLocalStore.saveSessions(CollectionsKt.listOf(it), true))
        .D(hl.a_2.c())
        .v(hl.a_2.c())
        .p(it -> this.loadingSubject.d(true))
        .l(() -> {
          this.refreshing.set(false);
          this.loadingSubject.d(false);
        })
        .B(() -> {
        }, it -> Logger.error(it, "refresh: error while refreshing current session")));
  }
}
