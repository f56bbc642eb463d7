/*
 * Background worker that runs one full sync of pending data and turns its outcome into a
 * WorkManager result. createWork calls syncAll(false) on the injected interactor and maps its
 * completion to success. Any error becomes failure, so the returned Single never signals an error
 * itself.
 */
package com.oblezo.data.jobs;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

import app.engagement.SyncAllInteractor;

/**
 * Work of resending pending objects
 */
public final class ResendPendingWork extends SkillCupWorker {

    static { new Companion(); }

    private final SyncAllInteractor pendingInteractor;

    public ResendPendingWork(Context context,
                             WorkerParameters workerParams,
                             SyncAllInteractor pendingInteractor) {
        super(context, workerParams);
        this.pendingInteractor = pendingInteractor;
    }

    private static final ListenableWorker.Result success() {
        return ListenableWorker.Result.success();
    }

    /**
     * The throwable is dropped, so the failure result carries no error details.
     */
    private static final ListenableWorker.Result failure(Throwable it) {
        return ListenableWorker.Result.failure();
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        Single<ListenableWorker.Result> resultOnComplete = pendingInteractor
                .syncAll(false)
                .toSingle(() -> success());
        Single<ListenableWorker.Result> work = resultOnComplete
                .onErrorReturn(it -> failure(it));
        return work;
    }

    /**
     * Has no members besides a private constructor, and the static block creates one instance of
     * it.
     */
    public static final class Companion {
        private Companion() {}
    }
}
