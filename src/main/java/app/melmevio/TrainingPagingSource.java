/*
 * Loads a category's training cards page by page whenever a PagedList runs out of data, by calling
 * TrainingLoader.loadCardsWithProgress with the stored ids and category id. onZeroItemsLoaded
 * requests the first initialLoadSizeHint items from offset 0 and then sets the offset to that
 * size. Each onItemAtEndLoaded requests pageSize items from the current offset, which then grows
 * by pageSize. The loading flag keeps a second request from starting while one is marked in
 * progress, and loadState mirrors it for observers. Subscriptions go into one CompositeDisposable
 * that dispose clears.
 */
package app.melmevio;

import com.oblezo.domain.entity.training.TrainingItem;

import hl.Schedulers;

import app.engagement.TrainingLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import lk.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import app.state.ValueStateHolder;

import xl.Intrinsics;

import androidx.paging.PagedList;

public final class TrainingPagingSource extends PagedList.BoundaryCallback<TrainingItem> {
    private final String categoryId;
    private final CompositeDisposable disposables;
    /**
     * Starts true and only ever turns false; once false, onItemAtEndLoaded returns at once.
     */
    private boolean hasMore;
    private final List<String> ids;
    private final ValueStateHolder<Object> loadState;
    private final AtomicBoolean loading;
    private final PagedList.Config pagingConfig;
    private final TrainingLoader trainingInteractor;
    private final AtomicInteger offset = new AtomicInteger(0);
    /**
     * Guid recorded by onPageLoaded$lambda$1 from the end item of the previous request.
     */
    private String lastGuid = "";

    private static final void onPageLoaded$lambda$1(TrainingPagingSource this$0, TrainingItem itemAtEnd) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(itemAtEnd, "$itemAtEnd");
        this$0.loading.getAndSet(false);
        this$0.loadState.setLoading(false);
        String guid = itemAtEnd.getGuid();
        Intrinsics.checkNotNullExpressionValue(guid, "itemAtEnd.getGuid()");
        this$0.lastGuid = guid;
    }

    private static final void onPageLoaded$lambda$2(TrainingPagingSource this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AtomicInteger atomicInteger = this$0.offset;
        // With pageSize 10 and an offset of 30 after a 30-item first load, this moves the offset
        // to 40 for the next request.
        atomicInteger.addAndGet(this$0.pagingConfig.pageSize);
    }

    public TrainingPagingSource(TrainingLoader trainingInteractor, PagedList.Config config, List<String> ids, String categoryId) {
        Intrinsics.checkNotNullParameter(trainingInteractor, "trainingInteractor");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.trainingInteractor = trainingInteractor;
        this.pagingConfig = config;
        this.ids = ids;
        this.categoryId = categoryId;
        this.disposables = new CompositeDisposable();
        this.loading = new AtomicBoolean(false);
        this.loadState = new ValueStateHolder<>();
        this.hasMore = true;
    }

    private static final void onZeroItemsLoaded$lambda$0(TrainingPagingSource this$0, int initialLoadSize) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The offset becomes the initial size requested, not the number of items returned.
        this$0.offset.set(initialLoadSize);
        this$0.loading.getAndSet(false);
        this$0.loadState.setLoading(false);
    }

    @Override
    public void onZeroItemsLoaded() {
        // Skips the call while any load is marked in progress.
        if (this.loading.get()) {
            return;
        }
        this.loading.getAndSet(true);
        this.loadState.setLoading(true);
        int initialLoadSize = this.pagingConfig.initialLoadSizeHint;
        this.disposables.add(this.trainingInteractor.loadCardsWithProgress(this.ids, this.categoryId, 0, initialLoadSize).D(Schedulers.c()).v(AndroidSchedulers.a()).k(() -> onZeroItemsLoaded$lambda$0(this, initialLoadSize)).z());
    }

    public final ValueStateHolder<Object> getLoadState() {
        return this.loadState;
    }

    public final void dispose() {
        this.disposables.clear();
    }

    @Override
    public void onItemAtEndLoaded(final TrainingItem itemAtEnd) {
        Intrinsics.checkNotNullParameter(itemAtEnd, "itemAtEnd");
        if (!this.hasMore) {
            return;
        }
        if (this.loading.get()) {
            return;
        }
        this.loading.getAndSet(true);
        this.loadState.setLoading(true);
        // Reaching the same last item again means no further pages arrived.
        if (Intrinsics.areEqual(this.lastGuid, itemAtEnd.getGuid())) {
            // The request below is still sent this time; only later calls return early.
            this.hasMore = false;
        }
        // The end item is captured so its guid can become lastGuid; the offset update runs in a
        // separate callback from the flag reset.
        this.disposables.add(this.trainingInteractor.loadCardsWithProgress(this.ids, this.categoryId, this.offset.get(), this.pagingConfig.pageSize).D(Schedulers.c()).v(AndroidSchedulers.a()).k(() -> onPageLoaded$lambda$1(this, itemAtEnd)).A(() -> onPageLoaded$lambda$2(this)));
    }
}
