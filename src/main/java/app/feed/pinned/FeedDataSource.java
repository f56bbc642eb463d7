/*
 * Loads pinned feed pages from FeedRepository.getPinnedFeed, ten items per request, and keeps the
 * next offset and the reported total count between requests. Three paths start a request:
 * loadInitialPage, which also runs from the constructor and invalidate; the override c, which
 * restarts at offset 0; and the override a, which requests the page at the current offset. An
 * AtomicBoolean stops c and a from starting while another load is pending. Each request's start
 * handler pushes TRUE into loadingStateSubject, and its completion handler pushes FALSE and clears
 * the flag.
 */
package app.feed.pinned;

import app.engagement.FeedRepository;

import com.oblezo.domain.entity.FeedDataItem;
import com.oblezo.domain.entity.PageInfo;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FeedDataSource extends y0.g_2.c_2<FeedDataItem> {
    public static final Companion Companion = new Companion();
    /**
     * Items per request, and also the step added to a returned page's offset to get the next one.
     * For example, a page at offset 20 moves offset to 30.
     */
    private static final int PAGE_SIZE = 10;
    private final FeedRepository feedInteractor;
    /**
     * True from the moment a request is started until its completion handler runs. c and a start
     * work only by switching it from false to true.
     */
    private final AtomicBoolean isLoading;
    /**
     * Offset for the next request. c and loadInitialPage reset it to 0.
     */
    private int offset;
    private final mk.b_2 disposables;
    private final Set<String> feedFilters;
    /**
     * Receives TRUE when a request starts and FALSE when it finishes, whichever of the three paths
     * issued it.
     */
    private final il.c_2<Boolean> loadingStateSubject;
    /**
     * Starts at Integer.MAX_VALUE so the check in a passes before any page has reported a real
     * total.
     */
    private int totalCount;

    public FeedDataSource(FeedRepository feedInteractor, mk.b_2 compositeDisposable, il.c_2<Boolean> loadingStateSubject, Set<String> feedFilters) {
        this.feedInteractor = feedInteractor;
        this.loadingStateSubject = loadingStateSubject;
        this.feedFilters = feedFilters;
        this.totalCount = Integer.MAX_VALUE;
        // Kept private so loadInitialPage can call d on it without touching the container passed
        // in. It is added to that container once, on the line after next.
        this.disposables = new mk.b_2();
        this.isLoading = new AtomicBoolean(false);
        compositeDisposable.b(this.disposables);
        // The first request is issued from the constructor, so a new instance starts loading at
        // once with isLoading already true.
        loadInitialPage();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void c() {
        super.c();
        // Skips the refresh while any request is pending. The flag stays set until
        // onRefreshComplete.
        if (this.isLoading.compareAndSet(false, true)) {
            // Reset before the call so the request asks for the first page. The last argument here
            // is false, where loadInitialPage passes true.
            this.offset = 0;
            this.disposables.b(ik.t_2.of(this.feedInteractor.getPinnedFeed(this.offset, PAGE_SIZE, this.feedFilters, false))
                    .G(hl.a_2.c()).x(lk.a_2.a())
                    .j(it -> onRefreshStarted(this, it))
                    .h(() -> onRefreshComplete(this))
                    .E(it -> onRefreshLoaded(this, it), it -> onRefreshFailed(it)));
        }
    }

    private static final void onRefreshStarted(FeedDataSource dataSource, mk.c_2 it) {
        dataSource.loadingStateSubject.d(Boolean.TRUE);
    }

    private static final void onRefreshComplete(FeedDataSource dataSource) {
        dataSource.loadingStateSubject.d(Boolean.FALSE);
        dataSource.isLoading.set(false);
    }

    private static final void onRefreshLoaded(FeedDataSource dataSource, PageInfo it) {
        // Only the refresh and initial paths update totalCount; onPageLoaded leaves it unchanged.
        dataSource.totalCount = it.getTotalCount();
        // For example, a page at offset 0 sets offset to 10, the start of the next page.
        dataSource.offset = it.getOffset() + PAGE_SIZE;
    }

    /**
     * Does nothing, so a failed refresh leaves offset and totalCount at their previous values.
     */
    private static final void onRefreshFailed(Throwable it) {
    }

    @Override
    public void a(FeedDataItem itemAtEnd) {
        super.a(itemAtEnd);
        // Claims the flag first. If the check below fails, the flag is released at the end so
        // later calls can try again.
        if (this.isLoading.compareAndSet(false, true)) {
            // For example, totalCount 25 with offset 30 requests nothing, while offset 20 requests
            // items starting at 20.
            if (this.totalCount > this.offset) {
                this.disposables.b(ik.t_2.of(this.feedInteractor.getPinnedFeed(this.offset, PAGE_SIZE, this.feedFilters, false))
                        .G(hl.a_2.c()).x(lk.a_2.a())
                        .j(it -> onPageStarted(this, it))
                        .h(() -> onPageComplete(this))
                        .E(it -> onPageLoaded(this, it), it -> onPageFailed(it)));
                return;
            }
            // Reached when offset has passed totalCount. Without this reset the flag would stay
            // true and block every later c and a.
            this.isLoading.set(false);
        }
    }

    private static final void onPageStarted(FeedDataSource dataSource, mk.c_2 it) {
        dataSource.loadingStateSubject.d(Boolean.TRUE);
    }

    private static final void onPageComplete(FeedDataSource dataSource) {
        dataSource.loadingStateSubject.d(Boolean.FALSE);
        dataSource.isLoading.set(false);
    }

    private static final void onPageLoaded(FeedDataSource dataSource, PageInfo it) {
        // totalCount is not updated here, so the stop check in a uses the total from the last
        // initial or refreshed page.
        dataSource.offset = it.getOffset() + PAGE_SIZE;
    }

    private static final void onPageFailed(Throwable it) {
    }

    /** Drops what was loaded and loads the first page again. */
    public final void invalidate() {
        loadInitialPage();
    }

    public final void loadInitialPage() {
        this.disposables.d();
        // Set without compareAndSet, so this path runs even while c or a has a request pending,
        // unlike those two.
        this.isLoading.set(true);
        this.disposables.d();
        this.offset = 0;
        // Passes true as the last argument, where c and a pass false.
        this.disposables.b(ik.t_2.of(this.feedInteractor.getPinnedFeed(this.offset, PAGE_SIZE, this.feedFilters, true))
                .G(hl.a_2.c()).x(lk.a_2.a())
                .j(it -> onInitialStarted(this, it))
                .h(() -> onInitialComplete(this))
                .E(it -> onInitialLoaded(this, it), it -> onInitialFailed(it)));
    }

    private static final void onInitialStarted(FeedDataSource dataSource, mk.c_2 it) {
        dataSource.loadingStateSubject.d(Boolean.TRUE);
    }

    private static final void onInitialComplete(FeedDataSource dataSource) {
        dataSource.loadingStateSubject.d(Boolean.FALSE);
        dataSource.isLoading.set(false);
    }

    private static final void onInitialLoaded(FeedDataSource dataSource, PageInfo it) {
        dataSource.totalCount = it.getTotalCount();
        dataSource.offset = it.getOffset() + PAGE_SIZE;
    }

    private static final void onInitialFailed(Throwable it) {
    }
}
