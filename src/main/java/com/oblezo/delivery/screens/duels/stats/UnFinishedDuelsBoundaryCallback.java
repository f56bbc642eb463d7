/*
 * Drives page loading for the unfinished-duel list through the repository's loadExpiredPage. c
 * asks for the first page at offset 0, and a asks for the next page only while totalCount exceeds
 * loadedCount. The loading flag blocks a new request while one is open, and each response pair
 * sets both counts. The reset action passed to h is the only place that clears the flag and
 * reports FALSE.
 */
package com.oblezo.delivery.screens.duels.stats;

import app.engagement.DuelGameRepository;
import com.oblezo.domain.entity.DuelGameItem;

import il.c_2;

import java.util.concurrent.atomic.AtomicBoolean;

import ll.k_2;

import mk.b_2;

import ok.a_2;

import y0.g_2;

// Requests further pages of unfinished duels when the paged list runs out of items
public class UnFinishedDuelsBoundaryCallback extends
        g_2.c_2<DuelGameItem> {

    private DuelGameRepository repository;
    private b_2 subscriptions;
    private c_2<Boolean> loadingState;
    private volatile Integer loadedCount = 0;
    private volatile Integer totalCount = 0;
    private AtomicBoolean loading = new AtomicBoolean(false);

    UnFinishedDuelsBoundaryCallback(
            DuelGameRepository repository,
            b_2 subscriptions,
            c_2<Boolean> loadingState) {
        this.repository = repository;
        this.subscriptions = subscriptions;
        this.loadingState = loadingState;
    }

    /**
     * Public and mutable. It sets this callback's request size, while DuelStatViewModel sizes the
     * unfinished list with FinishedDuelsBoundaryCallback.pageSize.
     */
    public static int pageSize = 20;

    private a_2 createRetryAction() {
        return this::resetLoading;
    }

    private void resetLoading() {
        loading.set(false);
        loadingState.d(Boolean.FALSE);
    }

    private void onPageLoaded(k_2<Integer, Integer> counts) {
        loadedCount = counts.c();
        totalCount = counts.d();
    }

    private void onInitialPageLoaded(k_2<Integer, Integer> counts) {
        loadedCount = counts.c();
        totalCount = counts.d();
    }

    private boolean hasMorePages() {
        // For example, 20 loaded of 45 total gives true. With both counts still 0, a returns at
        // once.
        return totalCount > loadedCount;
    }

    @Override
    public void c() {
        if (loading.get()) {
            return;
        }
        loading.set(true);
        loadingState.d(Boolean.TRUE);
        subscriptions.b(repository.loadExpiredPage(0, pageSize)
                .G(hl.a_2.c())
                .x(hl.a_2.c())
                .h(createRetryAction())
                .D(this::onInitialPageLoaded));
    }

    @Override
    public void a(DuelGameItem itemAtEnd) {
        super.a(itemAtEnd);
        if (loading.get() || !hasMorePages()) {
            return;
        }
        loading.set(true);
        loadingState.d(Boolean.TRUE);
        // Starts one page past loadedCount, so 20 loaded gives offset 40.
        subscriptions.b(repository
                .loadExpiredPage(loadedCount + pageSize, pageSize)
                .G(hl.a_2.c())
                .x(hl.a_2.c())
                .h(createRetryAction())
                .D(this::onPageLoaded));
    }

    @Override
    public void b(DuelGameItem itemAtFront) {
        super.b(itemAtFront);
    }

    void reset() {
        // Leaves totalCount and the loading flag as they were.
        subscriptions.d();
        loadedCount = 0;
    }
}
