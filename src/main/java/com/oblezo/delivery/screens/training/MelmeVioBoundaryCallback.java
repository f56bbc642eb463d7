/*
 * Starts page loads for MelmeVio items from a TrainingLoader and tracks whether one is running. c
 * loads offset 0 with config.e. a looks up statistics for the last item's id, then uses
 * loadPageForKey to fetch the page at the returned next offset with config.a. Both share
 * isLoading, so only one load chain is started until its k callback or reset clears the flag. Both
 * report progress through loadState, which callers read via getLoadState. reset calls d on
 * disposables and clears both the flag and the state.
 */
package com.oblezo.delivery.screens.training;

import com.oblezo.domain.entity.training.MelmeVio;

import ik.d_2;

import app.engagement.TrainingLoader;

import java.util.concurrent.atomic.AtomicBoolean;

import mk.b_2;

import app.training2.MelmeVioPageKey;

import app.state.ValueStateHolder;

import y0.g_2;

public final class MelmeVioBoundaryCallback extends g_2.c_2<MelmeVio> {
    private final TrainingLoader trainingInteractor;
    private final g_2.f_2 config;
    private final b_2 disposables;
    private final AtomicBoolean isLoading;
    private final ValueStateHolder<Object> loadState;

    public MelmeVioBoundaryCallback(TrainingLoader trainingInteractor, g_2.f_2 config) {
        this.trainingInteractor = trainingInteractor;
        this.config = config;
        this.disposables = new b_2();
        this.isLoading = new AtomicBoolean(false);
        this.loadState = new ValueStateHolder<>();
    }

    /**
     * Loads the page the key points to, or completes at once when the key holds no page.
     */
    private d_2 loadPageForKey(MelmeVioPageKey keyObject) {
        Number page = keyObject.getNextOffset();
        if (page != null) {
            ik.b_2 pageLoading = this.trainingInteractor.fetchPage(this.config.a, page.intValue())
                    .p(disposable -> this.loadState.setLoading(true));
            // A null chain falls through to the same g() result as a missing offset.
            if (pageLoading != null) {
                return pageLoading;
            }
        }
        return ik.b_2.g();
    }

    @Override
    public void c() {
        // compareAndSet drops this call when a load is already marked as running; the call is not
        // queued for later.
        if (this.isLoading.compareAndSet(false, true)) {
            this.disposables.b(this.trainingInteractor.loadPageWithProgress(this.config.e, 0)
                    .p(disposable -> this.loadState.setLoading(true))
                    .D(hl.a_2.c())
                    .v(lk.a_2.a())
                    .k(() -> {
                        // The flag and the visible loading state are cleared together here; until
                        // this runs, further calls to c and a are ignored.
                        this.loadState.setLoading(false);
                        this.isLoading.set(false);
                    })
                    .z());
        }
    }

    public final ValueStateHolder<Object> getLoadState() {
        return this.loadState;
    }

    @Override
    public void a(MelmeVio itemAtEnd) {
        if (this.isLoading.compareAndSet(false, true)) {
            this.disposables.b(this.trainingInteractor.observeStatistics(itemAtEnd.getId())
                    .l(keyObject -> loadPageForKey(keyObject))
                    .D(hl.a_2.c())
                    .v(lk.a_2.a())
                    .k(() -> {
                        this.loadState.setLoading(false);
                        this.isLoading.set(false);
                    })
                    .z());
        }
    }

    public final void refresh() {
        // reset must run first so that isLoading is false; otherwise the compareAndSet in c could
        // fail and the refresh would load nothing.
        reset();
        c();
    }

    public final void reset() {
        this.disposables.d();
        getLoadState().setLoading(false);
        this.isLoading.set(false);
    }

}
