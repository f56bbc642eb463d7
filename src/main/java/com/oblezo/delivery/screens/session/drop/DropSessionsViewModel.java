/*
 * Lists the user's other login sessions and drops one or all of them, using the temporary token of
 * the verification step. Nothing loads until setAuthorizationToken stores a token. The switchMap
 * on that token then builds a paginator and a paged list over the local store's other-sessions
 * data source. The paginator serves as the list's boundary callback, fetching pages from the
 * server into the store, and its loading states are copied into viewState. A drop calls the server
 * and updates the local store, moving viewState from Dropping to Success or to an error.
 * handleSuccess then shows the next button.
 */
package com.oblezo.delivery.screens.session.drop;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;

import app.session.data.LoginSessionRepository;
import app.session2.SessionPaginator;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.auth.AuthorizationToken;
import com.oblezo.domain.entity.session.LoginSession;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import session.SessionInteractor;

import y0.g_2;

/**
 * The "too many devices" flow, step 3: lists the other login sessions of the user (paged from the server
 * with the temporary token of the verification step) and drops one or all of them. Once a session is
 * gone the user may go on and log in again.
 */
public final class DropSessionsViewModel extends SkillcupViewModel {

    /**
     * Passed to two settings of the paging config.
     */
    private static final int PAGE_SIZE = 20;

    private final SessionInteractor sessionInteractor;
    private final LoginSessionRepository sessionLocalStore;
    /**
     * One config is shared by the paginator and the LivePagedListBuilder, so both page the same
     * way.
     */
    private final g_2.f_2 pagingConfig = new g_2.f_2.a_2()
            .b(false)
            .c(PAGE_SIZE)
            .e(PAGE_SIZE)
            .a();

    /**
     * Network errors carry a retry; other failures do not.
     */
    private final MutableLiveData<ViewState> viewState = new MutableLiveData<>(ViewState.Idle.INSTANCE);
    private final MutableLiveData<Boolean> nextButtonVisible = new MutableLiveData<>(false);
    private final MutableLiveData<AuthorizationToken> token = new MutableLiveData<>();
    /**
     * Derived from token in the constructor, so it stays empty until a token is set.
     */
    private final LiveData<g_2<LoginSession>> sessions;

    /**
     * Replaced on each new token, and null until the first one arrives.
     */
    private SessionPaginator paginator;

    public DropSessionsViewModel(SessionInteractor sessionInteractor, LoginSessionRepository sessionLocalStore) {
        this.sessionInteractor = sessionInteractor;
        this.sessionLocalStore = sessionLocalStore;
        // Each new token value builds a new paged list, and switchMap stops following the previous
        // one.
        this.sessions = Transformations.switchMap(token, this::buildSessions);
    }

    private LiveData<g_2<LoginSession>> buildSessions(AuthorizationToken authorizationToken) {
        paginator = new SessionPaginator(sessionInteractor, sessionLocalStore, authorizationToken, disposables, pagingConfig);
        // The paginator's states are observed for as long as the view model lives.
        addDisposable(paginator.getLoadingState().H0(this::onPagingState));
        // Starts the first server fetch. The paged list then reads whatever the store holds.
        paginator.refresh();
        // The list reads from the local store. When the store runs out of rows, the boundary
        // callback asks the paginator for more from the server.
        return Transformations.map(
                new LivePagedListBuilder<>(sessionLocalStore.getOtherSessionsDataSource(), pagingConfig)
                        .setBoundaryCallback(paginator)
                        .build(),
                g_2::of);
    }

    private void onPagingState(ViewState state) {
        // An IOException becomes NoConnection with the paginator's own retry. Any other error
        // becomes Failure, and all other states pass through unchanged. postValue may be called
        // from any thread.
        if (state instanceof ViewState.ErrorWithRetry) {
            ViewState.ErrorWithRetry error = (ViewState.ErrorWithRetry) state;
            if (error.getError() instanceof IOException) {
                viewState.postValue(new ViewState.NoConnection(error.getRetry()));
            } else {
                viewState.postValue(ViewState.Failure.INSTANCE);
            }
        } else {
            viewState.postValue(state);
        }
    }

    public LiveData<ViewState> getViewState() {
        return viewState;
    }

    public LiveData<Boolean> getNextButtonVisible() {
        return nextButtonVisible;
    }

    public LiveData<g_2<LoginSession>> getSessions() {
        return sessions;
    }

