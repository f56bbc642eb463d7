/*
 * Loads login sessions in pages from SessionInteractor, passes each page to
 * LoginSessionRepository, and reports progress as DropSessionsViewModel.ViewState values that
 * getLoadingState exposes. c() asks for offset 0, and a(itemAtEnd) asks for the offset equal to
 * the count of locally stored sessions. refresh() clears the local sessions, then asks for offset
 * 0. The loadingInProgress flag and the hasMore field are shared: c() and a() start only when the
 * flag is free and pages remain. Each outcome emits Loaded with the server total, Idle or
 * Completed, or ErrorWithRetry, whose action reruns the method that failed.
 */
package app.session2;

import app.session.data.LoginSessionRepository;
import com.oblezo.data.api.requests.SortFilter;
import com.oblezo.delivery.screens.session.drop.DropSessionsViewModel;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.session.LoginSession;
import com.oblezo.domain.entity.session.SessionPageHolder;

import ik.n_2;
import ik.t_2;
import ik.x_2;
import mk.b_2;
import mk.c_2;
import session.SessionInteractor;
import xl.k_2;
import y0.g_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionPaginator extends g_2.c_2<LoginSession> {
    /**
     * Supplies config.e for the first page and for refresh, and config.a for later pages, each
     * passed as the third argument of getSessions.
     */
    private final g_2.f_2 config;
    /**
     * The paginator's own container, built in the constructor; the d() calls made before each load
     * act on it, not on the caller's container.
     */
    private final b_2 compositeDisposable;
    /**
     * Starts true and is recomputed from each loaded page; once false, c() and a() request nothing
     * until a refresh loads a page that reports more.
     */
    private boolean hasMore;
    private final n_2<DropSessionsViewModel.ViewState> loadingState;
    /**
     * Guards c() and a(): compareAndSet lets only a caller that finds it false start a load. The
     * load's clear*Flag callback, or the no-more-pages branch, sets it back.
     */
    private final AtomicBoolean loadingInProgress = new AtomicBoolean(false);
    /**
     * Every state update goes through this subject's d method; outside code sees it only through
     * loadingState, which comes from h0().
     */
    private final il.b_2<DropSessionsViewModel.ViewState> _loadingState;
    private final SessionInteractor sessionInteractor;
    private final LoginSessionRepository sessionLocalStore;
    private final SortFilter sortFilter;
    private final AuthorizationToken token;

    public SessionPaginator(SessionInteractor sessionInteractor, LoginSessionRepository sessionLocalStore, AuthorizationToken token, b_2 compositeDisposable, g_2.f_2 config) {
        k_2.g(sessionInteractor, "sessionInteractor");
        k_2.g(sessionLocalStore, "sessionLocalStore");
        k_2.g(token, "token");
        k_2.g(compositeDisposable, "compositeDisposable");
        k_2.g(config, "config");
        this.sessionInteractor = sessionInteractor;
        this.sessionLocalStore = sessionLocalStore;
        this.token = token;
        this.config = config;
        b_2 pageDisposable = new b_2();
        this.compositeDisposable = pageDisposable;
        this.hasMore = true;
        il.b_2<DropSessionsViewModel.ViewState> created = il.b_2.g1();
        k_2.f(created, "create<DropSessionsViewModel.State>()");
        this._loadingState = created;
        n_2<DropSessionsViewModel.ViewState> hidden = created.h0();
        k_2.f(hidden, "_loadingState.hide()");
        this.loadingState = hidden;
        // The same sort filter goes with every request: first page, refresh and later pages alike.
        this.sortFilter = SortFilter.Companion.createdAtAsc();
        compositeDisposable.b(pageDisposable);
    }

    private static final void emitInitialCount(SessionPaginator this$0, Integer it) {
        k_2.g(this$0, "this$0");
        il.b_2<DropSessionsViewModel.ViewState> subject = this$0._loadingState;
        k_2.f(it, "it");
        subject.d(new DropSessionsViewModel.ViewState.Loaded(it.intValue()));
    }

    private static final void emitInitialComplete(SessionPaginator this$0, c_2 disposable) {
        k_2.g(this$0, "this$0");
        this$0._loadingState.d(DropSessionsViewModel.ViewState.Idle.INSTANCE);
    }

    private static final void clearInitialFlag(SessionPaginator this$0) {
        k_2.g(this$0, "this$0");
        this$0.loadingInProgress.set(false);
    }

    private static final void emitInitialError(SessionPaginator this$0, Throwable it) {
        k_2.g(this$0, "this$0");
        il.b_2<DropSessionsViewModel.ViewState> subject = this$0._loadingState;
        k_2.f(it, "it");
        // Retrying repeats the first page load
        subject.d(new DropSessionsViewModel.ViewState.ErrorWithRetry(it, () -> {
            this$0.c();
            return ll.t_2.a;
        }));
    }

    private static final void emitLoadMoreCount(SessionPaginator this$0, Integer it) {
        k_2.g(this$0, "this$0");
        il.b_2<DropSessionsViewModel.ViewState> subject = this$0._loadingState;
        k_2.f(it, "it");
        subject.d(new DropSessionsViewModel.ViewState.Loaded(it.intValue()));
    }

    /**
     * Refresh reports Completed here, where the first-page and load-more paths report Idle.
     */
    private static final void emitRefreshComplete(SessionPaginator this$0, c_2 disposable) {
        k_2.g(this$0, "this$0");
        this$0._loadingState.d(DropSessionsViewModel.ViewState.Completed.INSTANCE);
    }

    private static final void clearRefreshFlag(SessionPaginator this$0) {
        k_2.g(this$0, "this$0");
        this$0.loadingInProgress.set(false);
    }

    private static final void emitRefreshError(SessionPaginator this$0, Throwable it) {
        k_2.g(this$0, "this$0");
        il.b_2<DropSessionsViewModel.ViewState> subject = this$0._loadingState;
        k_2.f(it, "it");
        // The retry action runs refresh again, which clears the local sessions once more before
        // reloading.
        subject.d(new DropSessionsViewModel.ViewState.ErrorWithRetry(it, () -> {
            this$0.refresh();
            return ll.t_2.a;
        }));
    }

    /**
     * Offset 20 with 10 items and count 30 gives 30 < 30, so false; offset 0 with 20 items and
     * count 45 gives true. An empty page below the count, such as offset 0 with 0 items and count
     * 5, still reads as more.
     */
    private final boolean hasMorePages(SessionPageHolder holder) {
        return holder.getOffset() + ((List) holder.getData()).size() < holder.getCount();
    }

    // Stores a loaded page and emits the total count reported by the server
    private static final x_2<Integer> saveInitialPage(SessionPaginator this$0, SessionPageHolder sessionsPageHolder) {
        k_2.g(this$0, "this$0");
        k_2.g(sessionsPageHolder, "sessionsPageHolder");
        // hasMore is set before the local call runs, so it keeps the new value even if that call
        // fails; saveRefreshedPage and saveNextPage repeat this body exactly.
        this$0.hasMore = this$0.hasMorePages(sessionsPageHolder);
        LoginSessionRepository loginSessionRepository = this$0.sessionLocalStore;
        Object data = sessionsPageHolder.getData();
        k_2.f(data, "sessionsPageHolder.data");
        // The Loaded state later carries this total, e.g. 45 for a first page of 20 sessions out
        // of 45.
        return t_2.of(loginSessionRepository.deleteSessions((List) data, false).andThen(t_2.t(sessionsPageHolder.getCount())));
    }

    private static final x_2<Integer> saveRefreshedPage(SessionPaginator this$0, SessionPageHolder sessionsPageHolder) {
        k_2.g(this$0, "this$0");
        k_2.g(sessionsPageHolder, "sessionsPageHolder");
        this$0.hasMore = this$0.hasMorePages(sessionsPageHolder);
        LoginSessionRepository loginSessionRepository = this$0.sessionLocalStore;
        Object data = sessionsPageHolder.getData();
        k_2.f(data, "sessionsPageHolder.data");
        return t_2.of(loginSessionRepository.deleteSessions((List) data, false).andThen(t_2.t(sessionsPageHolder.getCount())));
    }

    private static final x_2<SessionPageHolder> loadNextPage(SessionPaginator this$0, Integer offset) {
        k_2.g(this$0, "this$0");
        k_2.g(offset, "offset");
        // With 20 sessions stored, this asks for items from offset 20, using config.a and the
        // shared token and sort filter.
        return this$0.sessionInteractor.getSessions(this$0.token, offset, this$0.config.a, this$0.sortFilter);
    }

    private static final x_2<Integer> saveNextPage(SessionPaginator this$0, SessionPageHolder sessionsPageHolder) {
        k_2.g(this$0, "this$0");
        k_2.g(sessionsPageHolder, "sessionsPageHolder");
        this$0.hasMore = this$0.hasMorePages(sessionsPageHolder);
        LoginSessionRepository loginSessionRepository = this$0.sessionLocalStore;
        Object data = sessionsPageHolder.getData();
        k_2.f(data, "sessionsPageHolder.data");
        return t_2.of(loginSessionRepository.deleteSessions((List) data, false).andThen(t_2.t(sessionsPageHolder.getCount())));
    }

    private static final void emitLoadMoreComplete(SessionPaginator this$0, c_2 disposable) {
        k_2.g(this$0, "this$0");
        this$0._loadingState.d(DropSessionsViewModel.ViewState.Idle.INSTANCE);
    }

    private static final void clearLoadMoreFlag(SessionPaginator this$0) {
        k_2.g(this$0, "this$0");
        this$0.loadingInProgress.set(false);
    }

    /**
     * Keeps the item that triggered the load, so the retry action calls a with that same item.
     */
    private static final void emitLoadMoreError(SessionPaginator this$0, LoginSession itemAtEnd, Throwable it) {
        k_2.g(this$0, "this$0");
        k_2.g(itemAtEnd, "$itemAtEnd");
        il.b_2<DropSessionsViewModel.ViewState> subject = this$0._loadingState;
        k_2.f(it, "it");
        subject.d(new DropSessionsViewModel.ViewState.ErrorWithRetry(it, () -> {
            this$0.a(itemAtEnd);
            return ll.t_2.a;
        }));
    }

    public final n_2<DropSessionsViewModel.ViewState> getLoadingState() {
        return this.loadingState;
    }

    @Override
    public void c() {
        // A second call while a load holds the flag returns at once; d() runs even if hasMore then
        // turns out false.
        if (this.loadingInProgress.compareAndSet(false, true)) {
            this.compositeDisposable.d();
            if (this.hasMore) {
                this.compositeDisposable.b(this.sessionInteractor.getSessions(this.token, 0, this.config.e, this.sortFilter).n(holder -> saveInitialPage(this, holder)).G(hl.a_2.c()).x(hl.a_2.c()).j(disposable -> emitInitialComplete(this, disposable)).h(() -> clearInitialFlag(this)).E(it -> emitInitialCount(this, it), it -> emitInitialError(this, it)));
            } else {
                // No pages remain, so the flag is released here, since no callback will release
                // it.
                this.loadingInProgress.set(false);
            }
        }
    }

    @Override
    public void a(LoginSession itemAtEnd) {
        k_2.g(itemAtEnd, "itemAtEnd");
        // The superclass method runs first on every call, even when no page is requested.
        super.a(itemAtEnd);
        if (this.loadingInProgress.compareAndSet(false, true)) {
            if (this.hasMore) {
                // Unlike in c(), d() is reached only when a new page will be requested.
                this.compositeDisposable.d();
                // The number of locally stored sessions is the offset of the next page
                this.compositeDisposable.b(t_2.of(this.sessionLocalStore.getLocalSessionCount()).n(offset -> loadNextPage(this, offset)).n(holder -> saveNextPage(this, holder)).G(hl.a_2.c()).x(hl.a_2.c()).j(disposable -> emitLoadMoreComplete(this, disposable)).h(() -> clearLoadMoreFlag(this)).E(it -> emitLoadMoreCount(this, it), it -> emitLoadMoreError(this, itemAtEnd, it)));
            } else {
                this.loadingInProgress.set(false);
            }
        }
    }

    public final void refresh() {
        this.compositeDisposable.d();
        // Set without compareAndSet, so refresh starts even while another load holds the flag, and
        // it ignores hasMore.
        this.loadingInProgress.set(true);
        // Clears the stored sessions before loading the first page again
        this.compositeDisposable.b(ik.b_2.of(this.sessionLocalStore.clearSessions()).f(this.sessionInteractor.getSessions(this.token, 0, this.config.e, this.sortFilter).n(holder -> saveRefreshedPage(this, holder))).G(hl.a_2.c()).x(hl.a_2.c()).j(disposable -> emitRefreshComplete(this, disposable)).h(() -> clearRefreshFlag(this)).E(it -> emitRefreshCount(this, it), it -> emitRefreshError(this, it)));
    }

    /**
     * A successful refresh carries the server total, like the other Loaded emissions.
     */
    private static final void emitRefreshCount(SessionPaginator this$0, Integer it) {
        k_2.g(this$0, "this$0");
        il.b_2<DropSessionsViewModel.ViewState> subject = this$0._loadingState;
        k_2.f(it, "it");
        subject.d(new DropSessionsViewModel.ViewState.Loaded(it.intValue()));
    }
}
