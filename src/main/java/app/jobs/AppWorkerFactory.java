/*
 * Builds the app's background workers on request and hands each worker class the interactor it
 * needs. SetupOneSignalWork gets the OneSignal interactor, UpdateFirebaseTokenWork gets the push
 * notification handler, and ResendPendingWork gets the sync interactor. The three dependencies are
 * fixed at construction and shared by every worker created.
 */
package app.jobs;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.oblezo.data.jobs.ResendPendingWork;
import com.oblezo.data.jobs.SetupOneSignalWork;
import com.oblezo.data.jobs.UpdateFirebaseTokenWork;

import app.engagement.PushNotificationHandler;
import app.engagement.SyncAllInteractor;

import m1.o_2;

import push.OneSignalInteractor;

public class AppWorkerFactory extends o_2 {

    private final OneSignalInteractor oneSignal;
    private final PushNotificationHandler firebase;
    private final SyncAllInteractor pendingInteractor;

    public AppWorkerFactory(
            OneSignalInteractor oneSignal,
            PushNotificationHandler firebase,
            SyncAllInteractor pendingInteractor
    ) {
        this.oneSignal = oneSignal;
        this.firebase = firebase;
        this.pendingInteractor = pendingInteractor;
    }

    @Override
    public ListenableWorker a(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        try {
            if (Class.forName(workerClassName).isAssignableFrom(SetupOneSignalWork.class)) {
                return new SetupOneSignalWork(appContext, workerParameters, oneSignal);
            } else if (Class.forName(workerClassName).isAssignableFrom(UpdateFirebaseTokenWork.class)) {
                return new UpdateFirebaseTokenWork(appContext, workerParameters, firebase);
            } else if (Class.forName(workerClassName).isAssignableFrom(ResendPendingWork.class)) {
                return new ResendPendingWork(appContext, workerParameters, pendingInteractor);
            } else {
                // Any other class name yields null instead of a worker.
                return null;
            }
        } catch (ClassNotFoundException e) {
            // An unknown class name rethrows ClassNotFoundException unchanged; sneakyThrow never
            // returns, and the throw keyword only ends the branch for Java's flow checks.
            throw AppWorkerFactory.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
