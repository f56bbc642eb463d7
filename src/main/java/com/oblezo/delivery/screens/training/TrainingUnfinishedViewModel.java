/*
 * Supplies the unfinished-training list: a pager of 10 items per page from the training loader, a
 * loading flag and a refresh signal. refreshStateSubject starts as Refreshed, and every Refreshed
 * state triggers a lookup of the latest report time. A non-zero result pushes NeedRefresh, which
 * getNeedRefreshState exposes. refreshPaging reloads the pager and pushes Refreshed, which starts
 * the next lookup.
 */
package com.oblezo.delivery.screens.training;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.training.TrainingItem;

import app.content.Listing;
import app.content.ViewState;

import app.engagement.TrainingLoader;

import ik.f_2;
import ik.n_2;

import java.util.concurrent.TimeUnit;

import app.report.ReportRepository;

import xl.k_2;

import y0.g_2;

public final class TrainingUnfinishedViewModel extends SkillcupViewModel {
    private final Listing<TrainingItem> trainingItems;
    private final f_2<Boolean> loadingState;
    private f_2<g_2<TrainingItem>> pagingData;
    private final TrainingLoader trainingInteractor;
    private final il.a_2<RefreshState> refreshStateSubject;
    private final n_2<RefreshState> needRefreshState;
    private final ReportRepository reportRepo;
    private final n_2<Long> errorTimeout;

    static {
        new Companion(null);
    }

    public TrainingUnfinishedViewModel(TrainingLoader trainingInteractor, ReportRepository reportRepo) {
        k_2.g(trainingInteractor, "trainingInteractor");
        k_2.g(reportRepo, "reportRepo");
        this.trainingInteractor = trainingInteractor;
        this.reportRepo = reportRepo;
        // The pager is built once per view model, with 10 items per page.
        this.trainingItems = trainingInteractor.createPager(10);
        this.pagingData = this.trainingItems.getPagedList().C(g_2::of);
        // True while either the refresh state or the load state is ViewState.Running; a refresh
        // that is idle with a load running gives true, and both idle gives false.
        f_2<Boolean> loading = f_2.c(
                this.trainingItems.getRefreshState(),
                this.trainingItems.getLoadState(),
                (refreshState, loadState) -> {
                    k_2.g(refreshState, "refreshState");
                    k_2.g(loadState, "loadState");
                    boolean refreshRunning = (refreshState instanceof ViewState.Running);
                    boolean loadRunning = (loadState instanceof ViewState.Running);
                    return Boolean.valueOf(refreshRunning | loadRunning);
                })
                .k()
                .i(100L, TimeUnit.MILLISECONDS);
        k_2.f(loading, "combineLatest(\n        l\u20260, TimeUnit.MILLISECONDS)");
        this.loadingState = loading;
        // Starts as Refreshed, so a report-time lookup begins as soon as the subscription at the
        // end of the constructor is added.
        il.a_2<RefreshState> stateSubject = il.a_2.h1(RefreshState.Refreshed.INSTANCE);
        k_2.f(stateSubject, "createDefault(RefreshState.Refreshed)");
        this.refreshStateSubject = stateSubject;
        // For each Refreshed state, asks reportRepo for the latest report time as of now; a failed
        // lookup yields 0 instead of an error, which keeps the chain from terminating.
        n_2<Long> errorFlowable = this.refreshStateSubject
                .O(it -> it instanceof RefreshState.Refreshed)
                .N0(it -> this.reportRepo.getLatestReportTime(System.currentTimeMillis())
                        .onErrorReturnItem(0L));
        k_2.f(errorFlowable, "refreshState.filter { it\u2026tem(ERROR_TIME)\n        }");
        this.errorTimeout = errorFlowable;
        // Only NeedRefresh states reach observers of getNeedRefreshState; Refreshed states never
        // do.
        n_2<RefreshState> needRefresh = this.refreshStateSubject
                .O(it -> it instanceof RefreshState.NeedRefresh);
        k_2.f(needRefresh, "refreshState.filter { it\u2026efreshState.NeedRefresh }");
        this.needRefreshState = needRefresh;
        addDisposable(this.errorTimeout.M0(hl.a_2.c())
                .u0(hl.a_2.c())
                .H0(it -> {
                    // Any report time other than the error fallback (0) asks for a refresh.
                    if (it == null || it.longValue() != 0L) {
                        this.refreshStateSubject.d(RefreshState.NeedRefresh.INSTANCE);
                    }
                }));
    }

    public final n_2<RefreshState> getNeedRefreshState() {
        return this.needRefreshState;
    }

    public final f_2<g_2<TrainingItem>> getPagingData() {
        return this.pagingData;
    }

    public final f_2<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public final void saveItem(TrainingItem trainingItem) {
        k_2.g(trainingItem, "trainingItem");
        // Stores the item under its task id in the base class repository.
        this.repository.saveItem(trainingItem.getTaskId(), trainingItem);
    }

    /**
     * The pager refresh is started first; pushing Refreshed then starts a new report-time lookup,
     * which may flip the state back to NeedRefresh.
     */
    public final void refreshPaging() {
        this.trainingItems.getRefresh().invoke();
        this.refreshStateSubject.d(RefreshState.Refreshed.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(xl.g_2 defaultConstructorMarker) {
            this();
        }
    }
}
