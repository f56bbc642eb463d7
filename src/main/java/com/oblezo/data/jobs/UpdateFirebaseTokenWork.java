/*
 * Worker that sends a push token, read from its input data, to
 * PushNotificationHandler.updateToken. Companion.createInputData builds that input with the same
 * key the constructor reads, so enqueuing code should use it. A null or empty token ends the work
 * as success without any call. Otherwise completion maps to success and any error to failure.
 */
package com.oblezo.data.jobs;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

import app.engagement.PushNotificationHandler;

/**
 * Worker of updating push token
 */
public final class UpdateFirebaseTokenWork extends SkillCupWorker {

    /**
     * A static instance, so callers write
     * UpdateFirebaseTokenWork.Companion.createInputData(token).
     */
    public static final Companion Companion = new Companion();

    private final PushNotificationHandler firebaseInteractor;
    private final String token;

    public UpdateFirebaseTokenWork(Context context,
                                   WorkerParameters workerParams,
                                   PushNotificationHandler firebaseInteractor) {
        super(context, workerParams);
        this.firebaseInteractor = firebaseInteractor;
        // The key must match the one in createInputData, and a missing key gives null, which
        // createWork treats as nothing to send.
        token = workerParams.getInputData()
                .getString("com.oblezo.data.jobs.UpdateFirebaseTokenWork");
    }

    private static final ListenableWorker.Result success() {
        return ListenableWorker.Result.success();
    }

    private static final ListenableWorker.Result failure(Throwable it) {
        return ListenableWorker.Result.failure();
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        final Single<ListenableWorker.Result> work;
        // Without a token there is nothing to send
        if (token == null || token.length() == 0) {
            // Reports success, so an absent token is not recorded as a failed run.
            work = Single.just(ListenableWorker.Result.success());
        } else {
            Single<ListenableWorker.Result> resultOnComplete = firebaseInteractor
                    .updateToken(token)
                    .toSingle(() -> success());
            // Any error from updateToken becomes a failure result, so the Single itself does not
            // error.
            work = resultOnComplete
                    .onErrorReturn(it -> failure(it));
        }
        return work;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * For example, createInputData("abc") returns Data in which this class's full name as key
         * maps to "abc", which the constructor then reads back as the token.
         */
        public final Data createInputData(String token) {
            Data data = new Data.Builder()
                    .putString("com.oblezo.data.jobs.UpdateFirebaseTokenWork", token)
                    .build();
            return data;
        }
    }
}
