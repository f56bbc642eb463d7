/*
 * Supplies the sessions screen with two paged lists and one combined loading flag. Both lists read
 * rows from LoginSessionRepository data sources through LivePagedListBuilder with one shared
 * config. SessionListPager and CurrentSessionLoader serve as their boundary callbacks and are
 * refreshed at construction and on refresh(). combineLoading reduces the two sources' loading
 * states to one Boolean, exposed as LiveData. dropSession asks the profile interactor to delete a
 * session by id, then saves that session through the local store, logging any error.
 */
package com.oblezo.delivery.screens.sessionprofile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import session.SessionInteractor;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.session.LoginSession;

import app.engagement.ProfileInteractor;

import hl.Schedulers;

import ik.a_2;
import io.reactivex.Flowable;
import ik.n_2;

import timber.log.Timber;

import lk.AndroidSchedulers;

import app.session.CurrentSessionLoader;
import app.session.SessionListPager;

import app.session.data.LoginSessionRepository;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public final class SessionViewModel extends SkillcupViewModel {
    private final SessionListPager activeSessionsSource;
    private final CurrentSessionLoader currentSessionsSource;
    private final ProfileInteractor profileInteractor;
    private final SessionInteractor sessionInteractor;
    private final LoginSessionRepository sessionLocalStore;
    private final LiveData<Boolean> loadingState;
    private final LiveData<PagedList<LoginSession>> activeSessions;
    private final LiveData<PagedList<LoginSession>> currentSessions;
    private final PagedList.Config pagingConfig;

    public SessionViewModel(
            ProfileInteractor profileInteractor,
            SessionInteractor sessionInteractor,
            LoginSessionRepository sessionLocalStore
    ) {
        this.profileInteractor = profileInteractor;
        this.sessionInteractor = sessionInteractor;
        this.sessionLocalStore = sessionLocalStore;

        // Pages hold 20 rows with a prefetch distance of 10. With 20 rows loaded, the next page is
        // requested once the list nears within 10 rows of the end. Placeholders are off, so lists
        // hold only loaded rows.
        pagingConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20)
                .setPageSize(20)
                .setPrefetchDistance(10)
                .build();

        // Both sources share this view model's disposables. Each is refreshed once here, before
        // any observer attaches.
        activeSessionsSource = new SessionListPager(profileInteractor, sessionLocalStore, disposables, pagingConfig);
        activeSessionsSource.refresh();
        currentSessionsSource = new CurrentSessionLoader(profileInteractor, sessionLocalStore, disposables);
        currentSessionsSource.refresh();

        Flowable<Boolean> loadingFlowable = n_2.o(currentSessionsSource.getLoadingState(),
                        activeSessionsSource.getLoadingState(),
                        SessionViewModel::combineLoading)
                .y()
                .Z0(a_2.LATEST);
        // LiveDataReactiveStreams keeps the publisher subscribed only while the LiveData has
        // active observers.
        loadingState = LiveDataReactiveStreams.fromPublisher(loadingFlowable);

        // Rows come from the local data source; paging calls the boundary callback when that
        // source reaches its end or loads no rows.
        activeSessions = new LivePagedListBuilder<>(sessionLocalStore.getOtherSessionsDataSource(),
                pagingConfig
        )
                .setBoundaryCallback(activeSessionsSource)
                .build();

        currentSessions = new LivePagedListBuilder<>(sessionLocalStore.getCurrentSessionsDataSource(),
                pagingConfig
        )
                .setBoundaryCallback(currentSessionsSource)
                .build();
    }

    /**
     * A non-short-circuit OR, so only false and false gives false; current=false with active=true
     * gives true. Unboxing throws if either state is null.
     */
    private static Boolean combineLoading(Boolean currentLoadingState, Boolean activeLoadingState) {
        return currentLoadingState.booleanValue() | activeLoadingState.booleanValue();
    }

    public LiveData<PagedList<LoginSession>> getActiveSessions() {
        return activeSessions;
    }

    public LiveData<PagedList<LoginSession>> getCurrentSessions() {
        return currentSessions;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Refreshes both sources; by combineLoading, the spinner stays on while either one reports
     * loading.
     */
    public void refresh() {
        activeSessionsSource.refresh();
        currentSessionsSource.refresh();
    }

    public void dropSession(LoginSession loginSession) {
        // The delete call comes first in the chain, and the local save is appended after it. The
        // outcome is used only to log an error, because the success handler is empty.
        addDisposable(
        profileInteractor.deleteSession(loginSession.getSessionId())
                .c(sessionLocalStore.saveSession(loginSession))
        .D(Schedulers.c())
        .v(AndroidSchedulers.a())
        .B(SessionViewModel::onDropSuccess, e -> logDropError(loginSession, e)));
    }

    private static void onDropSuccess() { }

    private static void logDropError(LoginSession loginSession, Throwable e) {
        // The session enters the log message through its toString.
        Timber.e(e, "removeSession: error deleting session " + loginSession);
    }

}
