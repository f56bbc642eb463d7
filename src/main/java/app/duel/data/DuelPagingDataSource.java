/*
 * Requests Duel cards from a DuelGameRepository in offset-based pages. offset counts the cards
 * already requested, loading blocks overlapping requests, and loadState mirrors loading. c() makes
 * the first request and a() makes each later one from offset. refresh() clears the shared
 * disposables holder that both methods hand their chains to, then restarts with c().
 */
package app.duel.data;

import app.engagement.DuelGameRepository;

import app.state.ValueStateHolder;

import com.oblezo.domain.entity.cards.DuelCard;

import mk.b_2;

import y0.g_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Boundary callback that loads Duel cards page by page.
 */
public final class DuelPagingDataSource extends g_2.c_2<DuelCard> {
    private final b_2 disposables;
    private final DuelGameRepository interactor;
    private final g_2.f_2 config;
    private final AtomicInteger offset;
    private final AtomicBoolean loading;
    private final ValueStateHolder<Object> loadState;

    static {
        new Companion();
    }

    public DuelPagingDataSource(DuelGameRepository duelInteractor,
                                g_2.f_2 config) {
        this.disposables = new b_2();
        this.interactor = duelInteractor;
        this.config = config;
        this.offset = new AtomicInteger(0);
        this.loading = new AtomicBoolean(false);
        this.loadState = new ValueStateHolder<>();
    }

    // Initial load: two pages from the start.
    @Override
    public void c() {
        // Only one request runs at a time, and a call made while loading is dropped, not queued,
        // so an a() during the first load is lost.
        if (loading.get())
            return;

        loading.getAndSet(true);
        loadState.setLoading(true);
        // With config.a = 20, the first request asks for 40 cards from offset 0.
        int pageSize = config.a * 2;

        disposables.b(
                interactor.syncCardsAsync(pageSize, 0)
                        .D(hl.a_2.c())
                        .v(lk.a_2.a())
                        .k(() -> {
                            // offset moves only inside the action given to k. A later a() reads
                            // 40, requests 20 from offset 40 and leaves offset at 60.
                            offset.set(pageSize);
                            loading.getAndSet(false);
                            loadState.setLoading(false);
                        })
                        .z()
        );
    }

    public ValueStateHolder<Object> getLoadState() {
        return this.loadState;
    }

    // Loads the next page from the current offset.
    @Override
    public void a(DuelCard itemAtEnd) {
        if (loading.get())
            return;

        loading.getAndSet(true);
        loadState.setLoading(true);

        disposables.b(
                interactor.syncCards(config.a, offset.get())
                        .D(hl.a_2.c())
                        .v(lk.a_2.a())
                        .k(() -> {
                            offset.addAndGet(config.a);
                            loading.getAndSet(false);
                            loadState.setLoading(false);
                        })
                        .z()
        );
    }

    public void refresh() {
        clearDisposables();
        // Without this reset, the guard in c() would drop the restart whenever a cleared request
        // had left the flag set. offset is not reset here; c() sets it again.
        loading.getAndSet(false);
        c();
    }

    public void clearDisposables() {
        disposables.d();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
