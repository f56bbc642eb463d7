/*
 * Worker that logs a user in to OneSignal with a player id and push token taken from its input
 * data. The constructor reads both strings once under fixed keys. createWork passes them to
 * loginUser, then maps completion to success and any error to failure, so the Single does not
 * itself signal an error.
 */
package com.oblezo.data.jobs;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

import push.OneSignalInteractor;

/**
 * Work of setup OneSignal service
 */
public final class SetupOneSignalWork extends SkillCupWorker {

    static { new Companion(); }

    private final String playerId;
    private final String pushToken;
    private final OneSignalInteractor oneSignal;

    public SetupOneSignalWork(Context context,
                              WorkerParameters workerParams,
                              OneSignalInteractor oneSignal) {
        super(context, workerParams);
        this.oneSignal = oneSignal;
        // Data.getString returns null for a missing key, and that value reaches loginUser
        // unchanged.
        playerId = workerParams.getInputData()
                .getString("com.oblezo.data.jobs.player.id");
        // The enqueuing code must put the token under this exact key, since no helper here builds
        // the input.
        pushToken = workerParams.getInputData()
                .getString("com.oblezo.data.jobs.push.token");
    }

    private static final ListenableWorker.Result success() {
        return ListenableWorker.Result.success();
    }

    private static final ListenableWorker.Result failure(Throwable it) {
        return ListenableWorker.Result.failure();
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        Single<ListenableWorker.Result> resultOnComplete = oneSignal
                .loginUser(playerId, pushToken)
                .toSingle(() -> success());
        // onErrorReturn swaps any error from loginUser for a failure result, so WorkManager
        // receives a result and not an error.
        Single<ListenableWorker.Result> work = resultOnComplete
                .onErrorReturn(it -> failure(it));
        return work;
    }

    public static final class Companion {
        private Companion() {}
    }
}
