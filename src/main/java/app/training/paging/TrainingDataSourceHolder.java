/*
 * Builds a new TrainingItemDataSource on each create() call, all sharing one TrainingLoader and
 * the IO executor, and hands each one to dataSourceSubject.d. getDataSources and
 * getCurrentDataSource read from that same object, and invalidateCurrent invalidates whatever
 * getCurrentDataSource returns, doing nothing when it is null.
 */
package app.training.paging;

import android.annotation.SuppressLint;

import androidx.paging.DataSource;

import com.oblezo.domain.entity.training.TrainingItem;

import ik.n_2;

import app.engagement.TrainingLoader;

import java.util.concurrent.Executor;

@SuppressWarnings("unchecked")
public final class TrainingDataSourceHolder extends DataSource.Factory<Integer, TrainingItem> {

    private final TrainingLoader trainingInteractor;

    @SuppressLint("RestrictedApi")
    private final Executor ioExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();

    private final il.a_2<TrainingItemDataSource> dataSourceSubject;

    public TrainingDataSourceHolder(final TrainingLoader trainingInteractor) {
        this.trainingInteractor = trainingInteractor;
        this.dataSourceSubject = il.a_2.g1();
    }

    @Override
    public DataSource<Integer, TrainingItem> create() {
        TrainingItemDataSource source = new TrainingItemDataSource(
                trainingInteractor, ioExecutor
        );
        dataSourceSubject.d(source);
        return source;
    }

    public final n_2<TrainingItemDataSource> getDataSources() {
        return dataSourceSubject.h0();
    }

    public final TrainingItemDataSource getCurrentDataSource() {
        return dataSourceSubject.i1();
    }

    public final void invalidateCurrent() {
        DataSource<Integer, TrainingItem> dataSource = getCurrentDataSource();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
