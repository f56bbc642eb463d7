package com.oblezo.delivery.screens.sessionprofile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import auth.SessionInteractor;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.session.LoginSession;

import app.engagement.ProfileInteractor;

import hl.Schedulers;

import ik.BackpressureStrategy;
import ik.Flowable;
import ik.Observable;

import in.a_2;

import lk.AndroidSchedulers;

import app.session.CurrentSessionLoader;
import app.session.SessionListPager;

import app.session.data.LoginSessionRepository;

import y0.LivePagedListBuilder;
import y0.PagedList;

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

        pagingConfig = new PagedList.Config.Builder()
                .b(false)
                .c(20)
                .e(20)
                .f(10)
                .a();

        activeSessionsSource = new SessionListPager(profileInteractor, sessionLocalStore, disposable, pagingConfig);
        activeSessionsSource.refresh();
        currentSessionsSource = new CurrentSessionLoader(profileInteractor, sessionLocalStore, disposable);
        currentSessionsSource.refresh();

        Flowable<Boolean> loadingFlowable = Observable.o(currentSessionsSource.getLoadingState(),
                        activeSessionsSource.getLoadingState(),
                        SessionViewModel::combineLoading)
                .y()
                .Z0(BackpressureStrategy.LATEST);
        loadingState = LiveDataReactiveStreams.a(loadingFlowable);

        activeSessions = new LivePagedListBuilder<>(sessionLocalStore.getOtherSessionsDataSource(),
                pagingConfig
        )
                .c(activeSessionsSource)
                .a();

        currentSessions = new LivePagedListBuilder<>(sessionLocalStore.getCurrentSessionsDataSource(),
                pagingConfig
        )
                .c(currentSessionsSource)
                .a();
    }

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

    public void refresh() {
        activeSessionsSource.refresh();
        currentSessionsSource.refresh();
    }

    public void dropSession(LoginSession loginSession) {
        addDisposable(
        profileInteractor.deleteSession(loginSession.getSessionId())
                .c(sessionLocalStore.saveSession(loginSession))
        .D(Schedulers.c())
        .v(AndroidSchedulers.a())
        .B(SessionViewModel::onDropSuccess, e -> logDropError(loginSession, e)));
    }

    private static void onDropSuccess() { }

    private static void logDropError(LoginSession loginSession, Throwable e) {
        a_2.c(e, "removeSession: error deleting session " + loginSession);
    }

}
