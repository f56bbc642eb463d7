/*
 * Positional paging source for training items that fetches each page through
 * TrainingLoader.fetchTrainingsPage and publishes progress as ViewState values. Initial loads
 * report to refreshState and range loads to loadState: each moves to Running, then either to
 * Success with the page passed to the callback, or to a failure carrying the error message with a
 * retry action stored. retry() later re-runs that stored load on the executor with the same
 * parameters and callback.
 */
package app.training.paging;

import app.content.ViewState;

import androidx.paging.PositionalDataSource;

import com.oblezo.domain.entity.PageDataHolder;
import com.oblezo.domain.entity.training.TrainingItem;
import com.oblezo.domain.entity.training.TrainingsPageHolder;

import ik.n_2;

import app.engagement.TrainingLoader;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public final class TrainingItemDataSource extends PositionalDataSource<TrainingItem> {

    private final TrainingLoader trainingInteractor;
    private final Executor retryExecutor;

    /**
     * Each is built from ViewState.Success.INSTANCE before any load has run.
     */
    private final il.a_2<ViewState> refreshState;
    private final il.a_2<ViewState> loadState;

    // Repeats the last failed load; cleared when a retry is started.
    private Function0<?> retryAction;

    public TrainingItemDataSource(
            final TrainingLoader trainingInteractor, final Executor retryExecutor) {
        this.trainingInteractor = trainingInteractor;
        this.retryExecutor = retryExecutor;

        this.refreshState = il.a_2.h1(ViewState.Success.INSTANCE);
        this.loadState = il.a_2.h1(ViewState.Success.INSTANCE);
    }

    public final void retry() {
        // The action is taken and cleared before it runs, so a second retry() call cannot run it
        // twice, and a load that fails again stores a fresh action.
        Function0<?> action = retryAction;
        retryAction = null;

        if (action != null) {
            retryExecutor.execute(() -> {
                action.invoke();
            });
        }
    }

    @Override
    public void loadInitial(
            final LoadInitialParams params,
            final LoadInitialCallback<TrainingItem> callback
    ) {

        refreshState.d(ViewState.Running.INSTANCE);

        Object boxed = trainingInteractor.
                fetchTrainingsPage(params.requestedStartPosition, params.requestedLoadSize)
                .u(it -> (Object) it)
                .A(it -> (Object) it)
                .b();

        Object value = boxed;
        // The fetched value counts as a failure only when it is a Throwable; anything else is cast
        // to TrainingsPageHolder.
        Throwable exc = value instanceof Throwable ? (Throwable) value : null;
        if (exc == null) {
            PageDataHolder holder = (TrainingsPageHolder) value;
            refreshState.d(ViewState.Success.INSTANCE);
            // The holder's offset is passed as the start position and its count as the total item
            // count PositionalDataSource uses to size the list.
            callback.onResult(
                    (List) holder.getData(),
                    holder.getOffset(),
                    holder.getCount()
                    );
        } else {
            refreshState.d(ViewState.Companion.fail(exc.getMessage()));

            // Replaces any earlier action, so only the most recent failure, initial or range, can
            // be retried.
            retryAction = new Function0() {
                public Object invoke() {
                    invoke$retry();
                    return Unit.INSTANCE;
                }

                private void invoke$retry() {
                    TrainingItemDataSource.this
                            .loadInitial(params, callback);
                }
            };
        }
    }

    @Override
    public void loadRange(
            final LoadRangeParams params,
            final LoadRangeCallback<TrainingItem> callback
    ) {

        loadState.d(ViewState.Running.INSTANCE);

        Object boxed = trainingInteractor.
                fetchTrainingsPage(params.startPosition, params.loadSize)
                .u(it -> (Object) it)
                .A(it -> (Object) it)
                .b();

        Object value = boxed;
        Throwable exc = value instanceof Throwable ? (Throwable) value : null;
        if (exc == null) {
            PageDataHolder holder = (TrainingsPageHolder) value;
            loadState.d(ViewState.Success.INSTANCE);
            // LoadRangeCallback takes only the items, without a position or total.
            callback.onResult((List) holder.getData());
        } else {
            loadState.d(ViewState.Companion.fail(exc.getMessage()));

            retryAction = new Function0() {
                public Object invoke() {
                    invoke$retry();
                    return Unit.INSTANCE;
                }

                private void invoke$retry() {
                    TrainingItemDataSource.this
                            .loadRange(params, callback);
                }
            };
        }
    }

    public final n_2<ViewState> getLoadState() {
        return loadState.h0();
    }

    public final n_2<ViewState> getRefreshState() {
        return refreshState.h0();
    }
}
