/*
 * Holds the state of a trainings screen: a paged list of MelmeVio categories, plus a separate
 * first page of trainings with its total count. Values in loadRequests are split by RefreshState
 * class. Each NeedRefresh goes through loadPage, and the resulting TrainingPage is passed to
 * pageState. loadPage attaches requestRefresh, which posts Refreshed; that asks the report
 * repository for its latest report time and posts another NeedRefresh when the time is non-zero.
 * The trainings subscription lives in disposables2 and follows ON_START and ON_STOP, while the
 * constructor's subscriptions go through addDisposable. Every count the loader reports invalidates
 * the category source factory.
 */
package com.oblezo.delivery.screens.training;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.oblezo.delivery.common.android.SkillcupViewModel;
import com.oblezo.domain.entity.training.MelmeVio;
import com.oblezo.domain.entity.training.TrainingItem;
import com.oblezo.domain.entity.training.TrainingsPageHolder;

import il.a_2;

import ik.f_2;
import ik.n_2;
import ik.q_2;
import ik.x_2;

import app.engagement.TrainingLoader;

import app.training.paging.MelmeVioSourceFactory;

import app.report.ReportRepository;

import app.state.ValueStateHolder;

import y0.g_2;
import y0.l_2;

import java.util.ArrayList;
import java.util.List;

public class MelmeVioViewModel extends SkillcupViewModel {
    /**
     * These three sizes feed pagingConfig; NETWORK_PREFETCH_DISTANCE is also the first argument of
     * the categories request.
     */
    private static final int NETWORK_PAGE_SIZE = 2;
    private static final int NETWORK_PREFETCH_DISTANCE = 5;
    private static final int PAGE_SIZE = 10;

    private final n_2<Long> reloadStream;
    private final TrainingLoader pageLoader;

    private final n_2<RefreshState.NeedRefresh> requestStream;
    final f_2<g_2<MelmeVio>> pagedList;
    private final MelmeVioSourceFactory dataSource;
    private final MelmeVioBoundaryCallback pagingPresenter;
    private final mk.b_2 disposables2 = new mk.b_2();

    /**
     * The latest TrainingPage; fallbackPageState reads it back and getPageStates exposes it.
     */
    private final a_2<TrainingPage> pageState = a_2.g1();
    /**
     * Created with NeedRefresh, the request that starts the first trainings load.
     */
    private final a_2<RefreshState> loadRequests = a_2.h1(RefreshState.NeedRefresh.INSTANCE);

    private static final g_2.f_2 pagingConfig = new g_2.f_2.a_2()
            .b(false)
            .f(NETWORK_PAGE_SIZE)
            .c(PAGE_SIZE)
            .e(NETWORK_PREFETCH_DISTANCE)
            .a();

    public MelmeVioViewModel(TrainingLoader loader, ReportRepository reportRepository) {
        // Picked out by the NeedRefresh class; subscribeToLoads maps this stream through loadPage.
        requestStream = loadRequests.y().w0(RefreshState.NeedRefresh.class);
        pageLoader = loader;
        n_2<Long> timer = loadRequests.y().w0(RefreshState.Refreshed.class)
                .N0((r) -> buildPageRequest(reportRepository, r));

        reloadStream = timer;
        addDisposable(
                timer.M0(hl.a_2.c())
                        .u0(hl.a_2.c())
                        .H0(this::onRefreshTick));

        pagingPresenter = new MelmeVioBoundaryCallback(loader, pagingConfig);

        dataSource = new MelmeVioSourceFactory(loader.getCategories(NETWORK_PREFETCH_DISTANCE, -1));

        pagedList = new l_2<>(dataSource, pagingConfig)
                .c(pagingPresenter)
                .a(ik.a_2.LATEST);
        // The boundary callback is refreshed once when the ViewModel is built; refreshPaging
        // repeats this later.
        pagingPresenter.refresh();

        addDisposable(loader.observeCount()
                .M0(hl.a_2.c())
                .u0(lk.a_2.a())
                .H0(this::onCountChanged));
    }

