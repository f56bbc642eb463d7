package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for androidx.work:work-rxjava2's RxWorker (not served here), as in its 2.3 release: a
 * ListenableWorker whose work is the Single from {@link #createWork()}, subscribed on the worker's
 * background executor; its result completes the future WorkManager waits on, and stopping the
 * worker disposes the subscription.
 */
public abstract class RxWorker extends ListenableWorker {

    static final Executor INSTANT_EXECUTOR = new SynchronousExecutor();

    private SingleFutureAdapter<Result> singleFutureObserverAdapter;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public ListenableFuture<Result> startWork() {
        singleFutureObserverAdapter = new SingleFutureAdapter<>();
        final Scheduler scheduler = getBackgroundScheduler();
        createWork()
                .subscribeOn(scheduler)
                .observeOn(Schedulers.from(getTaskExecutor().getBackgroundExecutor()))
                .subscribe(singleFutureObserverAdapter);
        return singleFutureObserverAdapter.future;
    }

    /** The scheduler {@link #createWork()} is subscribed on: the worker's background executor. */
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    /** Called on the main thread; the returned Single is subscribed on {@link #getBackgroundScheduler()}. */
    public abstract Single<Result> createWork();

    /** Updates the progress of this worker. */
    public final Completable setProgress(Data data) {
        return Completable.fromFuture(setProgressAsync(data));
    }

    @Override
    public void onStopped() {
        super.onStopped();
        final SingleFutureAdapter<Result> observer = singleFutureObserverAdapter;
        if (observer != null) {
            observer.dispose();
            singleFutureObserverAdapter = null;
        }
    }

    static class SingleFutureAdapter<T> implements SingleObserver<T>, Runnable {
        final SettableFuture<T> future = SettableFuture.create();
        private Disposable disposable;

        SingleFutureAdapter() {
            future.addListener(this, INSTANT_EXECUTOR);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public void onSuccess(T t) {
            future.set(t);
        }

        @Override
        public void onError(Throwable throwable) {
            future.setException(throwable);
        }

        @Override
        public void run() {
            if (future.isCancelled()) {
                dispose();
            }
        }

        void dispose() {
            final Disposable current = disposable;
            if (current != null) {
                current.dispose();
            }
        }
    }
}