    /** The temporary token of the verification step; starts loading the sessions. */
    public void setAuthorizationToken(AuthorizationToken authorizationToken) {
        // Null or equal tokens are ignored, so the list is not rebuilt and no refetch happens.
        if (authorizationToken != null && !authorizationToken.equals(token.getValue())) {
            token.setValue(authorizationToken);
        }
    }

    public void dropSession(final LoginSession session) {
        AuthorizationToken authorizationToken = token.getValue();
        // With no token there is no way to call the server, so the drop is ignored.
        if (authorizationToken == null) {
            return;
        }
        viewState.setValue(ViewState.Dropping.INSTANCE);
        // Drops by the session's device id and updates the local store in the same chain. On
        // error, the retry repeats the drop for the same session.
        addDisposable(sessionInteractor.dropSession(authorizationToken, session.getDeviceId())
                .c(sessionLocalStore.saveSession(session))
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .B(() -> viewState.setValue(new ViewState.Success(1)),
                        error -> onDropError(error, () -> dropSession(session))));
    }

    public void dropAllSessions() {
        AuthorizationToken authorizationToken = token.getValue();
        if (authorizationToken == null) {
            return;
        }
        viewState.setValue(ViewState.Dropping.INSTANCE);
        addDisposable(sessionInteractor.dropAllSessions(authorizationToken)
                .c(sessionLocalStore.clearSessions())
                .D(hl.a_2.c())
                .v(lk.a_2.a())
                .B(() -> viewState.setValue(new ViewState.Success(-1)),
                        error -> onDropError(error, this::dropAllSessions)));
    }

    private void onDropError(Throwable error, Runnable retry) {
        if (error instanceof IOException) {
            // The Runnable is wrapped as the Function0 that NoConnection expects.
            viewState.setValue(new ViewState.NoConnection(() -> {
                retry.run();
                return ll.t_2.a;
            }));
        } else {
            viewState.setValue(ViewState.Failure.INSTANCE);
        }
    }

    /** A drop went through: the user may go on; the list is reloaded. */
    public void handleSuccess(int droppedCount) {
        nextButtonVisible.setValue(true);
        viewState.setValue(ViewState.Idle.INSTANCE);
        // Only a negative count, as dropAllSessions sends, triggers a reload. The paginator is
        // null when no token was ever set.
        if (droppedCount < 0 && paginator != null) {
            paginator.refresh();
        }
    }

    /** What the screen shows: loading, a drop in progress, its result, or an error. */
    public abstract static class ViewState {

        /**
         * The private constructor means only the nested classes can extend ViewState.
         */
        private ViewState() {
        }

        public static final class Idle extends ViewState {
            public static final Idle INSTANCE = new Idle();

            private Idle() {
            }
        }

        public static final class Loading extends ViewState {
            public static final Loading INSTANCE = new Loading();

            private Loading() {
            }
        }

        public static final class Dropping extends ViewState {
            public static final Dropping INSTANCE = new Dropping();

            private Dropping() {
            }
        }

        public static final class Completed extends ViewState {
            public static final Completed INSTANCE = new Completed();

            private Completed() {
            }
        }

        public static final class Failure extends ViewState {
            public static final Failure INSTANCE = new Failure();

            private Failure() {
            }
        }

        /** A page of sessions was stored; the server reports this many in all. */
        public static final class Loaded extends ViewState {
            private final int count;

            public Loaded(int count) {
                this.count = count;
            }

            public int getCount() {
                return count;
            }
        }

        /** A drop went through; -1 stands for all sessions. */
        public static final class Success extends ViewState {
            /**
             * Either 1 for one session or -1 for all.
             */
            private final int data;

            public Success(int data) {
                this.data = data;
            }

            public int getData() {
                return data;
            }
        }

        /** A page failed to load; {@link #getRetry()} loads it again. */
        public static final class ErrorWithRetry extends ViewState {
            private final Throwable error;
            private final Function0<?> retry;

            public ErrorWithRetry(Throwable error, Function0<?> retry) {
                this.error = error;
                this.retry = retry;
            }

            public Throwable getError() {
                return error;
            }

            public Function0<?> getRetry() {
                return retry;
            }
        }

        /** The server could not be reached; {@link #retry()} repeats the failed step. */
        public static final class NoConnection extends ViewState {
            private final Function0<?> retry;

            public NoConnection(Function0<?> retry) {
                this.retry = retry;
            }

            public void retry() {
                // Runs the stored retry, which repeats the failed page load or drop.
                retry.invoke();
            }
        }
    }
}