    /**
     * Errors become 0L, and onRefreshTick ignores 0, so a failed lookup ends the refresh cycle: a
     * repository error gives 0L and no NeedRefresh is posted.
     */
    private static io.reactivex.ObservableSource<Long> buildPageRequest(ReportRepository reportRepository, RefreshState.Refreshed refreshed) {
        return reportRepository.getLatestReportTime(System.currentTimeMillis())
                .onErrorReturnItem(0L);
    }

    private void onRefreshTick(Long tick) {
        if (tick != 0) {

            loadRequests.d(RefreshState.NeedRefresh.INSTANCE);
        }
    }

    private void onCountChanged(Integer count) {
        dataSource.invalidate();
    }

    private static TrainingPage toPageState(TrainingsPageHolder trainings) {
        // hasMore is true when the count is above 5, the page size loadPage asks for: a count of 6
        // gives true, a count of 5 gives false.
        return new TrainingPage((List<TrainingItem>) trainings.getData(), trainings.getCount(), trainings.getCount() > 5);
    }

    /**
     * Keeps the page already shown when loading fails; if there is no earlier page, it falls back
     * to an empty page with count 0 and hasMore false.
     */
    private TrainingPage fallbackPageState(Throwable e) {
        TrainingPage current = pageState.i1();
        if (current == null) {
            current = new TrainingPage(new ArrayList<>(), 0, false);
        }

        return current;
    }

    private void requestRefresh() {
        loadRequests.d(RefreshState.Refreshed.INSTANCE);
    }

    /**
     * Fetches the trainings page with arguments 0 and 5 and maps it with toPageState. On failure,
     * fallbackPageState receives the Throwable and supplies the page. requestRefresh is attached,
     * which starts the report-time check.
     */
    private x_2<TrainingPage> loadPage(RefreshState.NeedRefresh refresh) {
        return pageLoader.fetchTrainingsPage(0, 5)
                .G(hl.a_2.c())
                .u(MelmeVioViewModel::toPageState)
                .A(this::fallbackPageState)
                .h(this::requestRefresh);
    }

    void clearDisposables2() {
        disposables2.d();
    }

    ValueStateHolder<Object> getLoadStates() {
        return pagingPresenter.getLoadState();
    }

    public n_2<TrainingPage> getPageStates() {
        return pageState.h0();
    }

    void openCategory(MelmeVio category) {
        repository.openCategory(category);
    }

    void openItem(TrainingItem item) {
        repository.openItem(null, item);
    }

    void openCatalog() {
        repository.openCatalog();
    }

    /** Opens the search over trainings ({@code tag}: a hashtag to search for, or null). */
    void searchTap(app.content.FeedItemType type, String tag) {
        repository.sendLabeledSource(type, tag);
    }

    /**
     * Resets the category paging and queues a new trainings load.
     */
    void refreshPaging() {
        pagingPresenter.refresh();
        requestInitialLoad();
    }

    void requestInitialLoad() {
        loadRequests.d(RefreshState.NeedRefresh.INSTANCE);
    }

    /**
     * Each NeedRefresh from requestStream becomes a page through loadPage and is passed to
     * pageState; the subscription sits in disposables2 so that ON_STOP can drop it.
     */
    void subscribeToLoads() {
        disposables2.b(requestStream
                .Q0(this::loadPage)
                .M0(hl.a_2.c())
                .u0(hl.a_2.c())
                .H0(pageState::d));
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Ties the trainings load to visibility: it is subscribed on ON_START and cleared on
        // ON_STOP, and other events are ignored.
        switch (event) {
            case ON_STOP:
                clearDisposables2();
                break;
            case ON_START:
                subscribeToLoads();
                break;
        }
    }

    @Override
    protected void p() {
        pagingPresenter.reset();
        super.p();
    }

    /**
     * Fixed snapshot of the first trainings page: its items, the total count and whether more
     * exist than are shown.
     */
    static class TrainingPage {
        private final boolean hasMore;
        private final List<TrainingItem> items;
        private final int count;

        public TrainingPage(List<TrainingItem> items, int count, boolean hasMore) {
            this.items = items;
            this.count = count;
            this.hasMore = hasMore;
        }

        public List<TrainingItem> getItems() {
            return items;
        }

        public int getCount() {
            return count;
        }

        public boolean hasMore() {
            return hasMore;
        }
    }
}
